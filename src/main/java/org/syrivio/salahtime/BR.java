package org.syrivio.salahtime;

/**
 * Ids of the layout variables, as setVariable and notifyPropertyChanged take them. 0 stands for
 * every property at once.
 */
public class BR {
    public static final int _all = 0;
    public static final int clickListener = 1;
    public static final int item = 2;
    public static final int masjid = 3;
    public static final int model = 4;
    public static final int salahTime = 5;
    public static final int subtitleText = 6;
    public static final int titleText = 7;
    public static final int user = 8;
    public static final int viewModel = 9;
}
