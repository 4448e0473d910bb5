/*
 * Holds the near-by masjid screen's views as final public fields, which a subclass sets once
 * through the protected constructor. The static inflate builds the binding for
 * fragment_near_by_masjid. Code reaches the search view, button, list and last-updated text only
 * through these fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.syrivio.salahtime.R;

/**
 * Binding of layout fragment_near_by_masjid: one final reference per view the code reads.
 */
public abstract class FragmentNearByMasjidBinding extends BaseBinding {

    @NonNull
    public final SearchView bubbleSeekBar;
    @NonNull
    public final FloatingActionButton fab;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvLastUpdated;

    protected FragmentNearByMasjidBinding(Object _bindingComponent, View _root,
            SearchView bubbleSeekBar,
            FloatingActionButton fab,
            RecyclerView recyclerView,
            TextView tvLastUpdated) {
        super(_bindingComponent, _root);
        this.bubbleSeekBar = bubbleSeekBar;
        this.fab = fab;
        this.recyclerView = recyclerView;
        this.tvLastUpdated = tvLastUpdated;
    }

    @NonNull
    public static FragmentNearByMasjidBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false leaves the root unattached, so the caller must add
        // it to its container.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_near_by_masjid, null, false);
    }
}
