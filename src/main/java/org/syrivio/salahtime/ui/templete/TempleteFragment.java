/*
 * Collects a template form: class, topic, venue, timings, duration, speaker and date. On submit it
 * validates the fields, rechecks storage write permission, fills a Template and starts a
 * TempleteSaveTask with it. Focusing the date field opens a DatePickerDialog whose result comes
 * back through onDateSet. renderPdf draws the first page of a PDF into pdfBitmap at screen
 * density. The permission dialog appears at creation and again on submit while the permission is
 * missing.
 */
package org.syrivio.salahtime.ui.templete;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;

import org.syrivio.salahtime.R;
import org.syrivio.salahtime.model.Template;
import org.syrivio.salahtime.utils.Utils;

import androidx.databinding.DataBindingUtil;
import unnamed.ClassSpinnerListener;
import unnamed.DialogButtonListeners;
import unnamed.DialogClickListener;
import androidx.core.content.ContextCompat;
import unnamed.Strings;
import unnamed.TempleteBinding;
import unnamed.TempleteSaveTask;
import unnamed.TempleteViewModel;
import unnamed.TimingsSpinnerListener;

public class TempleteFragment extends Fragment implements View.OnClickListener, DatePickerDialog.OnDateSetListener, View.OnFocusChangeListener {

    public TempleteBinding binding;
    /**
     * Position 0 of both spinners counts as no choice; onClick rejects it for the class spinner,
     * and for timings only when the text field is also empty.
     */
    public static final int defaultIndex = 0;
    /**
     * Holds the bitmap from the last successful renderPdf call; null until one succeeds.
     */
    public Bitmap pdfBitmap;

    @Override
    public final View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        TempleteViewModel viewModel = new ViewModelProvider(this).get(TempleteViewModel.class);

        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_templete, container, false);
        binding.submitButton.setOnClickListener(this);
        // A focus listener rather than a click listener opens the picker, so the tap that first
        // focuses the field shows the dialog.
        binding.dateField.setOnFocusChangeListener(this);
        // Prefilling today's date means the date check in onClick passes unless the user clears
        // the field.
        binding.dateField.setText(Utils.getCurrentDate());
        binding.classSpinner.setOnItemSelectedListener(new ClassSpinnerListener(this));
        binding.timingsSpinner.setOnItemSelectedListener(new TimingsSpinnerListener(this));

        // Asks up front, but the user can cancel, so onClick checks the permission again before
        // saving.
        if (ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            showPermissionDialog();
        }
        return binding.getRoot();
    }


    @Override
    public final void onClick(View view) {
        if (binding.submitButton == view) {
            boolean isValid = false;
            // Checks run in this order and stop at the first failure, so only one toast shows at a
            // time. isValid becomes true only when every field passes.
            if (binding.classSpinner.getSelectedItemPosition() == defaultIndex) {
                Utils.showTastyToast(getActivity(), "Select class name", 3);
            } else if (Strings.isEmpty(binding.topicField)) {
                Utils.showTastyToast(getActivity(), "Enter topic name", 3);
            } else if(Strings.isEmpty(binding.venueField)){
                Utils.showTastyToast(getActivity(), "Enter venue", 3);
            }else if (binding.timingsSpinner.getSelectedItemPosition() == defaultIndex && Strings.isEmpty(binding.timingsField)) {
                Utils.showTastyToast(getActivity(), "Enter timings", 3);
            } else if(Strings.isEmpty(binding.durationField)){
                Utils.showTastyToast(getActivity(), "Enter duration", 3);
            }else if (Strings.isEmpty(binding.speakerField)) {
                Utils.showTastyToast(getActivity(), "Enter speaker name", 3);
            } else if (Strings.isEmpty(binding.dateField)) {
                Utils.showTastyToast(getActivity(), "Enter date", 3);
            } else isValid = true;

            if (isValid) {
                // Without the permission nothing is saved; the dialog is shown again and the form
                // stays as it is.
                if (ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    showPermissionDialog();
                    return;
                }
                Template template = new Template();
                template.heading = "Example Institute";
                template.className = binding.classSpinner.getSelectedItem().toString();
                template.topic = binding.topicField.getText().toString();
                // Timings always come from the text field, even when the check passed through the
                // spinner.
                template.timings = binding.timingsField.getText().toString();
                template.venue = binding.venueField.getText().toString();
                template.durations = binding.durationField.getText().toString();
                template.speaker = binding.speakerField.getText().toString();
                template.date = binding.dateField.getText().toString();

              // onClick starts the save task and does nothing after it; it does not wait for a
              // result.
              new TempleteSaveTask(this,template).execute();
            }

        }
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
        // DatePickerDialog gives monthOfYear zero-based (January is 0), and it is passed to
        // Utils.getddMMYYYY unchanged.
        binding.dateField.setText(Utils.getddMMYYYY(dayOfMonth, monthOfYear, year));
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Only gaining focus opens the picker; losing focus does nothing.
        if (hasFocus) {
            Utils.hideKeyboard(getActivity());
            // The picker always opens at today's date, not at the date already in the field.
            final Calendar calendar = Calendar.getInstance();
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int month = calendar.get(Calendar.MONTH);
            int year = calendar.get(Calendar.YEAR);
            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), TempleteFragment.this, year, month, day);
            datePickerDialog.show();

        }
    }

    public final void renderPdf(File file) {

        // The page, the renderer and the file are closed in that order when the try ends, whether it
        // succeeds or throws; PdfRenderer refuses to close while a page is still open.
        try (

            ParcelFileDescriptor fileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);

            PdfRenderer pdfRenderer = new PdfRenderer(fileDescriptor);

            PdfRenderer.Page page = pdfRenderer.openPage(0)) {

            // PDF page sizes are in points, 72 per inch, so multiplying by the screen dpi and
            // dividing by 72 gives pixels. For example, a 595-point-wide page at 420 dpi gives
            // 595*420/72 = 3470 pixels, after integer division drops the fraction.
            int width = page.getWidth() * getResources().getDisplayMetrics().densityDpi / 72;
            int height = page.getHeight() * getResources().getDisplayMetrics().densityDpi / 72;

            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(bitmap);
            // PdfRenderer draws the page without painting a background, so the bitmap is filled
            // white first; otherwise blank areas would stay transparent.
            canvas.drawColor(Color.WHITE);
            canvas.drawBitmap(bitmap, 0, 0, null);

            // With a null clip and a null transform, the whole page is scaled to fill the bitmap.
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            // pdfBitmap is replaced only after a render completes; on IOException it keeps its
            // previous value.
            pdfBitmap = bitmap;

        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * OK goes to a DialogClickListener built with this fragment. Cancel only dismisses, so the
     * permission stays missing and later submits show this dialog again.
     */
    public final void showPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.app_name);
        builder.setMessage("Need permission to create template please allow us to take read and write external store permission");
        builder.setPositiveButton("ok", new DialogClickListener(this, 5));
        builder.setNegativeButton("Cancel", DialogButtonListeners.DISMISS);
        builder.show();
    }

}
