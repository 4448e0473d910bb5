/*
 * Shows one topic from the Firestore "topic" collection and lets the user act on it. onCreateView
 * reads the topicId argument, wires the four buttons and starts loadTopic, whose completion goes
 * to a TopicCallback. updateButtonVisibility swaps the shimmering placeholder for the content and
 * shows controls according to login state, role and authorship. Approve and reject write the
 * changed topic back under the same id, and add-topic navigates on with that id. Share hands off
 * to SharePdfTask, with renderPdfPages and launchShareChooser as the fragment's side of that work.
 */
package org.syrivio.salahtime.ui.references;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.content.Intent;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.syrivio.salahtime.R;
import org.syrivio.salahtime.model.HadithReference;
import org.syrivio.salahtime.model.QuranReference;
import org.syrivio.salahtime.model.Topic;
import org.syrivio.salahtime.utils.AppPreference;
import org.syrivio.salahtime.utils.Utils;

import androidx.databinding.DataBindingUtil;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import unnamed.ReferenceBinding;
import unnamed.ReferenceClickListener;
import unnamed.ReferenceViewModel;
import unnamed.SharePdfTask;
import unnamed.TopicCallback;

public class ReferenceFragment extends Fragment implements View.OnClickListener {

    /**
     * Null until set from the loaded document; share and updateButtonVisibility read it.
     */
    public Topic topic;
    public ReferenceBinding binding;

    /**
     * Both references, along with topic, must be non-null before sharing is allowed.
     */
    public QuranReference quranReference;
    public HadithReference hadithReference;
    /**
     * Holds one bitmap per rendered page in page order; it is cleared before each share.
     */
    public ArrayList pageBitmaps = new ArrayList();
    /**
     * Names the Firestore document, and is used for loading, for the writes on approve or reject,
     * and as the argument passed to add-topic.
     */
    public String topicId;


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        onCreate(savedInstanceState);
        binding = DataBindingUtil.bind(inflater.inflate(R.layout.activity_reference, null, false));
        ReferenceViewModel referenceViewModel = new ViewModelProvider(getActivity()).get(ReferenceViewModel.class);

       binding.setClickListener(this);

        // Each of the four buttons gets a ReferenceClickListener carrying its own index, from 0 to
        // 3.
        binding.rejectButton.setOnClickListener(new ReferenceClickListener(this, 0));
        binding.approveButton.setOnClickListener(new ReferenceClickListener(this, 1));
        binding.addTopicButton.setOnClickListener(new ReferenceClickListener(this, 2));
        binding.shareButton.setOnClickListener(new ReferenceClickListener(this, 3));
        // Requires non-null arguments with topicId set, because loadTopic uses the value as a
        // document id.
        topicId = getArguments().getString("topicId");
        loadTopic(topicId);
        return binding.getRoot();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The shimmer runs while the fragment is resumed; updateButtonVisibility stops it and
        // hides the placeholder once the data is in.
        binding.loadingView.startShimmer();
    }

    @Override
    public final void onPause() {
        super.onPause();
        binding.loadingView.stopShimmer();
    }

    /**
     * Ends the loading state and sets the logged-in controls. Approve and reject appear only when
     * ROLE is "admin" in any letter case, and add-topic appears only for the topic's author.
     * Because it reads topic.userId, topic must be set before this runs.
     */
    public final void updateButtonVisibility() {
        binding.loadingView.stopShimmer();
        binding.loadingView.setVisibility(View.GONE);
        binding.contentView.setVisibility(View.VISIBLE);

        // Check if the app preference has a boolean value for IS_LOGIN
        if (AppPreference.getInstance().getBoolean(AppPreference.Key.IS_LOGIN)) {
            // Logged in
            binding.loggedInView.setVisibility(View.VISIBLE);

            if (AppPreference.getInstance().getString(AppPreference.Key.ROLE).equalsIgnoreCase("admin")) {
                binding.approveButton.setVisibility(View.VISIBLE);
                binding.rejectButton.setVisibility(View.VISIBLE);

            }
            // Check if the logged in user is the user of the topic
            String userId;
            // matches treats the uid as a regular expression and needs the whole userId to match
            // it; a null uid or a null userId hides the button.
            if (FirebaseAuth.getInstance().getUid() != null && (userId = topic.userId) != null &&
                    userId.matches(FirebaseAuth.getInstance().getUid())) {
                // User of the topic


                binding.addTopicButton.setVisibility(View.VISIBLE);
            } else {

                binding.addTopicButton.setVisibility(View.GONE);
            }
        } else {
            // Not logged in

            binding.loggedInView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onClick(View v) {
        ReferenceBinding viewBinding = binding;
        // Views are compared by identity, so only the four bound buttons act; any other view falls
        // through every branch.
        if (viewBinding.rejectButton == v) {
            Utils.showProgressDialog(getActivity(), "Please wait");
                // The topic is changed locally before the write, so these fields hold the new
                // state whatever the write's outcome.
                topic.isApproved = false;
                topic.status = "Rejected";
                final FirebaseFirestore db = FirebaseFirestore.getInstance();
                // set() replaces the whole document topic/{topicId} with the serialized topic;
                // completion goes to a TopicCallback with 0.
                db.collection("topic").document(topicId).set(topic).addOnCompleteListener(new TopicCallback(this, 0));


        } else {
            viewBinding = binding;
            if (viewBinding.approveButton == v) {
                Utils.showProgressDialog(getActivity(), "Please wait");
                    topic.isApproved = true;
                    topic.status = "Approved";
                    final FirebaseFirestore db = FirebaseFirestore.getInstance();
                    // Same write as reject, but with approval true and status Approved; completion
                    // goes to a TopicCallback with 1.
                    db.collection("topic").document(topicId).set(topic).addOnCompleteListener(new TopicCallback(this, 1));

            } else {
                viewBinding = binding;
                if (viewBinding.addTopicButton == v) {
                    NavController navController = Navigation.findNavController(viewBinding.getRoot());
                    // Navigation arguments for the add topic screen
                    HashMap map = new HashMap<>();
                    // A null id throws here, before any navigation happens.
                    if (topicId == null) {
                        throw new IllegalArgumentException("Argument \"topicId\" is marked as non-null but was passed a null value.");
                    }
                    map.put("topicId", topicId);
                    Bundle bundle = new Bundle();
                    if (map.containsKey("topicId")) {
                        bundle.putString("topicId", (String) map.get("topicId"));
                    }
                    // The bundle carries topicId to the add-topic destination.
                    navController.navigate(R.id.action_nav_reference_to_nav_add_topic, bundle, null);
                } else {
                    viewBinding = binding;
                    if (viewBinding.shareButton == v) {
                        // Sharing needs the topic and both references loaded and the topic
                        // approved; otherwise a toast explains why nothing happens.
                        if (topic == null || quranReference == null || hadithReference == null) {
                            Utils.showTastyToast(getActivity(), "Unable to share Topic", 3);
                        } else if (topic.isApproved) {
                            // Pages of an earlier share are dropped, since renderPdfPages only appends.
                            pageBitmaps.clear();
                            (new SharePdfTask(this)).execute(new Void[0]);
                        } else {
                            Utils.showTastyToast(getActivity(), "After Approve only u can share topic", 3);
                        }
                    }
                }
            }
        }
    }


    public final void loadTopic(final String topicId) {
        final FirebaseFirestore db = FirebaseFirestore.getInstance();
        // Reads topic/{topicId} once, with no live listener; the result goes to a TopicCallback
        // with 2.
        db.collection("topic").document(topicId).get().addOnCompleteListener(new TopicCallback(this, 2));
    }

    /**
     * Opens the system chooser SharePdfTask built for the page images.
     */
    public final void launchShareChooser(Intent chooser) {
        startActivity(chooser);
    }

    /**
     * Renders every PDF page to a bitmap at screen density, but at most 160 dpi, so an A4 page
     * takes about 10 MB, not the 160 MB of a 640 dpi screen. PDF sizes are in points (1/72 inch),
     * so pixels = points × dpi / 72, e.g. 612 pt at 160 dpi gives 1360 px. Bitmaps are appended to
     * pageBitmaps, so each call adds to what is already there.
     */
    public final void renderPdfPages(File pdfFile) {
        // The renderer and the file are closed when the try ends, whether it succeeds or throws.
        try (
            ParcelFileDescriptor fileDescriptor = ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY);
            PdfRenderer renderer = new PdfRenderer(fileDescriptor)) {
            // This guard keeps the do-while from opening page 0 of a document with no pages.
            if (renderer.getPageCount() > 0) {
                int i = 0;
                do {
                    // PdfRenderer allows only one open page at a time, so each page is closed
                    // before the next one is opened.
                    PdfRenderer.Page page = renderer.openPage(i);
                    int densityDpi = Math.min(getResources().getDisplayMetrics().densityDpi, DisplayMetrics.DENSITY_MEDIUM);
                    // Integer maths truncates: for example, 595 pt at 160 dpi gives 95200 / 72 =
                    // 1322 px.
                    int width = page.getWidth() * densityDpi / 72;
                    int height = densityDpi * page.getHeight() / 72;
                    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    // A new ARGB_8888 bitmap starts transparent, so the white fill gives each page
                    // a white background beneath the rendered content.
                    canvas.drawColor(Color.WHITE);
                    canvas.drawBitmap(bitmap, 0.0F, 0.0F, null);
                    // With a null clip and a null transform, the whole page is scaled to the
                    // bitmap's size.
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    this.pageBitmaps.add(bitmap);
                    page.close();
                    ++i;
                } while(renderer.getPageCount() > i);
            }
        } catch (IOException e) {
            // On IOException the stack trace is printed, and pages already appended stay in
            // pageBitmaps.
            e .printStackTrace();
        }

    }

}
