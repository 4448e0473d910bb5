/*
 * Shows a live Firestore query of Juma records through data binding. onCreateViewHolder inflates
 * juma_list_item_layout into a JumaListItemLayoutBinding held by a JumaViewHolder, and
 * onBindViewHolder hands the whole Juma to that binding, so the layout decides which fields
 * appear. Each bind also logs the record as JSON.
 */
package org.syrivio.salahtime.adapters;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.firestore.FirestoreRecyclerAdapter;

import org.syrivio.salahtime.R;
import org.syrivio.salahtime.model.Juma;

import com.firebase.ui.firestore.FirestoreRecyclerOptions;
import androidx.databinding.DataBindingUtil;
import com.google.gson.Gson;
import unnamed.JumaListItemLayoutBinding;

public final class JumaListAdapter extends FirestoreRecyclerAdapter<Juma, RecyclerView.ViewHolder> {
    public final JumaClickListener jumaClick;

    public JumaListAdapter(FirestoreRecyclerOptions<Juma> options, JumaClickListener jumaClick) {
        super(options);
        Log.d("JumaListAdapter", "JumaListAdapter: ");
        // Only stored here; no adapter method reads it.
        this.jumaClick = jumaClick;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The binding type below requires R.layout.juma_list_item_layout to be a data-binding
        // layout that produces JumaListItemLayoutBinding.
        JumaListItemLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.juma_list_item_layout, parent, false);
        return new JumaViewHolder(binding);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, Juma model) {
        // The cast holds because onCreateViewHolder only returns a JumaViewHolder.
        JumaViewHolder jumaViewHolder = (JumaViewHolder) holder;
        // A new Gson serializes the full record on every bind, only to feed this debug log.
        Log.d("JumaListAdapter", "onBindViewHolder: " + new Gson().toJson(model));
        jumaViewHolder.binding.setModel(model);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so holders are not shared
        // between different positions.
        return position;
    }

    public interface JumaClickListener {
    }

    public static final class JumaViewHolder extends RecyclerView.ViewHolder {
        /**
         * Kept so each bind can set the model without looking views up again.
         */
        public final JumaListItemLayoutBinding binding;

        public JumaViewHolder(JumaListItemLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
