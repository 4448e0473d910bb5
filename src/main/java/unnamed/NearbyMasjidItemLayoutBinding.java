/*
 * Holds the three text views of a nearby-masjid row, which NearByMasjidAdapter fills directly when
 * it binds a row. The subclass finds these views and passes them in through the constructor.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Binding of layout nearby_masjid_item_layout: one final reference per view the code reads.
 */
public abstract class NearbyMasjidItemLayoutBinding extends BaseBinding {

    @NonNull
    public final TextView addressTv;
    @NonNull
    public final TextView distanceTv;
    @NonNull
    public final TextView masjidNameTv;

    /**
     * The arguments come in the order address, distance, name, and the subclass must pass its
     * slots in that order.
     */
    protected NearbyMasjidItemLayoutBinding(Object _bindingComponent, View _root,
            TextView addressTv,
            TextView distanceTv,
            TextView masjidNameTv) {
        super(_bindingComponent, _root);
        this.addressTv = addressTv;
        this.distanceTv = distanceTv;
        this.masjidNameTv = masjidNameTv;
    }
}
