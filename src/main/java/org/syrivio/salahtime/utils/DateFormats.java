/*
 * Returns the 12-hour time pattern "hh:mm aa", as in "09:05 PM", through a singleton getter.
 */
package org.syrivio.salahtime.utils;

public final class DateFormats {
    private DateFormats() {
    }

    public static final DateFormats INSTANCE = new DateFormats();
    private final static String hhmmaa = "hh:mm aa";

    public final String getHhmmaa() {
        return hhmmaa;
    }
}
