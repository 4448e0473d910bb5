/*
 * Records one day's attendance for students loaded from the Firestore "student" collection.
 * onCreateView asks for storage permission if it is missing, shows today's date, wires the date
 * label and the submit button, and starts the student query. onClick either opens a date picker,
 * whose choice onDateSet writes back to the label, or on submit turns the adapter's list into an
 * Attendance with present and absent lists and adds it to the "attendance" collection.
 * renderPdfToBitmaps separately turns each page of a PDF file into a bitmap appended to
 * pageBitmaps.
 */
package org.syrivio.salahtime.ui.attendence;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;

import org.syrivio.salahtime.R;
import org.syrivio.salahtime.model.Attendance;
import org.syrivio.salahtime.model.Student;
import org.syrivio.salahtime.utils.Utils;

import unnamed.StudentAdapter;
import unnamed.FirestoreSuccessListener;
import unnamed.DialogOkListener;
import unnamed.IndexedViewClickListener;
import unnamed.AttendanceViewModel;
import unnamed.DialogButtonListeners;
import com.google.gson.Gson;
import unnamed.FragmentAttendenceBinding;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import unnamed.FirestoreFailureListener;

public class AttendenceFragment extends Fragment implements StudentAdapter.StudentAdapterListener, View.OnClickListener, DatePickerDialog.OnDateSetListener {
    public Attendance attendance;
    public FragmentAttendenceBinding binding;
    public StudentAdapter studentAdapter;
    public ArrayList<Bitmap> pageBitmaps = new ArrayList<>();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        AttendanceViewModel viewModel = new ViewModelProvider(this).get(AttendanceViewModel.class);
        binding = DataBindingUtil.bind(inflater.inflate(R.layout.fragment_attendence, viewGroup, false));

        // The permission check only shows a dialog; the rest of the view is built whatever the
        // user answers.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            showPermissionDialog();
        }

        binding.tvDate.setText(Utils.getCurrentDt());

        binding.tvDate.setOnClickListener(new IndexedViewClickListener(this, 0));

        binding.btnSubmit.setOnClickListener(new IndexedViewClickListener(this, 1));

        // With a lifecycle owner set, LiveData used in the layout's bindings updates only while
        // the fragment's view is alive.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // Students are requested ordered by "name". Submit reads studentAdapter, so it does nothing
        // until they have arrived.
        FirebaseFirestore.getInstance().collection("student").orderBy("name", Query.Direction.ASCENDING).get().addOnSuccessListener(new FirestoreSuccessListener(this, 0));

        return binding.getRoot();
    }

    @Override
    public final void onClick(View view) {
        // Views are matched by identity against the binding's own views, so any other view passed
        // in is ignored.
        if (view == binding.tvDate) {
            Calendar cal = Calendar.getInstance();
            int day = cal.get(Calendar.DAY_OF_MONTH);
            // Calendar.MONTH is zero-based, with January as 0, which is the form DatePickerDialog
            // takes and onDateSet later receives.
            int month = cal.get(Calendar.MONTH);
            int year = cal.get(Calendar.YEAR);
            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), this, year, month, day);
            datePickerDialog.show();
        } else if (view == binding.btnSubmit && studentAdapter != null) {
            ArrayList<String> presentStdId = new ArrayList<>();
            ArrayList<String> presentStdName = new ArrayList<>();
            ArrayList<String> absentStdId = new ArrayList<>();
            ArrayList<String> absentStdName = new ArrayList<>();
            int presentCnt = 0;
            int absentCnt = 0;
            // Each student lands in exactly one group. A null entry counts as absent with an empty
            // name and id, so the id and name lists stay in step and presentCount plus absentCount
            // equals totalCount. With 3 students of whom 2 are present, the counts are 2, 1 and 3.
            for (int i = 0; i < studentAdapter.studentList.size(); i++) {
                Student student = studentAdapter.studentList.get(i);
                if (student != null && student.isPresent) {
                    presentCnt++;
                    presentStdName.add(student.name);
                    presentStdId.add(student.userId);
                } else {
                    absentCnt++;
                    absentStdName.add(student != null ? student.name : "");
                    absentStdId.add(student != null ? student.userId : "");
                }
            }

            attendance = new Attendance();
            attendance.totalCount = studentAdapter.studentList.size();
            attendance.presentStdId = presentStdId;
            attendance.presentStdName = presentStdName;
            attendance.absentStdId = absentStdId;
            attendance.absentStdName = absentStdName;
            attendance.presentCount = presentCnt;
            attendance.absentCount = absentCnt;
            // The date comes from the label, so it is today's date unless another one was picked.
            attendance.attendanceDtStr = binding.tvDate.getText().toString();
            // getCurrentUser returns null when nobody is signed in, and getUid then throws a
            // NullPointerException before anything is sent.
            attendance.userId = FirebaseAuth.getInstance().getCurrentUser().getUid();
            Log.d("AttendenceFragment", "addAttendance: " + new Gson().toJson(attendance));
            Utils.showProgressDialog(getActivity(), "Please wait");
            // add stores a new document with a generated id each time, so submitting twice for one
            // date yields two documents.
            FirebaseFirestore.getInstance().collection("attendance").add(attendance).addOnSuccessListener(new FirestoreSuccessListener(this, 1)).addOnFailureListener(new FirestoreFailureListener(this, 2));
        }
    }

    public final void showPermissionDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Need permission to create template please allow us to take read and write external store permission");
        dialog.setPositiveButton("ok", new DialogOkListener(this, 1));
        dialog.setNegativeButton("Cancel", DialogButtonListeners.attendanceCancel);
        dialog.show();
    }

    /**
     * Pages are appended to pageBitmaps without clearing it first, so a second call adds another
     * copy of every page after the first set.
     */
    public final void renderPdfToBitmaps(File pdfFile) {
        // The renderer and the file are closed when the try ends, whether it succeeds or throws.
        try (
            ParcelFileDescriptor fileDescriptor = ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY);
            PdfRenderer pdfRenderer = new PdfRenderer(fileDescriptor)) {
            if (pdfRenderer.getPageCount() > 0) {
                for (int i = 0; i < pdfRenderer.getPageCount(); i++) {
                    PdfRenderer.Page page = pdfRenderer.openPage(i);
                    // PDF page sizes are in points, 72 per inch, so scaling by densityDpi/72 gives
                    // pixels. For example, a 612-point page at 160 dpi becomes 612*160/72 = 1360
                    // px. Multiplying first avoids losing precision in integer division. At most
                    // 160 dpi is used, so a page takes about 10 MB however dense the screen.
                    int width = page.getWidth() * Math.min(getResources().getDisplayMetrics().densityDpi, DisplayMetrics.DENSITY_MEDIUM) / 72;
                    int height = page.getHeight() * Math.min(getResources().getDisplayMetrics().densityDpi, DisplayMetrics.DENSITY_MEDIUM) / 72;
                    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    // The bitmap is painted white first because render draws the page over the
                    // existing pixels, and areas the page leaves transparent would otherwise stay
                    // transparent.
                    canvas.drawColor(Color.WHITE);
                    canvas.drawBitmap(bitmap, 0, 0, null);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);

                    pageBitmaps.add(bitmap);
                    // PdfRenderer allows only one open page at a time, so each page is closed
                    // before the next openPage.
                    page.close();
                }
            }
        } catch (IOException e) {
            // On an IOException the stack trace is printed and the method returns; any pages
            // already added stay in pageBitmaps.
            e.printStackTrace();
        }
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // The month arrives zero-based from the picker and is passed on unchanged.
        binding.tvDate.setText(Utils.getddMMYYYY(dayOfMonth, month, year));
    }
}
