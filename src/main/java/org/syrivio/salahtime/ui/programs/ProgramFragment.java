/*
 * Lists programs dated from now on, read from Firestore. Users whose stored role is non-empty and
 * not "user" also see an admin area with gallery, camera and link buttons. onCreateView inflates
 * and stores the binding, sets the admin area's visibility, starts the program query, registers
 * the gallery and camera result launchers, builds a camera file URI and wires the three buttons.
 * The launchers, URIs, binding, animator and duration are public fields, and the listener,
 * callback and action classes receive this fragment.
 */
package org.syrivio.salahtime.ui.programs;

import android.animation.Animator;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.firestore.Filter;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;

import java.io.File;
import java.util.Calendar;
import java.util.Date;

import org.syrivio.salahtime.utils.AppPreference;
import org.syrivio.salahtime.utils.Utils;

import unnamed.ImageClickListener;
import unnamed.ImageResultCallback;
import unnamed.ImageResultContract;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ProgramAdapter;
import unnamed.ProgramBinding;
import unnamed.ProgramResultHandler;
import unnamed.ProgramViewModel;
import androidx.activity.result.ActivityResultLauncher;

public final class ProgramFragment extends Fragment {

    public ProgramAdapter adapter;

    public ProgramBinding binding;

    /**
     * The poster expansion that is running, kept so a new one can cancel it.
     */
    public Animator expandAnimator;

    /**
     * In milliseconds, from the platform's short animation time.
     */
    public int animationDuration;


    /**
     * Content URI for a timestamped PNG path under the app's files directory, set again each time
     * the view is created.
     */
    public Uri cameraImageUri;
    public Uri galleryImageUri;
    public ActivityResultLauncher galleryLauncher;
    public ActivityResultLauncher cameraLauncher;

    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ProgramViewModel viewModel = new ViewModelProvider(this).get(ProgramViewModel.class);

        // Inflate the layout for this fragment
        ProgramBinding bindPrograms = DataBindingUtil.inflate(getLayoutInflater(),
                org.syrivio.salahtime.R.layout.fragment_programs, null, false);
        Intrinsics.checkNotNullExpressionValue(bindPrograms, "inflate(layoutInflater)");
        binding = bindPrograms;

        AppPreference prefs = AppPreference.Companion.getInstance();
        String role = prefs != null ? prefs.getString(AppPreference.Key.ROLE) : null;
        // The admin view is shown only when the preference store exists and the role is non-empty
        // and not exactly "user"; a missing store, a null or empty role, or "user" leaves the
        // layout's own visibility.
        if (!(role == null ||
                !(role.length() > 0))) {
            if (!Intrinsics.areEqual(role, "user")) {
                bindPrograms = binding;
                Intrinsics.checkNotNull(bindPrograms);
                bindPrograms.adminView.setVisibility(View.VISIBLE);
            }
        }
        loadPrograms();
        // Registered inside onCreateView, before the fragment is started, as the Activity Result
        // API requires.
        galleryLauncher = registerForActivityResult(
                new ImageResultContract(0),
                 new ImageResultCallback(this, 0)
        );
        // Create a file to store the camera image
        File imagePath = new File(requireActivity().getFilesDir(), "salah_program_images");
        // The directory is created on first use and reused afterwards; the result of mkdirs is not
        // checked.
        if (!imagePath.exists()) {
            imagePath.mkdirs();
        }
        // The current time in milliseconds gives each view creation a new file name; only the path
        // is built here, and no file is written.
        File newFile = new File(imagePath, Calendar.getInstance().getTimeInMillis() + ".png");
        // getUriForFile throws IllegalArgumentException unless this authority matches a
        // FileProvider declared in the manifest whose paths cover this directory.
        cameraImageUri = FileProvider.getUriForFile(requireActivity(), "org.example.salahtime.fileprovider", newFile);


        cameraLauncher = registerForActivityResult(
                new ImageResultContract(1),
                new ImageResultCallback(this, 1)
        );

        bindPrograms = binding;
        Intrinsics.checkNotNull(bindPrograms);
        // The integer tells ImageClickListener which button it serves: 0 for gallery, 1 for camera
        // and 2 for link; gallery and camera match the modes given to the launchers above.
        bindPrograms.galleryButton.setOnClickListener((new ImageClickListener(this, 0)));
        bindPrograms = binding;
        Intrinsics.checkNotNull(bindPrograms);
        bindPrograms.cameraButton.setOnClickListener((new ImageClickListener(this, 1)));
        bindPrograms = binding;
        Intrinsics.checkNotNull(bindPrograms);
        bindPrograms.linkButton.setOnClickListener((new ImageClickListener(this, 2)));
        animationDuration = getResources().getInteger(android.R.integer.config_shortAnimTime);

        ViewDataBinding rootBinding = binding;
        Intrinsics.checkNotNull(rootBinding);
        View root = rootBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "bindPrograms.root");
        return root;
    }

    public final void loadPrograms() {
        // When offline, nothing is fetched and no message is shown, so the list keeps its current
        // contents.
        if (!Utils.isNetworkAvailable(requireActivity())) {
            return;
        }
        Utils.showProgressDialog(requireActivity(), null);
        Query programTable = FirebaseFirestore.getInstance().collection("program_table");
        Query filteredQuery =
                programTable.where(Filter.greaterThanOrEqualTo("programDate", new Date()));
        // Descending order puts the furthest-off program first; Firestore needs the first orderBy
        // to be on the field that carries the inequality filter, and this one is.
        Query orderedQuery = filteredQuery.orderBy("programDate", Query.Direction.DESCENDING);
        // Mode 0 marks this as the load result, apart from the delete's mode 1.
        orderedQuery.get().addOnCompleteListener(new ProgramResultHandler(this, 0));
    }

}
