/*
 * Shows the settings screen from pref_settings and keeps it in step with stored and remote values.
 * onCreatePreferences fills three count summaries and the subscribed-masjid summary from
 * AppPreference. It also starts a remote fetch when the network is up and nothing has been
 * downloaded yet, and asks the view model to load masjids. fetchRemoteData runs three fetches
 * whose callbacks overwrite those summaries and report to countReturned, which sets
 * PREF_DOWNLOADED. While resumed, the fragment listens to shared preferences, so toggling an
 * allNotifications switch subscribes to or unsubscribes from the salah_time messaging topic; the
 * refresh menu item repeats the fetch when Utils.isWeekAgo allows it.
 */
package org.syrivio.salahtime.ui.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.lifecycle.ViewModelProvider;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreferenceCompat;
import androidx.preference.TwoStatePreference;
import androidx.preference.PreferenceFragmentCompat;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.HashMap;

import org.syrivio.salahtime.R;
import org.syrivio.salahtime.model.Masjid;
import org.syrivio.salahtime.utils.AppPreference;
import org.syrivio.salahtime.utils.Utils;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.MasjidListClickListener;
import unnamed.MasjidListObserver;
import unnamed.MasjidViewModel;
import android.os.Bundle;
import unnamed.RemoteDataFetcher;
import unnamed.SettingsViewModel;
import unnamed.SubscriptionResultListener;
import kotlin.Unit;

public final class SettingsFragment extends PreferenceFragmentCompat implements SharedPreferences.OnSharedPreferenceChangeListener {
    public boolean[] checkedItems = new boolean[0];
    public final ArrayList<Integer> selectedIndices = new ArrayList();
    public final ArrayList<String> selectedNames = new ArrayList();
    public final HashMap<String, String> selectedMap = new HashMap<>();

    /**
     * Set at the end of onCreatePreferences.
     */
    public SwitchPreferenceCompat allNotificationsPreference;
    public String[] items = new String[0];



    public SettingsViewModel viewModel;
    public ArrayList<Masjid> masjids;
    /**
     * Counts how many callbacks of the current fetch round have returned; fetchRemoteData resets
     * it and countReturned advances it.
     */
    private int countsReturned;

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        //This method is called if an item in the App Bar is selected.

        int id = item.getItemId();
        // Only the refresh item does anything, but every item returns true, so each selection is
        // reported as handled here.
        if (id == R.id.refresh) {
            //Refresh pressed
            if(Utils.isWeekAgo(AppPreference.Key.SettingsCountRefreshehForTheWeek)) {
                fetchRemoteData();
            } else {
                Utils.showTastyToast(requireContext(), "You can refresh once per week", 4);
            }
        }
        return true;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The screen's SharedPreferences can be null, which the check allows for; in that case
        // onResume registered nothing either.
        SharedPreferences preferences = getPreferenceScreen().getSharedPreferences();
        if (preferences != null) {
            preferences.unregisterOnSharedPreferenceChangeListener(this);
        }

    }

    /**
     * Registration here pairs with the unregister in onPause, so the listener is never added twice
     * without a removal between.
     */
    @Override
    public final void onResume() {
        super.onResume();
        SharedPreferences preferences = getPreferenceScreen().getSharedPreferences();
        if (preferences != null) {
            preferences.registerOnSharedPreferenceChangeListener(this);
        }

    }


    /**
     * Completion is reported to a SubscriptionResultListener holding the topic and 2; unsubscribe
     * uses 3.
     */
    public final void subscribeToTopic(String topic) {
        // [START subscribe_topics]
        FirebaseMessaging.getInstance().subscribeToTopic(topic).addOnCompleteListener(new SubscriptionResultListener(topic, 2));
        // [END subscribe_topics]
    }

    public final void unsubscribeFromTopic(String topic) {
        FirebaseMessaging.getInstance().unsubscribeFromTopic(topic).addOnCompleteListener(new SubscriptionResultListener(topic, 3));
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Matches any key that starts with "allNotifications"; a null key matches none.
        if (key != null && key.startsWith("allNotifications")) {
            Boolean isSelected = null;
            TwoStatePreference preference;
            if(key != null) {
                // The cast assumes any matching key names a SwitchPreferenceCompat; if no
                // preference is found, isSelected stays null and checkNotNull below throws.
                preference = (SwitchPreferenceCompat) findPreference(key);
            } else {
                preference = null;
            }

            if (preference != null) {
                isSelected = preference.isChecked();
            }

            Intrinsics.checkNotNull(isSelected);

            // The topic name is fixed, so every allNotifications key toggles the same salah_time
            // subscription.
            if (isSelected) {
                //Subscribe
                this.subscribeToTopic("salah_time");
            } else {
                //unSubscribe
                this.unsubscribeFromTopic("salah_time");

            }
        }
    }

    @Override
    public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // Must run first, because the findPreference calls below only see preferences inflated
        // from pref_settings.
        setPreferencesFromResource(R.xml.pref_settings, rootKey);
        // Without this, onCreateOptionsMenu is never called and the refresh item never appears.
        setHasOptionsMenu(true);

        this.viewModel = new ViewModelProvider(this).get(SettingsViewModel.class);



        // Each of the four blocks applies one rule: a non-empty stored string becomes the summary,
        // and an empty one shows "0". For example, "12" shows 12 and "" shows 0. If AppPreference
        // or the stored value is null, hasValue stays null and checkNotNull throws.
        Preference masjidAddedCount = findPreference("masjidAddedCount");
        if (masjidAddedCount != null) {
            AppPreference instance = AppPreference.Companion.getInstance();
            String value;
            Boolean hasValue;
            if (instance != null && (value = instance.getString("masjidAddedCount")) != null) {
                hasValue = value.length() > 0;
            } else {
                hasValue = null;
            }

            Intrinsics.checkNotNull(hasValue);

            String summary;
            if (hasValue) {
                AppPreference currentInstance = AppPreference.Companion.getInstance();
                summary = currentInstance != null ? currentInstance.getString("masjidAddedCount") : null;
            } else {
                summary = "0";
            }

            masjidAddedCount.setSummary(summary);
        }

        Preference salahTimeUpdateCount = findPreference("salahTimeUpdateCount");
        if (salahTimeUpdateCount != null) {
            AppPreference instance = AppPreference.Companion.getInstance();
            String value;
            Boolean hasValue;
            if (instance != null && (value = instance.getString("salahTimeUpdateCount")) != null) {
                hasValue = value.length() > 0;
            } else {
                hasValue = null;
            }

            Intrinsics.checkNotNull(hasValue);
            String summary;
            if (hasValue) {
                AppPreference currentInstance = AppPreference.Companion.getInstance();
                summary = currentInstance != null ? currentInstance.getString("salahTimeUpdateCount") : null;
            } else {
                summary = "0";
            }

            salahTimeUpdateCount.setSummary(summary);
        }

        Preference jazakallah = findPreference("jazakallah");
        if (jazakallah != null) {
            AppPreference instance = AppPreference.Companion.getInstance();
            String value;
            Boolean hasValue;
            if (instance != null && (value = instance.getString("jazakallah")) != null) {
                hasValue = value.length() > 0;
            } else {
                hasValue = null;
            }

            Intrinsics.checkNotNull(hasValue);
            String summary;
            if (hasValue) {
                AppPreference currentInstance = AppPreference.Companion.getInstance();
                summary = currentInstance != null ? currentInstance.getString("jazakallah") : null;
            } else {
                summary = "0";
            }

            jazakallah.setSummary(summary);
        }

        // Same rule as the counts, except the fallback for an empty value is "NA" rather than "0".
        Preference listOfSubscribeMasjids = findPreference("listOfSubscribeMasjids");
        if (listOfSubscribeMasjids != null) {
            AppPreference instance = AppPreference.Companion.getInstance();
            String value;
            Boolean hasValue;
            if (instance != null && (value = instance.getString("listOfSubscribeMasjids")) != null) {
                hasValue = value.length() > 0;
            } else {
                hasValue = null;
            }

            Intrinsics.checkNotNull(hasValue);
            String summary;
            if (hasValue) {
                AppPreference currentInstance = AppPreference.Companion.getInstance();
                summary = currentInstance != null ? currentInstance.getString("listOfSubscribeMasjids") : null;
            } else {
                summary = "NA";
            }

            listOfSubscribeMasjids.setSummary(summary);

        }

        if (listOfSubscribeMasjids != null) {
            // Clicks on the list go to a MasjidListClickListener built with this fragment, the
            // preference and 11.
            listOfSubscribeMasjids.setOnPreferenceClickListener(new MasjidListClickListener(this, listOfSubscribeMasjids, 11));
        }
        // The automatic fetch runs only when the network is up and PREF_DOWNLOADED is not yet set.
        // Once all three counts have come back it is set, and later fetches come only from the
        // weekly refresh.
        if (Utils.isNetworkAvailable(requireContext())) {
            AppPreference instance = AppPreference.Companion.getInstance();
            Boolean isDownloaded = null;
            if (instance != null) {
                isDownloaded = instance.getBoolean(AppPreference.Key.PREF_DOWNLOADED);
            }

            // When the network is up, a missing AppPreference instance leaves isDownloaded null
            // and checkNotNull throws.
            Intrinsics.checkNotNull(isDownloaded);
            if (!isDownloaded) {
                this.fetchRemoteData();
            }
        }


        // SettingsViewModel is stored in a MasjidViewModel variable, so it must be a
        // MasjidViewModel subtype; loadMasjids reports to a MasjidListObserver bound to this
        // fragment.
        MasjidViewModel masjidViewModel = this.viewModel;
        if (masjidViewModel != null) {
            masjidViewModel.loadMasjids(requireContext(), new MasjidListObserver(this));
        }



        // Stays null if the screen has no allNotifications key.
        allNotificationsPreference = findPreference("allNotifications");

    }

    /**
     * Starts three independent fetches, each writing its result into its preference summary.
     * PREF_DOWNLOADED is set once all three counts have come back.
     */
    public final void fetchRemoteData() {
        // The reset lets a new round count from zero, so a refresh after the first download sets
        // PREF_DOWNLOADED again after its own three returns.
        countsReturned = 0;
        final class MasjidCountCallback extends Lambda implements Function1 {
            public MasjidCountCallback () {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                // A non-String argument throws ClassCastException and a null one fails
                // checkNotNullParameter, and in either case countReturned is not reached for this
                // fetch.
                String count = (String) o;
                Intrinsics.checkNotNullParameter(count, "it");
                Preference masjidCount = findPreference("masjidAddedCount");
                if (masjidCount != null) {
                    masjidCount.setSummary(count);
                }
                countReturned();
                return Unit.INSTANCE;
            }
        }

        // The three fetches are started one after another without waiting; the order of their
        // callbacks does not matter, since each writes its own summary and counts once.
        RemoteDataFetcher.fetchMasjidCount(new MasjidCountCallback ());

        final class SalahUpdateCountCallback extends Lambda implements Function1 {
            public SalahUpdateCountCallback() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                String count = (String) o;
                Intrinsics.checkNotNullParameter(count, "it");
                Preference salahUpdateCount = findPreference("salahTimeUpdateCount");
                if (salahUpdateCount != null) {
                    salahUpdateCount.setSummary(count);
                }
                countReturned();
                return Unit.INSTANCE;
            }
        }

        RemoteDataFetcher.fetchSalahUpdateCount(new SalahUpdateCountCallback());

        final class JazakallahCallback extends Lambda implements Function1 {
            public JazakallahCallback() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                String count = (String) o;
                Intrinsics.checkNotNullParameter(count, "it");
                Preference jazakallahPreference = findPreference("jazakallah");
                if (jazakallahPreference != null) {
                    jazakallahPreference.setSummary(count);
                }
                countReturned();
                return Unit.INSTANCE;
            }
        }

        RemoteDataFetcher.fetchJazakallah(new JazakallahCallback());
    }

    private void countReturned() {
        // Pre-increment means the third return makes the count 3 and sets the flag, while a fourth
        // call in the same round sees 4 and does nothing. If any callback never returns, the flag
        // stays false, and the next onCreatePreferences with network available fetches again.
        if (++countsReturned == 3) {
            AppPreference instance = AppPreference.Companion.getInstance();
            if (instance != null) {
                instance.put(AppPreference.Key.PREF_DOWNLOADED, true);
            }
        }
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Items from setting_menu reach onOptionsItemSelected above.
        inflater.inflate(R.menu.setting_menu, menu);
    }

}
