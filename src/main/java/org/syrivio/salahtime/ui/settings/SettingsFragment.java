package org.syrivio.salahtime.ui.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.lifecycle.n;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreferenceCompat;
import androidx.preference.TwoStatePreference;
import androidx.preference.b;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.HashMap;

import org.syrivio.salahtime.R;
import org.syrivio.salahtime.model.Masjid;
import org.syrivio.salahtime.utils.AppPreference;
import org.syrivio.salahtime.utils.Utils;

import unnamed.Function1;
import unnamed.Intrinsics;
import unnamed.Lambda;
import unnamed.MasjidListClickListener;
import unnamed.MasjidListObserver;
import unnamed.MasjidViewModel;
import unnamed.PreferenceXmlInflater;
import unnamed.RemoteDataFetcher;
import unnamed.SettingsViewModel;
import unnamed.StringBuilderHelper;
import unnamed.StringUtils;
import unnamed.SubscriptionResultListener;
import unnamed.TopicSubscriptionHandler;
import unnamed.Unit;

/**
 * Settings screen built from pref_settings. It shows counters for masjids added, salah time
 * updates and jazakallah, the list of subscribed masjids, and an "allNotifications" switch tied to
 * the "salah_time" messaging topic.
 */
public final class SettingsFragment extends b implements SharedPreferences.OnSharedPreferenceChangeListener {
    public static final int DEFAULT_INDEX = 0;
    public boolean[] checkedItems = new boolean[0];
    public final ArrayList<Integer> selectedIndices = new ArrayList();
    public final ArrayList<String> selectedNames = new ArrayList();
    public final HashMap<String, String> selectedMap = new HashMap<>();

    public SwitchPreferenceCompat allNotificationsPreference;
    public String[] items = new String[0];



    public SettingsViewModel viewModel;
    public ArrayList<Masjid> masjids;

    @Override
    public final boolean Z(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        //This method is called if an item in the App Bar is selected.

        int id = item.getItemId();
        // Refresh is limited: fetchRemoteData runs only when Utils.isWeekAgo allows it for this
        // key, otherwise a toast is shown. Every item id returns true, not only refresh.
        if (id == R.id.refresh) {
            //Refresh pressed
            if(Utils.isWeekAgo(AppPreference.Key.SettingsCountRefreshehForTheWeek)) {
                fetchRemoteData();
            } else {
                Utils.showTastyToast(o0(), "You can refresh once per week", 4);
            }
        }
        return true;
    }

    @Override
    public final void a0() {
        V = true;
        SharedPreferences preferences = r0.g.l();
        if (preferences != null) {
            preferences.unregisterOnSharedPreferenceChangeListener((SharedPreferences.OnSharedPreferenceChangeListener)this);
        }

    }

    /**
     * Registration here pairs with the unregister in a0, so the listener is never added twice
     * without a removal between.
     */
    @Override
    public final void d0() {
        V = true;
        SharedPreferences preferences = r0.g.l();
        if (preferences != null) {
            preferences.registerOnSharedPreferenceChangeListener((SharedPreferences.OnSharedPreferenceChangeListener)this);
        }

    }


    public final void subscribeToTopic(String topic) {
        // [START subscribe_topics]
        FirebaseMessaging.c().j.t(new TopicSubscriptionHandler(topic, 1)).c(new SubscriptionResultListener(topic, 2));
        // [END subscribe_topics]
    }

    public final void unsubscribeFromTopic(String topic) {
        FirebaseMessaging.c().k(topic).c(new SubscriptionResultListener(topic, 3));
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Matches any key that starts with "allNotifications"; a null key is handled below.
        if (StringUtils.startsWith(key, "allNotifications", false)) {
            Boolean isSelected = null;
            TwoStatePreference preference;
            if(key != null) {
                preference = (SwitchPreferenceCompat) h(key);
            } else {
                preference = null;
            }

            if (preference != null) {
                isSelected = preference.d0;
            }

            // Throws when no switch preference exists under the key, instead of ignoring the
            // change.
            Intrinsics.checkNotNull(isSelected);

            // Every change of the switch subscribes to or unsubscribes from the single
            // "salah_time" topic.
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
    public final void y0(String rootKey) {
        // The preference manager must exist before inflating; otherwise this throws.
        androidx.preference.e preferenceManager = this.r0;
        if (preferenceManager == null) {
            throw new RuntimeException("This should be called after super.onCreate.");
        }
        Context context = this.o0();

        // Inflate the preference hierarchy from XML
        preferenceManager.e = true;
        PreferenceXmlInflater inflater = new PreferenceXmlInflater(context, preferenceManager);
        XmlResourceParser parser = context.getResources().getXml(R.xml.pref_settings);
        Preference rootPreferences;
        try {
            rootPreferences = inflater.inflate(parser);
        } finally {
            // The parser is closed even if inflation throws.
            parser.close();
        }
        PreferenceScreen preferenceScreen = (PreferenceScreen) rootPreferences;
        Preference preference = preferenceScreen;
        preference.v(preferenceManager);

        SharedPreferences.Editor editor = preferenceManager.d;
        // Pending editor changes are applied before the flag set above is cleared.
        if (editor != null) {
            editor.apply();
        }
        preferenceManager.e = false;

        // A non-null rootKey picks a nested screen, which must itself be a PreferenceScreen. A
        // null rootKey keeps the inflated root.
        if (rootKey != null) {
            preference = preferenceScreen.K(rootKey);
            if (!(preference instanceof PreferenceScreen)) {
                throw new IllegalArgumentException(StringBuilderHelper.concat("Preference object with key ", rootKey, " is not a PreferenceScreen"));
            }
        }

        // Attach the new screen and bind it once the fragment is ready
        PreferenceScreen newScreen = (PreferenceScreen) preference;
        androidx.preference.e currentManager = this.r0;
        PreferenceGroup oldScreen = currentManager.g;
        boolean screenChanged;
        if (newScreen != oldScreen) {
            if (oldScreen != null) {
                oldScreen.y();
            }
            currentManager.g = newScreen;
            screenChanged = true;
        } else {
            screenChanged = false;
        }
        if (screenChanged && newScreen != null) {
            t0 = true;
            // Message 1 is posted only when none is queued, so repeated screen changes do not
            // stack duplicates.
            if (u0 && !w0.hasMessages(1)) {
                w0.obtainMessage(1).sendToTarget();
            }
        }

        // Enable the options menu
        if (!T) {
            T = true;
            if (K() && !L()) {
                K.y0();
            }
        }

        this.viewModel = new n(this).a(SettingsViewModel.class);



        // Each counter summary shows the stored string when it is non-empty, else "0". A null
        // AppPreference instance or a null stored value makes checkNotNull throw.
        Preference masjidAddedCount = this.r0.a("masjidAddedCount");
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

            masjidAddedCount.G(summary);
        }

        // Same rule as masjidAddedCount.
        Preference salahTimeUpdateCount = this.r0.a("salahTimeUpdateCount");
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

            salahTimeUpdateCount.G((CharSequence)summary);
        }

        // Same rule as masjidAddedCount.
        Preference jazakallah = this.r0.a("jazakallah");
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

            jazakallah.G((CharSequence)summary);
        }

        Preference listOfSubscribeMasjids = this.r0.a("listOfSubscribeMasjids");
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
                // The subscribed-masjid list falls back to "NA" rather than "0".
                summary = "NA";
            }

            listOfSubscribeMasjids.G((CharSequence)summary);

        }

        if (listOfSubscribeMasjids != null) {
            // The click handler is attached only when the preference exists; tag 11 selects its
            // case.
            listOfSubscribeMasjids.v = new MasjidListClickListener(this, listOfSubscribeMasjids, 11);
        }
        // The automatic fetch runs only when the network is up and PREF_DOWNLOADED is not yet set.
        // Since fetchRemoteData sets it, later fetches come only from the weekly refresh.
        if (Utils.isNetworkAvailable(o0())) {
            AppPreference instance = AppPreference.Companion.getInstance();
            Boolean isDownloaded = null;
            if (instance != null) {
                isDownloaded = instance.getBoolean(AppPreference.Key.PREF_DOWNLOADED);
            }

            Intrinsics.checkNotNull(isDownloaded);
            if (!isDownloaded) {
                this.fetchRemoteData();
            }
        }


        // The masjid list goes to MasjidListObserver; nothing here waits for it.
        MasjidViewModel masjidViewModel = this.viewModel;
        if (masjidViewModel != null) {
            masjidViewModel.loadMasjids(o0(), new MasjidListObserver(this));
        }



        // This is null if pref_settings has no "allNotifications" key.
        allNotificationsPreference = (SwitchPreferenceCompat) h("allNotifications");

    }

    /**
     * Starts three independent fetches, each writing its result into its preference summary.
     * PREF_DOWNLOADED is set after the three calls return, without checking any result.
     */
    public final void fetchRemoteData() {
        final class MasjidCountCallback extends Lambda implements Function1 {
            public MasjidCountCallback () {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                String it = (String) o;
                Intrinsics.checkNotNullParameter(it, "it");
                // The preference is looked up at callback time, so a missing key is skipped
                // instead of throwing.
                Preference masjidCount = SettingsFragment.this.r0.a("masjidAddedCount");
                if (masjidCount != null) {
                    masjidCount.G((CharSequence)it);
                }
                return Unit.a;
            }
        }

        RemoteDataFetcher.fetchMasjidCount((Function1) (new MasjidCountCallback ()));

        final class SalahUpdateCountCallback extends Lambda implements Function1 {
            public SalahUpdateCountCallback() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                String it = (String) o;
                Intrinsics.checkNotNullParameter(it, "it");
                Preference salahUpdateCount = SettingsFragment.this.r0.a("salahTimeUpdateCount");
                if (salahUpdateCount != null) {
                    salahUpdateCount.G((CharSequence)it);
                }
                return Unit.a;
            }
        }

        RemoteDataFetcher.fetchSalahUpdateCount((Function1) (new SalahUpdateCountCallback()));

        final class JazakallahCallback extends Lambda implements Function1 {
            public JazakallahCallback() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                String it = (String) o;
                Intrinsics.checkNotNullParameter(it, "it");
                Preference jazakallanPreference = SettingsFragment.this.r0.a("jazakallah");
                if (jazakallanPreference != null) {
                    jazakallanPreference.G((CharSequence)it);
                }
                return Unit.a;
            }
        }

        RemoteDataFetcher.fetchJazakallah((Function1) (new JazakallahCallback()));

        AppPreference instance = AppPreference.Companion.getInstance();
        if (instance != null) {
            instance.put(AppPreference.Key.PREF_DOWNLOADED, true);
        }
    }

    @Override
    public final void S(Menu menu, MenuInflater inflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        inflater.inflate(R.menu.setting_menu, menu);
    }

}
