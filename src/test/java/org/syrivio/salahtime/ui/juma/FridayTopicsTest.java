/*
 * Checks adding a Friday topic from the home card, then the upcoming-Friday list. The form refuses
 * a date that is not a Friday and refuses to submit while offline. It then saves the topic as
 * pending, pushes it to the general topic and the chosen masjid's topic, and returns home. A
 * second, past entry written straight into the store checks that the list shows only the upcoming
 * topic. Dates come from nextWeek, so the test holds on any day it runs.
 */
package org.syrivio.salahtime.ui.juma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowToast;
import org.syrivio.salahtime.R;
import org.syrivio.salahtime.TestSupport;
import org.syrivio.salahtime.ui.AppScreens;

import standin.FirestoreMemory;
import standin.StandInServers;

/** J20 add a Friday topic, J21 the upcoming Friday list. */
@RunWith(RobolectricTestRunner.class)
public class FridayTopicsTest {

    @After
    public void reset() {
        TestSupport.reset();
    }

    /** Next week's Friday, or the Saturday after it, as the form takes dates (dd-MM-yyyy). */
    private static String nextWeek(int dayOfWeek) {
        // Today plus 7 days, moved forward to the first Friday, lands 7 to 13 days ahead; on a
        // Monday, for example, it is the Friday 11 days ahead. Adding dayOfWeek minus FRIDAY then
        // shifts from that Friday, by 1 day for SATURDAY.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 7);
        while (day.get(Calendar.DAY_OF_WEEK) != Calendar.FRIDAY) {
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        day.add(Calendar.DAY_OF_MONTH, dayOfWeek - Calendar.FRIDAY);
        // Locale.US keeps the digits and format fixed whatever the default locale is.
        return new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(day.getTime());
    }

    @Test
    public void fridayTopicOnlyOnAFridayIsSavedPushedAndListed() {
        AppScreens.login("user");
        AppScreens app = new AppScreens();
        JumaFragment form = app.tapHomeCard(home -> home.addFridayTopicCv);
        // Position 0 is a placeholder, so position 1, selected below, is the first masjid.
        assertEquals("Select masjid, Masjid Noor, Masjid Taqwa", spinnerLabels(form));
        form.binding.masjidSpinner.setSelection(1);
        AppScreens.idle();
        form.binding.dateInput.setText(nextWeek(Calendar.SATURDAY));
        form.binding.topicInput.setText("Patience in hardship");
        form.binding.timingInput.setText("01:30 PM");
        form.binding.speakerInput.setText("Maulana Yusuf");
        form.binding.submitButton.performClick();
        // The Saturday is refused before anything is written, as the empty juma collection shows.
        assertEquals("Please enter valid friday date", ShadowToast.getTextOfLatestToast());
        assertTrue(FirestoreMemory.readAll("juma").isEmpty());

        form.binding.dateInput.setText(nextWeek(Calendar.FRIDAY));
        // Offline the user is told so and can submit again once connected.
        ConnectivityManager connectivity = form.requireContext().getSystemService(ConnectivityManager.class);
        ShadowConnectivityManager network = shadowOf(connectivity);
        // Kept so the network can be restored after the offline attempt.
        NetworkInfo connected = connectivity.getActiveNetworkInfo();
        network.setActiveNetworkInfo(null);
        form.binding.submitButton.performClick();
        assertEquals("No internet try agian later!", ShadowToast.getTextOfLatestToast());
        assertTrue(form.binding.submitButton.isEnabled());
        network.setActiveNetworkInfo(connected);
        form.binding.submitButton.performClick();
        AppScreens.idleUntil(() -> !StandInServers.sentMessages().isEmpty());

        Map<String, Object> saved = FirestoreMemory.readAll("juma").values().iterator().next();
        assertEquals("masjidNoor", saved.get("masjidId"));
        assertEquals("Masjid Noor", saved.get("masjidName"));
        // The form stores its date with the time 11:59 PM appended.
        assertEquals(nextWeek(Calendar.FRIDAY) + " 11:59 PM", saved.get("fridayDateStr"));
        assertEquals("uid-imran", saved.get("createdBy"));
        assertEquals("pending", saved.get("status"));
        assertEquals("Friday topic saved", ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.nav_home, app.currentDestination());
        JsonObject push = StandInServers.sentMessages().get(0);
        assertEquals("'salah_time' in topics || 'masjidNoor' in topics", push.get("condition").getAsString().trim());
        assertEquals("UP_COMMING_FRIDAY_SCREEN", push.getAsJsonObject("data").get("destination").getAsString());

        Map<String, Object> past = new HashMap<>(saved);
        // Eight days ago is 8 × 24 × 3600 × 1000 = 691,200,000 ms before now, a date already past.
        // The list must leave this copy out and show only the new topic.
        past.put("fridayDate", new Date(System.currentTimeMillis() - 8 * 24 * 3600 * 1000L));
        FirestoreMemory.write("juma", "lastWeek", past);
        Fragment list = app.tapHomeCard(home -> home.upComingfridayTopicsCv);
        RecyclerView rows = list.requireView().findViewById(R.id.recyclerView);
        // Lays out the list so getChildAt(0) has a row to search.
        AppScreens.layOut(rows);
        assertEquals(1, rows.getAdapter().getItemCount());
        ArrayList<View> shown = new ArrayList<>();
        rows.getChildAt(0).findViewsWithText(shown, "Patience in hardship", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, shown.size());
    }

    /**
     * Joins every spinner item with ", " between them, for one comparison against the expected
     * labels.
     */
    private static String spinnerLabels(JumaFragment form) {
        StringBuilder labels = new StringBuilder();
        for (int i = 0; i < form.binding.masjidSpinner.getCount(); i++) {
            labels.append(i == 0 ? "" : ", ").append(form.binding.masjidSpinner.getItemAtPosition(i));
        }
        return labels.toString();
    }
}
