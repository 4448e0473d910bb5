/*
 * Looks up a hadith by collection and number, and shares it. onCreateView inflates the layout and
 * routes both the search and share buttons to onClick, which tells them apart by identity. A valid
 * search clears pageBitmaps, shows a progress dialog and enqueues a REST request that
 * HadithDetailsCallback answers. Sharing needs hadithReference to be non-null and write permission
 * to be granted before HadithShareTask runs. renderPdfPages turns each page of a PDF file into a
 * bitmap and appends it to pageBitmaps.
 */
package org.syrivio.salahtime.ui.hadith_search;

import android.Manifest;
import android.app.AlertDialog;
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

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.button.MaterialButton;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.syrivio.salahtime.R;
import org.syrivio.salahtime.model.HadithReference;
import org.syrivio.salahtime.restapis.ApiClient;
import org.syrivio.salahtime.utils.Utils;

import androidx.databinding.DataBindingUtil;
import unnamed.DialogButtonListeners;
import unnamed.DialogClickListener;
import unnamed.FragmentHadithSearchBinding;
import unnamed.HadithDetailsCallback;
import unnamed.HadithShareTask;
import kotlin.jvm.internal.Intrinsics;
import unnamed.HadithSearchViewModel;
import androidx.core.content.ContextCompat;

public final class HadithSearchFragment extends Fragment implements View.OnClickListener {
   /**
    * Set once in onCreateView. Each later read raises an uninitialized-property error if it is
    * null, and the throw null after that call is never reached.
    */
   public FragmentHadithSearchBinding binding;
   public HadithReference hadithReference;
   /**
    * Cleared before each search and each share, and filled in page order by renderPdfPages.
    */
   public ArrayList<Bitmap> pageBitmaps;

   public HadithSearchFragment() {
      this.pageBitmaps = new ArrayList<>();
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      HadithSearchViewModel searchViewModel = new ViewModelProvider(this).get(HadithSearchViewModel.class);
      LayoutInflater layoutInflater = this.getLayoutInflater();
      // Inflated with no parent, so layout_ attributes on the layout's root are not resolved here.
      FragmentHadithSearchBinding searchBinding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_hadith_search, null, false);
      Intrinsics.checkNotNullExpressionValue(searchBinding, "inflate(layoutInflater)");
      this.binding = searchBinding;
      searchBinding.searchButton.setOnClickListener(this);
      FragmentHadithSearchBinding shareBinding = this.binding;
      if (shareBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("bindHadithSearch");
         throw null;
      }
      shareBinding.shareButton.setOnClickListener(this);
      ViewDataBinding rootBinding = this.binding;
      if (rootBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("bindHadithSearch");
         throw null;
      }
      return rootBinding.getRoot();
   }

   @Override
   public final void onClick(View view) {
      FragmentHadithSearchBinding searchBinding = this.binding;
      if (searchBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("bindHadithSearch");
         throw null;
      }
      MaterialButton searchButton = searchBinding.searchButton;
      if (searchButton == view) {
         // Position 0 counts as no collection chosen.
         if (searchBinding.hadithSpinner.getSelectedItemPosition() == 0) {
            Utils.showTastyToast(this.getActivity(), "Select hadith name", 3);
         } else {
            FragmentHadithSearchBinding inputBinding = this.binding;
            if (inputBinding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("bindHadithSearch");
               throw null;
            }
            // Only an empty field is rejected here, so whitespace passes; the text must still
            // parse as an int at the parseInt call below.
            if (String.valueOf(inputBinding.hadithNumberInput.getText()).length() == 0) {
               Utils.showTastyToast(this.getActivity(), "Enter hadith number", 3);
            } else {
               ArrayList<Bitmap> bitmaps = this.pageBitmaps;
               if (bitmaps != null) {
                  bitmaps.clear();
               }

               Utils.hideKeyboard(this.requireActivity());
               Utils.showProgressDialog(this.requireContext(), "Please wait");
               FragmentHadithSearchBinding nameBinding = this.binding;
               if (nameBinding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("bindHadithSearch");
                  throw null;
               }

               String hadithName = nameBinding.hadithSpinner.getSelectedItem().toString();
               FragmentHadithSearchBinding numberBinding = this.binding;
               if (numberBinding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("bindHadithSearch");
                  throw null;
               }

               // Integer.parseInt gives 42 for "42". Text it rejects, such as "4 2" or a value
               // above 2147483647, throws NumberFormatException out of this click handler.
               int hadithNumber = Integer.parseInt(String.valueOf(numberBinding.hadithNumberInput.getText()));
               // The request runs asynchronously, and the callback receives this fragment so it
               // can handle the response.
               ApiClient.getHadithClient().createService().getHadithDetails(hadithName, hadithNumber).enqueue(new HadithDetailsCallback(this));
            }
         }
      } else if (Intrinsics.areEqual(searchBinding.shareButton, view)) {
         // A null reference means nothing has been loaded to share, which leads to the toast
         // below.
         if (this.hadithReference != null) {
            // Without the permission, the user is shown a dialog and this click shares nothing.
            if (ContextCompat.checkSelfPermission(this.requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
               AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity());
               builder.setTitle(R.string.app_name);
               builder.setMessage("Need permission to create template please allow us to take read and write external store permission");
               builder.setPositiveButton("ok", new DialogClickListener(this, 2));
               builder.setNegativeButton("Cancel", DialogButtonListeners.CANCEL);
               builder.show();
               return;
            }

            // Cleared so the list starts empty before the share task runs.
            ArrayList<Bitmap> bitmaps = this.pageBitmaps;
            if (bitmaps != null) {
               bitmaps.clear();
            }

            (new HadithShareTask(this)).execute(new Void[0]);
         } else {
            Utils.showTastyToast(this.getActivity(), "Noting to share", 3);
         }
      }
   }

   /**
    * Opens the file read-only and renders each page into its own ARGB_8888 bitmap sized for the
    * screen density. PDF sizes are in points, 72 per inch, so a 612×792 point page at 480 dpi
    * gives 612×480/72 = 4080 by 792×480/72 = 5280 pixels. Multiplying before dividing leaves
    * integer truncation to the last step.
    */
   public final void renderPdfPages(File file) {
      // The renderer and the file are closed when the try ends, whether it succeeds or throws.
      try (
         ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
         PdfRenderer renderer = new PdfRenderer(descriptor)) {
         // A file with no pages leaves pageBitmaps as it was.
         if (renderer.getPageCount() > 0) {
            int pageCount = renderer.getPageCount();
            for (int pageIndex = 0; pageIndex < pageCount; pageIndex++) {
               PdfRenderer.Page page = renderer.openPage(pageIndex);
               Bitmap bitmap = Bitmap.createBitmap(this.getResources().getDisplayMetrics().densityDpi * page.getWidth() / 72,
                       this.getResources().getDisplayMetrics().densityDpi * page.getHeight() / 72, Bitmap.Config.ARGB_8888);
               Canvas canvas = new Canvas(bitmap);
               // Opaque white, so transparent areas of the page come out white instead of clear.
               canvas.drawColor(Color.WHITE);
               canvas.drawBitmap(bitmap, 0.0F, 0.0F, null);
               // A null clip and a null transform make the page fill the whole bitmap, scaled to
               // its size.
               page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
               ArrayList<Bitmap> bitmaps = this.pageBitmaps;
               if (bitmaps != null) {
                  bitmaps.add(bitmap);
               }

               // PdfRenderer allows only one open page at a time, so each page is closed before
               // the next openPage.
               page.close();
            }
         }
      } catch (IOException exception) {
         // The error is only printed; the method returns normally and pageBitmaps keeps whatever
         // was already added.
         exception.printStackTrace();
      }

   }
}
