/*
 * Drives three home-screen cards through AppScreens, which starts the main activity and taps a
 * card of the home binding to reach the fragment it opens. Each test builds a fresh AppScreens,
 * taps one card, then clicks a view on the opened screen. It checks either the Intent that
 * Robolectric recorded as started or the text the screen shows afterwards. TestSupport.reset runs
 * after every test.
 */
package org.syrivio.salahtime.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.syrivio.salahtime.R;
import org.syrivio.salahtime.TestSupport;

/** J24 reach us, J25 app tour, J26 tap count. */
@RunWith(RobolectricTestRunner.class)
public class MiscScreensTest {

    @After
    public void reset() {
        TestSupport.reset();
    }

    @Test
    public void reachUsWritesAMailToTheShownAddress() throws Exception {
        AppScreens app = new AppScreens();
        // The shadow package manager resolves no mail-composing activity until this component and
        // its ACTION_SEND filter for message/rfc822 are registered, so the send Intent can
        // resolve.
        ComponentName mailApp = new ComponentName("org.example.mail", "org.example.mail.Compose");
        IntentFilter mails = new IntentFilter(Intent.ACTION_SEND, "message/rfc822");
        mails.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.activity.getPackageManager()).addActivityIfNotPresent(mailApp);
        shadowOf(app.activity.getPackageManager()).addIntentFilterForActivity(mailApp, mails);
        Fragment reachUs = app.tapHomeCard(home -> home.reachUsCv);
        reachUs.requireView().findViewById(R.id.link).performClick();
        // getNextStartedActivity pops the recorded Intent and returns null if the click started
        // nothing, so getType would then throw.
        Intent mail = shadowOf(app.activity).getNextStartedActivity();
        assertEquals("message/rfc822", mail.getType());
        assertArrayEquals(new String[]{"salahtime@salahtime.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Thoughts", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void appTourOpensTheTourPage() {
        AppScreens app = new AppScreens();
        ViewGroup tour = (ViewGroup) app.tapHomeCard(home -> home.appTourCv).requireView();
        // The test relies on the tour screen's root keeping the clickable view at child index 1.
        tour.getChildAt(1).performClick();
        Intent open = shadowOf(app.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://salahtime.example/tour", open.getDataString());
    }

    @Test
    public void tapCountCountsEachTap() {
        AppScreens app = new AppScreens();
        ViewGroup counter = (ViewGroup) app.tapHomeCard(home -> home.tapCountCv).requireView();
        // Three clicks on child 1 should leave "3" in child 0, and the idle that follows lets
        // posted UI work run before the text is read.
        for (int tap = 0; tap < 3; tap++) {
            counter.getChildAt(1).performClick();
        }
        AppScreens.idle();
        assertEquals("3", ((TextView) counter.getChildAt(0)).getText().toString());
    }
}
