/*
 * Exercises the feedback screen opened from a home card. Posting needs a login and a message
 * longer than 10 characters; a post is then saved, pushed to the admin topic and listed. An admin
 * can reply to a row and delete it, and reply areas show only on rows whose item has a reply.
 * Stored documents are read back through FirestoreMemory and pushes through
 * StandInServers.sentMessages, and each test ends with TestSupport.reset.
 */
package org.syrivio.salahtime.ui.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.syrivio.salahtime.R;
import org.syrivio.salahtime.TestSupport;
import org.syrivio.salahtime.ui.AppScreens;
import org.syrivio.salahtime.ui.login.LoginActivity;

import standin.FirestoreMemory;
import unnamed.FeedbackAdapter;
import standin.StandInServers;

/** J23: feedback needs a login and more than 10 characters; admins reply and delete. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @After
    public void reset() {
        TestSupport.reset();
    }

    @Test
    public void feedbackIsAddedPushedToAdminsRepliedToAndDeleted() {
        AppScreens app = new AppScreens();
        FeedbackFragment feedback = app.tapHomeCard(home -> home.feedbackCv);
        feedback.binding.feedbackEditText.setText("Please add more masjids");
        feedback.binding.fab.performClick();
        assertEquals("Please login to add your feedback", ShadowToast.getTextOfLatestToast());
        // Without a login the post is refused, and LoginActivity is started instead.
        assertEquals(LoginActivity.class.getName(), shadowOf(app.activity).getNextStartedActivity().getComponent().getClassName());

        AppScreens.login("admin");
        // This text is exactly 10 characters, and only more than 10 is accepted, so it is refused.
        feedback.binding.feedbackEditText.setText("Too short!");
        feedback.binding.fab.performClick();
        assertEquals("Enter feedback more than 10 characters", ShadowToast.getTextOfLatestToast());
        feedback.binding.feedbackEditText.setText("Please add more masjids");
        feedback.binding.fab.performClick();
        // Both the push and the list refresh happen asynchronously, so the wait covers both before
        // anything is read.
        AppScreens.idleUntil(() -> !StandInServers.sentMessages().isEmpty()
                && feedback.binding.recyclerView.getAdapter().getItemCount() == 1);

        Map<String, Object> saved = FirestoreMemory.readAll("feedback").values().iterator().next();
        // The saved author is the account logged in as admin above.
        assertEquals("Imran", saved.get("userName"));
        assertEquals("uid-imran", saved.get("userID"));
        JsonObject push = StandInServers.sentMessages().get(0);
        assertEquals("'salah_admin' in topics", push.get("condition").getAsString().trim());
        assertEquals("Please add more masjids", push.getAsJsonObject("data").get("body").getAsString());

        // Lays the list out so its rows exist as child views before getChildAt reads them.
        AppScreens.layOut(feedback.binding.recyclerView);
        View row = feedback.binding.recyclerView.getChildAt(0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.replyInputLayout).getVisibility());
        ((EditText) row.findViewById(R.id.replyInput)).setText("Insha Allah, soon");
        row.findViewById(R.id.replyButton).performClick();
        AppScreens.idle();
        // Read again because the map taken earlier holds the document as it was before the reply.
        saved = FirestoreMemory.readAll("feedback").values().iterator().next();
        assertEquals("Insha Allah, soon", saved.get("replyMsg"));
        assertEquals("Imran", saved.get("replyBy"));

        AppScreens.layOut(feedback.binding.recyclerView);
        feedback.binding.recyclerView.getChildAt(0).findViewById(R.id.deleteButton).performClick();
        AppScreens.idleUntil(() -> feedback.binding.recyclerView.getAdapter().getItemCount() == 0);
        assertTrue(FirestoreMemory.readAll("feedback").isEmpty());
        assertEquals(0, feedback.binding.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void aUserScrollingTheListSeesRepliesOnlyWhereThereAreReplies() {
        AppScreens app = new AppScreens();
        AppScreens.login("user");
        // Written before the screen opens, so the first load holds all 31 items: a0, the only one
        // with a reply, and b10 to b39.
        FirestoreMemory.write("feedback", "a0", Map.of("message", "Please add more masjids", "replyMsg", "Insha Allah, soon"));
        for (int i = 10; i < 40; i++) {
            FirestoreMemory.write("feedback", "b" + i, Map.of("message", "Feedback number " + i));
        }
        FeedbackFragment feedback = app.tapHomeCard(home -> home.feedbackCv);
        RecyclerView list = feedback.binding.recyclerView;
        AppScreens.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 31);
        FeedbackAdapter adapter = (FeedbackAdapter) list.getAdapter();
        AppScreens.layOut(list);
        // Scrolling makes the list reuse row views for other items. Each step checks that every
        // attached row shows its reply area exactly when its own item has a reply, whatever it
        // showed for the item bound before.
        for (int step = 0; step < 30; step++) {
            list.scrollBy(0, 300);
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                String reply = adapter.feedbackList.get(list.getChildAdapterPosition(row)).getReplyMsg();
                assertEquals(reply != null, row.findViewById(R.id.replyLayout).getVisibility() == View.VISIBLE);
            }
        }
    }
}
