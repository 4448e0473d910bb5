/*
 * Robolectric tests for the programs screen, reached through the home screen's program card via
 * AppScreens. Each test seeds or reads the program_table collection in FirestoreMemory. It then
 * drives the fragment's buttons and rows and checks the stored documents, the push messages,
 * toasts and started intents. Admin tests log in as "admin" first, while visitor tests skip login.
 * Deletes are refused by adding the collection to FirestoreMemory.DELETE_REFUSED.
 * TestSupport.reset runs after each test.
 */
package org.syrivio.salahtime.ui.programs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentUris;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.syrivio.salahtime.R;
import org.syrivio.salahtime.TestSupport;
import org.syrivio.salahtime.ui.AppScreens;

import standin.FirestoreMemory;
import standin.StandInServers;

/** J22: programs listed, added by an admin (poster from the gallery), zoomed, shared and deleted. */
@RunWith(RobolectricTestRunner.class)
public class ProgramsTest {

    @After
    public void reset() {
        // Clears shared state so that documents, toasts and refused collections do not carry into
        // the next test.
        TestSupport.reset();
    }

    @Test
    public void adminAddsAProgramThenZoomsSharesAndDeletesIt() throws IOException {
        AppScreens.login("admin");
        AppScreens app = new AppScreens();
        // tapHomeCard takes a selector for the card to tap and returns the ProgramFragment it
        // opens.
        ProgramFragment programs = app.tapHomeCard(home -> home.programCv);
        // The admin panel is shown only for the admin login. The visitor test expects GONE.
        assertEquals(View.VISIBLE, programs.binding.adminView.getVisibility());
        // A real 40 by 60 PNG is written to the app's files directory, so the picked file exists
        // and can be read back when shared.
        File poster = new File(app.activity.getFilesDir(), "poster.png");
        try (FileOutputStream out = new FileOutputStream(poster)) {
            Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The date must be typed before the poster is picked, because picking leads straight to
        // saving.
        programs.binding.input.setText("05-06-2099");
        programs.binding.galleryButton.performClick();
        // The gallery button starts a GET_CONTENT picker. receiveResult then answers it with the
        // poster's file URI, as if the user had picked it.
        Intent pick = shadowOf(app.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(app.activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(poster)));
        // Once the push is sent, the list is read again.
        AppScreens.idleUntil(() -> programs.binding.recyclerView.getAdapter() != null
                && programs.binding.recyclerView.getAdapter().getItemCount() == 1);

        // Only one document is expected, so the test reads the first value of the collection.
        Map<String, Object> saved = FirestoreMemory.readAll("program_table").values().iterator().next();
        assertEquals(Uri.fromFile(poster).toString(), saved.get("posterPath"));
        assertEquals("05-06-2099", saved.get("programDateStr"));
        // The creator name is taken from the admin who is signed in.
        assertEquals("Imran", saved.get("createdByName"));
        // The first recorded push is the one announcing the new program.
        JsonObject push = StandInServers.sentMessages().get(0);
        assertEquals("There is an post added by Imran", push.getAsJsonObject("data").get("title").getAsString());
        assertEquals("PROGRAM_SCREEN", push.getAsJsonObject("data").get("destination").getAsString());
        // layOut gives the RecyclerView a size so that its first row view exists for getChildAt.
        AppScreens.layOut(programs.binding.recyclerView);
        View row = programs.binding.recyclerView.getChildAt(0);
        assertEquals("05-06-2099", ((TextView) row.findViewById(R.id.programDate)).getText().toString());

        // Tapping a row's poster shows the enlarged image view on the fragment.
        row.findViewById(R.id.poster).performClick();
        assertEquals(View.VISIBLE, programs.binding.expandedImage.getVisibility());

        ByteArrayOutputStream sharedImage = new ByteArrayOutputStream();
        // MediaStore entry id 1 gets a byte buffer registered as its output stream, so the share
        // can write the image there. The buffer must not be empty afterwards.
        Uri mediaEntry = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1);
        shadowOf(app.activity.getContentResolver()).registerOutputStream(mediaEntry, sharedImage);
        row.findViewById(R.id.shareButton).performClick();
        AppScreens.idleUntil(() -> shadowOf(app.activity).peekNextStartedActivity() != null);
        // The started activity is a chooser, and the actual share intent is in its EXTRA_INTENT.
        Intent share = shadowOf(app.activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", share.getType());
        assertEquals(mediaEntry, share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(sharedImage.size() > 0);

        row.findViewById(R.id.deleteButton).performClick();
        // The delete succeeds, so the list must shrink to 0 and the collection must empty.
        AppScreens.idleUntil(() -> programs.binding.recyclerView.getAdapter().getItemCount() == 0);
        assertTrue(FirestoreMemory.readAll("program_table").isEmpty());
        assertEquals(0, programs.binding.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void anEmptyPosterLinkIsRefused() {
        AppScreens.login("admin");
        AppScreens app = new AppScreens();
        ProgramFragment programs = app.tapHomeCard(home -> home.programCv);
        programs.binding.linkButton.performClick();
        // The link dialog is confirmed without entering anything, which must be refused.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppScreens.idle();
        // The refusal appears as a toast, and no program document is written.
        assertEquals("Unable to upload poster try again later", ShadowToast.getTextOfLatestToast());
        assertTrue(FirestoreMemory.readAll("program_table").isEmpty());
    }

    @Test
    public void visitorsSeeUpcomingProgramsWithoutAdminPanelOrDelete() {
        // The same map is written twice with different dates: one a day ahead, one a day back (24
        // * 3600 * 1000L = 86,400,000 ms). Only the future one is expected in the list.
        Map<String, Object> program = new HashMap<>();
        program.put("posterPath", "file:///poster.png");
        program.put("programDateStr", "05-06-2099");
        program.put("programDate", new Date(System.currentTimeMillis() + 24 * 3600 * 1000L));
        FirestoreMemory.write("program_table", "upcoming", program);
        program.put("programDate", new Date(System.currentTimeMillis() - 24 * 3600 * 1000L));
        FirestoreMemory.write("program_table", "past", program);
        AppScreens app = new AppScreens();
        ProgramFragment programs = app.tapHomeCard(home -> home.programCv);
        // With no login, the admin panel stays hidden.
        assertEquals(View.GONE, programs.binding.adminView.getVisibility());
        AppScreens.layOut(programs.binding.recyclerView);
        assertEquals(1, programs.binding.recyclerView.getAdapter().getItemCount());
        // Rows for visitors hide the delete button.
        assertEquals(View.GONE, programs.binding.recyclerView.getChildAt(0).findViewById(R.id.deleteButton).getVisibility());

        // The seeded poster is not on the device, so it cannot be shared.
        programs.binding.recyclerView.getChildAt(0).findViewById(R.id.shareButton).performClick();
        // The share fails asynchronously, so the test waits for the toast.
        AppScreens.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Unable to share poster try again later", ShadowToast.getTextOfLatestToast());
        // A failed share starts no activity at all.
        assertEquals(null, shadowOf(app.activity).getNextStartedActivity());
    }

    @Test
    public void aRefusedDeleteIsReportedAndTheProgramStays() {
        Map<String, Object> program = new HashMap<>();
        program.put("posterPath", "file:///poster.png");
        program.put("programDate", new Date(System.currentTimeMillis() + 24 * 3600 * 1000L));
        FirestoreMemory.write("program_table", "upcoming", program);
        // DELETE_REFUSED makes deletes on program_table fail, which sends the fragment down its
        // error path.
        FirestoreMemory.DELETE_REFUSED.add("program_table");
        AppScreens.login("admin");
        AppScreens app = new AppScreens();
        ProgramFragment programs = app.tapHomeCard(home -> home.programCv);
        AppScreens.layOut(programs.binding.recyclerView);
        programs.binding.recyclerView.getChildAt(0).findViewById(R.id.deleteButton).performClick();
        AppScreens.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Unable to delete program try again later", ShadowToast.getTextOfLatestToast());
        // The dialog shown during the delete is dismissed even though the delete failed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The seeded document is still stored.
        assertEquals(1, FirestoreMemory.readAll("program_table").size());
    }
}
