/*
 * Collects a student's name and mobile number and writes them, with the signed-in user's id, as a
 * new Firestore document. Each time the view is created without the contacts permission, an
 * explanation dialog is shown first. The save button's listener is a ClickDispatcher built with
 * this fragment and code 4, and the write's completion goes to a TaskCallback tagged
 * STUDENT_ADDED.
 */
package org.syrivio.salahtime.ui.add_student;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;

import org.syrivio.salahtime.R;
import org.syrivio.salahtime.model.Student;
import org.syrivio.salahtime.utils.Utils;

import unnamed.ClickDispatcher;
import unnamed.DialogButtonListeners;
import unnamed.DialogClickListener;
import unnamed.FragmentStudentBinding;
import unnamed.Strings;
import unnamed.TaskCallback;

/**
 * Adds a student (name and mobile number) to the "student" collection that the attendance screen
 * lists.
 */
public class AddStudentFragment extends Fragment implements View.OnClickListener {

    /**
     * Kind of TaskCallback that reports an added student.
     */
    private static final int STUDENT_ADDED = 4;

    /**
     * Assigned in onCreateView; onClick reads both inputs through it.
     */
    public FragmentStudentBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_student, container, false);
        binding.saveButton.setOnClickListener(new ClickDispatcher(this, 4));
        // Checked on every view creation, so the dialog returns each time the screen is rebuilt
        // while the permission is still denied.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            showPermissionDialog();
        }
        return binding.getRoot();
    }

    @Override
    public void onClick(View view) {
        // The name is checked before the number, so with both empty only the name message shows.
        if (Strings.isEmpty(binding.nameInput)) {
            Utils.showTastyToast(getActivity(), "Enter student name", 3);
        } else if (Strings.isEmpty(binding.detailInput)) {
            Utils.showTastyToast(getActivity(), "Enter mobile number", 3);
        } else {
            Student student = new Student();
            student.name = binding.nameInput.getText().toString().trim();
            student.mobileNo = binding.detailInput.getText().toString().trim();
            FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
            // With nobody signed in the student is still saved, with a null userId.
            student.userId = user != null ? user.getUid() : null;
            Utils.showProgressDialog(requireContext(), "Please wait");
            // add() lets Firestore generate the document id; the complete listener fires on
            // success and on failure alike.
            FirebaseFirestore.getInstance().collection("student").add(student)
                    .addOnCompleteListener(new TaskCallback(this, STUDENT_ADDED));
        }
    }

    /**
     * Explains why the contacts permission is asked for; OK goes on to the request.
     */
    public final void showPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setTitle(R.string.app_name);
        builder.setMessage("Need permission to read contacts to add the student's mobile number");
        builder.setPositiveButton("ok", new DialogClickListener(this, 0));
        builder.setNegativeButton("Cancel", DialogButtonListeners.DISMISS);
        builder.show();
    }
}
