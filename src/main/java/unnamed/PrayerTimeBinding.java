/*
 * Holds the prayer times screen's text views as final fields: two date lines plus one view for
 * each of fajr, sunrise, dhuhr, asr, maghrib and isha. A subclass sets them all once through the
 * constructor.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Binding of layout fragment_prayer_times: one final reference per view the code reads.
 */
public abstract class PrayerTimeBinding extends BaseBinding {

    @NonNull
    public final TextView asrTime;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView dhuhrTime;
    @NonNull
    public final TextView fajrTime;
    @NonNull
    public final TextView hijriDateText;
    @NonNull
    public final TextView ishaTime;
    @NonNull
    public final TextView maghribTime;
    @NonNull
    public final TextView sunriseTime;

    /**
     * Parameters are in alphabetical order of field name, so a subclass passes asrTime first and
     * sunriseTime last; two views swapped here would still compile because they share one type.
     */
    protected PrayerTimeBinding(Object _bindingComponent, View _root,
            TextView asrTime,
            TextView dateText,
            TextView dhuhrTime,
            TextView fajrTime,
            TextView hijriDateText,
            TextView ishaTime,
            TextView maghribTime,
            TextView sunriseTime) {
        super(_bindingComponent, _root);
        this.asrTime = asrTime;
        this.dateText = dateText;
        this.dhuhrTime = dhuhrTime;
        this.fajrTime = fajrTime;
        this.hijriDateText = hijriDateText;
        this.ishaTime = ishaTime;
        this.maghribTime = maghribTime;
        this.sunriseTime = sunriseTime;
    }
}
