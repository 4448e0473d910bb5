/*
 * Looks up a Quran verse by surah and ayah and prepares the result for sharing as page images. The
 * search button checks that a surah is chosen and an ayah number entered, takes the surah number
 * from the digits of the spinner label, and queues a request for /v1/ayah/surah:verse whose result
 * goes to AyahDetailsCallback. The share button needs quranReference to be set and storage
 * permission granted, and then empties bitmaps and starts a PdfRenderTask. renderPdfToBitmaps
 * appends every page of a PDF file to bitmaps, the list that both buttons clear first.
 */
package org.syrivio.salahtime.ui.ayat_search;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.regex.Pattern;

import org.syrivio.salahtime.R;
import org.syrivio.salahtime.model.QuranReference;
import org.syrivio.salahtime.restapis.ApiClient;
import org.syrivio.salahtime.utils.Utils;

import unnamed.DialogClickListener;
import kotlin.jvm.internal.Intrinsics;
import unnamed.DialogButtonListeners;
import unnamed.AyahDetailsCallback;
import androidx.core.content.ContextCompat;
import unnamed.FragmentAyatSearchBinding;
import unnamed.PdfRenderTask;
import unnamed.AyatSearchViewModel;

public final class AyatSearchFragment extends Fragment implements View.OnClickListener {
    public FragmentAyatSearchBinding binding;
    public ArrayList<Bitmap> bitmaps = new ArrayList<>();
    public QuranReference quranReference;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        new ViewModelProvider(this).get(AyatSearchViewModel.class);
        FragmentAyatSearchBinding ayatSearchBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_ayat_search, null, false);
        Intrinsics.checkNotNullExpressionValue(ayatSearchBinding, "inflate(layoutInflater)");
        this.binding = ayatSearchBinding;
        ayatSearchBinding.btnSearch.setOnClickListener(this);
        FragmentAyatSearchBinding shareBinding = this.binding;
        if (shareBinding != null) {
            shareBinding.btnShare.setOnClickListener(this);
            return shareBinding.getRoot();
        }
        // A null binding here ends in an UninitializedPropertyAccessException. The throw null
        // after it is never reached and only lets the method end without a return value. The same
        // pattern guards every later read of binding.
        Intrinsics.throwUninitializedPropertyAccessException("bindAyatSearch");
        throw null;
    }

    @Override
    public final void onClick(View view) {
        FragmentAyatSearchBinding searchBinding = this.binding;
        if (searchBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bindAyatSearch");
            throw null;
        }
        if (Intrinsics.areEqual(searchBinding.btnSearch, view)) {
            FragmentAyatSearchBinding surahBinding = this.binding;
            if (surahBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bindAyatSearch");
                throw null;
            }
            // Position 0 counts as no surah chosen.
            if (surahBinding.spinnerSurah.getSelectedItemPosition() == 0) {
                Utils.showTastyToast(getActivity(), "Select surah", 3);
                return;
            }
            FragmentAyatSearchBinding ayatNumberBinding = this.binding;
            if (ayatNumberBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bindAyatSearch");
                throw null;
            }
            // Only an empty field is caught here; other text that is not a number reaches parseInt
            // below.
            if (String.valueOf(ayatNumberBinding.etAyatNumber.getText()).length() == 0) {
                Utils.showTastyToast(getActivity(), "Enter ayat number", 3);
                return;
            }
            // Clearing before the request keeps pages from an earlier result out of the new one.
            ArrayList<Bitmap> pages = this.bitmaps;
            if (pages != null) {
                pages.clear();
            }
            Utils.hideKeyboard(requireActivity());
            // The progress dialog is still open when this method returns, while the request is in
            // flight.
            Utils.showProgressDialog(requireContext(), "Please wait");

            Pattern nonDigits = Pattern.compile("[^0-9]");
            Intrinsics.checkNotNullExpressionValue(nonDigits, "compile(pattern)");
            FragmentAyatSearchBinding surahLabelBinding = this.binding;
            if (surahLabelBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bindAyatSearch");
                throw null;
            }
            String surahLabel = surahLabelBinding.spinnerSurah.getSelectedItem().toString();
            Intrinsics.checkNotNullParameter(surahLabel, "input");
            // Every non-digit is removed from the label, so a label such as "12 Yusuf" becomes
            // "12", and digits that are split apart are joined together. A label with no digits
            // leaves nothing to parse, and parseInt then throws a NumberFormatException.
            String surahDigits = nonDigits.matcher(surahLabel).replaceAll("");
            Intrinsics.checkNotNullExpressionValue(surahDigits, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
            final int surah = Integer.parseInt(surahDigits);
            Log.d("AyatSearchFragment", "getAyatDetails: " + surah);
            FragmentAyatSearchBinding verseBinding = this.binding;
            if (verseBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bindAyatSearch");
                throw null;
            }
            // Text such as "255" parses to 255; anything parseInt cannot read as an int, including
            // values above 2147483647, throws a NumberFormatException.
            final int verse = Integer.parseInt(String.valueOf(verseBinding.etAyatNumber.getText()));
            // With surah 2 and verse 255, the path is "/v1/ayah/2:255"; both numbers are also
            // handed to the callback.
            ApiClient.getQuranicClient().createService().getAyahDetails("/v1/ayah/" + surah + ':' + verse).enqueue(new AyahDetailsCallback(this, surah, verse));
            return;
        }
        FragmentAyatSearchBinding shareBinding = this.binding;
        if (shareBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bindAyatSearch");
            throw null;
        } else if (Intrinsics.areEqual(shareBinding.btnShare, view)) {
            // quranReference stays null until something assigns it, so pressing share before any
            // result only shows a toast.
            if (this.quranReference == null) {
                Utils.showTastyToast(getActivity(), "Noting to share", 3);
            } else if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
                dialog.setTitle(R.string.app_name);
                dialog.setMessage("Need permission to create template please allow us to take read and write external store permission");
                // Only the positive button's listener is built around this fragment; Cancel uses a
                // shared listener.
                dialog.setPositiveButton("ok", new DialogClickListener(this, 1));
                dialog.setNegativeButton("Cancel", DialogButtonListeners.ayatSearchCancel);
                dialog.show();
            } else {
                ArrayList<Bitmap> pages = this.bitmaps;
                if (pages != null) {
                    pages.clear();
                }
                // bitmaps is emptied just before the task starts, so the list is empty when the
                // task runs.
                new PdfRenderTask(this).execute(new Void[0]);
            }
        }
    }

    public final void renderPdfToBitmaps(File pdfFile) {
        // The renderer and the file are closed when the try ends, whether it succeeds or throws.
        try (
            ParcelFileDescriptor fileDescriptor = ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY);
            PdfRenderer pdfRenderer = new PdfRenderer(fileDescriptor)) {
            if (pdfRenderer.getPageCount() > 0) {
                int pageCount = pdfRenderer.getPageCount();
                for (int i = 0; i < pageCount; i++) {
                    PdfRenderer.Page page = pdfRenderer.openPage(i);
                    // Unlike the attendance screen, this scales by the full screen density. A 612
                    // by 792 point page at 480 dpi becomes 4080 by 5280 pixels, which is about 86
                    // MB at 4 bytes per pixel.
                    int width = page.getWidth() * getResources().getDisplayMetrics().densityDpi / 72;
                    int height = page.getHeight() * getResources().getDisplayMetrics().densityDpi / 72;
                    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    // White is painted first because render draws over the existing pixels, and
                    // transparent parts of the page would otherwise stay transparent.
                    canvas.drawColor(Color.WHITE);
                    canvas.drawBitmap(bitmap, 0, 0, null);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);

                    ArrayList<Bitmap> pages = this.bitmaps;
                    if (pages != null) {
                        pages.add(bitmap);
                    }
                    // The page must be closed before the loop opens the next one, because
                    // PdfRenderer keeps only one page open at a time.
                    page.close();
                }
            }
        } catch (IOException e) {
            // An IOException is printed and the method returns, keeping whatever pages were
            // already added.
            e.printStackTrace();
        }
    }
}
