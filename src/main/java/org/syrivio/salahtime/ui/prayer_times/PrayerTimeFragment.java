/*
 * Shows today's Gregorian date, the Hijri date on Android 8.0 and later, and six daily prayer
 * times in 12-hour form. onCreateView gets the view model, inflates the layout and stores the
 * binding in a field. It then launches a coroutine in the view model's scope that runs a
 * TimingsCollector built from a TimingsObserver and the view model. Each Timings value passed to
 * the observer is written to the six time fields. The observer reads the binding field, not a
 * local, so the field must be set before the launch.
 */
package org.syrivio.salahtime.ui.prayer_times;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import java.util.Calendar;

import org.syrivio.salahtime.model.Timings;
import org.syrivio.salahtime.utils.Utils;

import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.PrayerTimeBinding;
import unnamed.PrayerTimeViewModel;
import kotlin.jvm.functions.Function1;
import unnamed.TimingsCollector;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;

public final class PrayerTimeFragment extends Fragment {

    /**
     * Read by the timings observer on every update; if it is null there, an
     * UninitializedPropertyAccessException is thrown and that update is not applied.
     */
    public PrayerTimeBinding bindPrayerTimings;
    public PrayerTimeViewModel viewModel;

    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // A provider scoped to this fragment returns the same view model when the view is
        // recreated, so work started in its scope can outlive the view.
        viewModel = new ViewModelProvider(this).get(PrayerTimeViewModel.class);

        // Inflate the layout for this fragment
        PrayerTimeBinding bindPrayerTimings = DataBindingUtil.inflate(getLayoutInflater(),
                org.syrivio.salahtime.R.layout.fragment_prayer_times, null, false);
        Intrinsics.checkNotNullExpressionValue(bindPrayerTimings, "inflate(layoutInflater)");
        // Stored before the coroutine is launched, because the observer reads this field.
        this.bindPrayerTimings = bindPrayerTimings;

        // The pattern asks for the full weekday name, the full month name, the day of the month
        // without padding and a four-digit year.
        bindPrayerTimings.dateText.setText(Utils.INSTANCE.getStrFromDate(
                Calendar.getInstance().getTime(), "EEEE, MMMM d, yyyy")
        );
        // The Hijri field is filled only on API 26 and above; on older devices it keeps whatever
        // the layout gives it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            bindPrayerTimings.hijriDateText.setText(Utils.INSTANCE.getHijriDate());
        }
        PrayerTimeViewModel prayerTimeViewModel = viewModel;
        if (prayerTimeViewModel != null) { // Launch a coroutine to collect timings from the view model
            // A one-argument function returning Unit, so it can be passed wherever a Kotlin
            // Function1 is expected.
            final class TimingsObserver extends Lambda implements Function1 {

                @Override
                public final Object invoke(Object value) {
                    Timings timings = (Timings) value;
                    Intrinsics.checkNotNullParameter(timings, "it");
                    // The field is read again before each of the six writes, so every write checks
                    // the binding afresh; the order is Fajr, Dhuhr, Asr, Maghrib, Isha, Sunrise.
                    PrayerTimeBinding bindPrayerTimings = PrayerTimeFragment.this.bindPrayerTimings;
                    if (bindPrayerTimings != null) {
                        TextView fajrText = bindPrayerTimings.fajrTime;
                        Utils utils = Utils.INSTANCE;
                        // Each raw time from Timings goes through convertTimeTo12Hours before it
                        // is shown.
                        fajrText.setText(utils.convertTimeTo12Hours(timings.getFajr()));
                        bindPrayerTimings = PrayerTimeFragment.this.bindPrayerTimings;
                        if (bindPrayerTimings != null) {
                            bindPrayerTimings.dhuhrTime.setText(utils.convertTimeTo12Hours(timings.getDhuhr()));
                            bindPrayerTimings = PrayerTimeFragment.this.bindPrayerTimings;
                            if (bindPrayerTimings != null) {
                                bindPrayerTimings.asrTime.setText(utils.convertTimeTo12Hours(timings.getAsr()));
                                bindPrayerTimings = PrayerTimeFragment.this.bindPrayerTimings;
                                if (bindPrayerTimings != null) {
                                    bindPrayerTimings.maghribTime.setText(utils.convertTimeTo12Hours(timings.getMaghrib()));
                                    bindPrayerTimings = PrayerTimeFragment.this.bindPrayerTimings;
                                    if (bindPrayerTimings != null) {
                                        bindPrayerTimings.ishaTime.setText(utils.convertTimeTo12Hours(timings.getIsha()));
                                        bindPrayerTimings = PrayerTimeFragment.this.bindPrayerTimings;
                                        if (bindPrayerTimings != null) {
                                            bindPrayerTimings.sunriseTime.setText(utils.convertTimeTo12Hours(timings.getSunrise()));
                                            return Unit.INSTANCE;
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("bindPrayerTimings");
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("bindPrayerTimings");
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("bindPrayerTimings");
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("bindPrayerTimings");
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("bindPrayerTimings");
                        }
                    } else {
                        // Reached only when the binding is null at the first read, so the throw
                        // leaves all six fields unchanged.
                        Intrinsics.throwUninitializedPropertyAccessException("bindPrayerTimings");
                    }
                    return Unit.INSTANCE;
                }

                public TimingsObserver() {
                    // The 1 is the arity that Lambda records for a one-argument function.
                    super(1);
                }
            }
            // Launched with an empty extra context and default start, so the collector is
            // scheduled at once; the view model scope cancels it when the view model is cleared,
            // not when the view is destroyed.
            BuildersKt.launch(ViewModelKt.getViewModelScope(prayerTimeViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TimingsCollector(new TimingsObserver(), prayerTimeViewModel));
        } // Return the root view
        ViewDataBinding rootBinding = this.bindPrayerTimings;
        // checkNotNull throws a NullPointerException if the binding field is null at this point.
        Intrinsics.checkNotNull(rootBinding);
        View root = rootBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "bindPrayerTimings.root");
        return root;
    }
}
