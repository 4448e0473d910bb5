/*
 * Replaces the spinner's own dropdown with a dialog built anew on each click. Labels are read from
 * the adapter, a plain string adapter over a copy of them backs the ListView, and an EditText
 * feeds that adapter's filter. A pick maps the filtered label back to its position in the full
 * label list and selects it there. With no adapter or no entries the normal spinner click runs.
 */
package org.syrivio.salahtime.utils.searchable_spinner;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * A Spinner whose click opens a dialog listing its entries under a search box. Typing narrows the
 * list to the entries with a word that starts with the text; picking one selects it in the spinner.
 */
public class SearchableSpinner extends Spinner {

    public SearchableSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean performClick() {
        SpinnerAdapter adapter = getAdapter();
        if (adapter == null || adapter.getCount() == 0) {
            return super.performClick();
        }
        // Each entry is listed with the text the spinner itself shows for it.
        ArrayList<String> labels = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Passing no recycled view makes the adapter build a fresh row for each entry; a row
            // that is not a TextView falls back to the item's toString.
            View view = adapter.getView(i, null, this);
            labels.add(view instanceof TextView ? ((TextView) view).getText().toString()
                    : String.valueOf(adapter.getItem(i)));
        }
        ArrayAdapter<String> shown = new ArrayAdapter<>(getContext(),
                android.R.layout.simple_list_item_1, new ArrayList<>(labels));
        EditText search = new EditText(getContext());
        search.setHint(android.R.string.search_go);
        ListView list = new ListView(getContext());
        list.setAdapter(shown);
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(search);
        content.addView(list);
        // A null listener on Cancel still closes the dialog, leaving the selection as it was.
        AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setView(content)
                .setNegativeButton(android.R.string.cancel, null)
                .show();
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filtering runs asynchronously and the list refreshes when it finishes; clearing
                // the text brings back every entry.
                shown.getFilter().filter(s);
            }
        });
        list.setOnItemClickListener((parent, view, position, id) -> {
            // With duplicate labels indexOf finds the first one: for labels A, B, A, picking the
            // third row selects position 0.
            setSelection(labels.indexOf(shown.getItem(position)));
            dialog.dismiss();
        });
        // Returning true reports the click as handled, so the spinner's own dropdown never opens.
        return true;
    }
}
