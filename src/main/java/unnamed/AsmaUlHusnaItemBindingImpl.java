/*
 * Binds one row of the names list. The constructor maps five views by id and keeps them in its own
 * final fields, since its parent declares none. AsmaUlHusnaAdapter inflates one per row and sets
 * the number, name, transliteration, meaning and the play or pause icon itself.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import org.syrivio.salahtime.R;

/**
 * Binding of layout asma_ul_husna_item: the row of one name, with no expressions; the adapter
 * fills its views.
 */
public class AsmaUlHusnaItemBindingImpl extends BaseBinding {

    /**
     * Slots 1 to 5; playIcon in slot 5 is the only ImageView.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvNumber, 1);
        sViewsWithIds.put(R.id.tvName, 2);
        sViewsWithIds.put(R.id.tvTransliteration, 3);
        sViewsWithIds.put(R.id.tvMeaning, 4);
        sViewsWithIds.put(R.id.playIcon, 5);
    }

    @NonNull
    public final TextView tvNumber;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvTransliteration;
    @NonNull
    public final TextView tvMeaning;
    @NonNull
    public final ImageView playIcon;

    /**
     * Six slots: the table's highest index is 5, so the array needs at least six entries.
     */
    public AsmaUlHusnaItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private AsmaUlHusnaItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.tvNumber = (TextView) bindings[1];
        this.tvName = (TextView) bindings[2];
        this.tvTransliteration = (TextView) bindings[3];
        this.tvMeaning = (TextView) bindings[4];
        this.playIcon = (ImageView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }
}
