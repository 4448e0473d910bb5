package org.syrivio.salahtime.utils;

import android.content.Context;

import android.widget.ArrayAdapter;

import java.util.ArrayList;

import org.syrivio.salahtime.pojo.SpinnerItem;

/**
 * Adapter of the masjid spinners: each row shows the item's name (SpinnerItem.toString), the item
 * keeps the id the screens act on.
 */
public class SpinnerAdapter extends ArrayAdapter<SpinnerItem> {

    public SpinnerAdapter(Context context, ArrayList<SpinnerItem> items) {
        super(context, android.R.layout.simple_spinner_dropdown_item, items);
    }

    public SpinnerAdapter(Context context, int resource, SpinnerItem[] items) {
        super(context, resource, items);
    }
}
