/*
 * RecyclerView adapter over a list of Timings. onCreateViewHolder inflates one row layout, and
 * RowHolder looks up its three text views once. onBindViewHolder then copies the date, Fajr and
 * Maghrib strings of the row at that position into those views. The list is held by reference, so
 * changes to it show only after the caller notifies the adapter.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.syrivio.salahtime.R;
import org.syrivio.salahtime.model.Timings;

/**
 * Rows of the Ramadhan table (ramadhan_item_layout): the day, saher (Fajr) and iftar (Maghrib) of
 * each Timings, shown as the screen has formatted them.
 */
public final class TimingsAdapter extends RecyclerView.Adapter<TimingsAdapter.RowHolder> {
    public final Context context;
    public final ArrayList<Timings> timings;
    public final TimingsMode mode;

    public TimingsAdapter(Context context, ArrayList<Timings> timings, TimingsMode mode) {
        this.context = context;
        this.timings = timings;
        this.mode = mode;
    }

    @NonNull
    @Override
    public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent for layout parameters but not attached to it, since the
        // RecyclerView attaches each row itself.
        return new RowHolder(LayoutInflater.from(context).inflate(R.layout.ramadhan_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RowHolder holder, int position) {
        // getItemCount reports the list size, so position is always a valid index here.
        Timings row = timings.get(position);
        holder.day.setText(row.getTimeDate());
        holder.saher.setText(row.getFajr());
        holder.iftar.setText(row.getMaghrib());
    }

    @Override
    public int getItemCount() {
        return timings.size();
    }

    public static final class RowHolder extends RecyclerView.ViewHolder {
        public final TextView day;
        public final TextView saher;
        public final TextView iftar;

        /**
         * The three views are found once here and reused on every later bind of this recycled row.
         */
        public RowHolder(View view) {
            super(view);
            day = view.findViewById(R.id.dayText);
            saher = view.findViewById(R.id.saherText);
            iftar = view.findViewById(R.id.iftarText);
        }
    }
}
