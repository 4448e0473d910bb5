/*
 * Shows the list of program details given at construction. The adapter reads that list in place
 * and does not copy it, so the owner must call a notify method after changing it. Each bind starts
 * a Coil load of the poster path into the row's image view and sets the date text. It also wires
 * three taps to the callbacks given at construction: the poster tap passes the view and the
 * program, while share and delete pass only the program.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import coil.Coil;
import coil.request.ImageRequest;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.syrivio.salahtime.R;
import org.syrivio.salahtime.model.ProgramDetail;
import org.syrivio.salahtime.utils.AppPreference;

/**
 * Rows of upcoming programs: the poster (a tap zooms it), the program date, share, and delete for
 * the same roles that see the screen's admin panel (a role other than "user").
 */
public final class ProgramAdapter extends RecyclerView.Adapter<ProgramAdapter.ProgramViewHolder> {
    public final List<ProgramDetail> programs;
    /**
     * Raw Kotlin function types: onPosterClick takes a view and a program, and onDelete and
     * onShare each take a program.
     */
    public final Function2 onPosterClick;
    public final Function1 onDelete;
    public final Function1 onShare;

    public ProgramAdapter(List<ProgramDetail> programs, Function2 onPosterClick, Function1 onDelete, Function1 onShare) {
        this.programs = programs;
        this.onPosterClick = onPosterClick;
        this.onDelete = onDelete;
        this.onShare = onShare;
    }

    @Override
    public ProgramViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProgramViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.program_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ProgramViewHolder holder, int position) {
        ProgramDetail program = programs.get(position);
        // The load is asynchronous, so the poster appears when Coil finishes, after this method
        // has returned.
        Coil.imageLoader(holder.poster.getContext()).enqueue(
                new ImageRequest.Builder(holder.poster.getContext()).data(program.getPosterPath()).target(holder.poster).build());
        holder.date.setText(program.getProgramDateStr());
        // When the preference singleton is absent, role stays null and the delete button is
        // hidden.
        AppPreference preference = AppPreference.Companion.getInstance();
        String role = preference != null ? preference.getString(AppPreference.Key.ROLE) : null;
        // The button shows only for a non-empty role other than exactly "user": "admin" shows it,
        // while "user", "" and null hide it, and "User" shows it because the comparison is
        // case-sensitive.
        holder.deleteButton.setVisibility(role != null && !role.isEmpty() && !role.equals("user") ? View.VISIBLE : View.GONE);
        // The lambdas capture this bind's program, so a recycled row acts on the entry it shows
        // now, and each bind replaces the listeners set before.
        holder.poster.setOnClickListener(view -> onPosterClick.invoke(view, program));
        holder.shareButton.setOnClickListener(view -> onShare.invoke(program));
        holder.deleteButton.setOnClickListener(view -> onDelete.invoke(program));
    }

    @Override
    public int getItemCount() {
        return programs.size();
    }

    public static final class ProgramViewHolder extends RecyclerView.ViewHolder {
        public final ImageView poster;
        public final TextView date;
        public final View shareButton;
        public final View deleteButton;

        public ProgramViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once, when the holder is made, so onBindViewHolder does no view
            // search.
            poster = itemView.findViewById(R.id.poster);
            date = itemView.findViewById(R.id.programDate);
            shareButton = itemView.findViewById(R.id.shareButton);
            deleteButton = itemView.findViewById(R.id.deleteButton);
        }
    }
}
