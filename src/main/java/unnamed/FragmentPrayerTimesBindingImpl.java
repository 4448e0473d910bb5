/*
 * Gives PrayerTimeBinding the date, hijri date and six time texts of fragment_prayer_times. The
 * table maps each id to a slot from 1 to 8 and mapBindings fills a nine-slot array. The private
 * constructor passes the slots to the parent in its parameter order, which follows the field names
 * rather than the slots.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import org.syrivio.salahtime.R;

/**
 * Binding of layout fragment_prayer_times. The layout has no expressions: its views are found by id
 * and the code fills them.
 */
public class FragmentPrayerTimesBindingImpl extends PrayerTimeBinding {

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dateText, 1);
        sViewsWithIds.put(R.id.hijriDateText, 2);
        sViewsWithIds.put(R.id.fajrTime, 3);
        sViewsWithIds.put(R.id.sunriseTime, 4);
        sViewsWithIds.put(R.id.dhuhrTime, 5);
        sViewsWithIds.put(R.id.asrTime, 6);
        sViewsWithIds.put(R.id.maghribTime, 7);
        sViewsWithIds.put(R.id.ishaTime, 8);
    }

    public FragmentPrayerTimesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private FragmentPrayerTimesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // All eight are TextViews, so a wrong index would show a time in the wrong row with no
        // error. For example, the parent's first argument is asr, which is slot 6.
        super(bindingComponent, root
            , (TextView) bindings[6]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            );
        setRootTag(root);
        invalidateAll();
    }
}
