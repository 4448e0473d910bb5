/*
 * For an AttendenceFragment, this task builds an attendance report PDF off the main thread and
 * shares its pages as JPEG images. onPreExecute shows a progress dialog that cannot be cancelled.
 * doInBackground writes the PDF from the fragment's title text, attendance counts and adapter
 * students, then calls renderPdfToBitmaps to fill the fragment's pageBitmaps. onPostExecute
 * dismisses the dialog, saves each page bitmap as a new media image and opens a share chooser with
 * their URIs. pageBitmaps is the only state passed between the background and UI phases, and every
 * phase reads the fragment's activity.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import org.syrivio.salahtime.R;
import org.syrivio.salahtime.model.Student;
import org.syrivio.salahtime.ui.attendence.AttendenceFragment;
import org.syrivio.salahtime.utils.Utils;

public final class PdfShareTask extends AsyncTask<Void, Void, Void> {
  /**
   * It is created in onPreExecute, which runs before onPostExecute dismisses it.
   */
  public ProgressDialog progressDialog;
  public final AttendenceFragment attendanceFragment;

  public PdfShareTask(AttendenceFragment fragment) {
    super();
    this.attendanceFragment = fragment;
  }

  @Override
  public final Void doInBackground(Void... voids) {
    AttendenceFragment fragment = this.attendanceFragment;
    // Declared outside the try so that the failure path can close the file stream.
    FileOutputStream pdfStream = null;

    try {
      Document pdfDocument = new Document();
      Font titleStyle = new Font();
      titleStyle.setStyle(Font.BOLDITALIC);
      titleStyle.setColor(new BaseColor(fragment.getResources().getColor(R.color.colorPrimary)));
      titleStyle.setSize(18f);
      fragment.getResources().getColor(android.R.color.black);

      Font headerStyle = new Font();
      headerStyle.setStyle(Font.BOLD);
      headerStyle.setColor(new BaseColor(fragment.getResources().getColor(R.color.colorPrimary)));

      // Reports are written to a my_images folder under internal files storage, which is created
      // on first use.
      File outputDir = new File(fragment.getActivity().getFilesDir(), "my_images");
      if (!outputDir.exists()) {
        outputDir.mkdirs();
      }

      // The name is the current date's toString plus .pdf, so each run writes a new file.
      File file = new File(outputDir, Calendar.getInstance().getTime().toString() + ".pdf");
      pdfStream = new FileOutputStream(file);
      // The writer is attached, and the page size and margins are set, before open, so everything
      // added afterwards goes to the stream on A4 pages with 36-point margins.
      PdfWriter.getInstance(pdfDocument, pdfStream);
      pdfDocument.setPageSize(PageSize.A4);
      pdfDocument.setMargins(36f, 36f, 36f, 36f);
      pdfDocument.open();
      pdfDocument.newPage();

      // The launcher icon is re-encoded as PNG bytes for Image.getInstance and scaled to fit
      // within 70 by 70 points.
      Bitmap drawableBitmap = ((BitmapDrawable) fragment.getResources().getDrawable(R.drawable.launcher_icon)).getBitmap();
      ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
      drawableBitmap.compress(Bitmap.CompressFormat.PNG, 100, byteStream);
      Image imageElement = Image.getInstance(byteStream.toByteArray());
      imageElement.setAlignment(Image.MIDDLE);
      imageElement.scaleToFit(70f, 70f);

      Paragraph headerText = new Paragraph("Madarsa Rahmania", titleStyle);
      headerText.setAlignment(Element.ALIGN_CENTER);

      String attendanceTitle = fragment.binding.titleText.getText().toString() + " Attendance";
      Paragraph classroomText = new Paragraph(attendanceTitle, titleStyle);
      classroomText.setAlignment(Element.ALIGN_CENTER);

      Paragraph totalCountText = new Paragraph("Total Count: " + fragment.attendance.totalCount, headerStyle);
      totalCountText.setAlignment(Element.ALIGN_LEFT);

      Paragraph presentCountText = new Paragraph("Present Count: " + fragment.attendance.presentCount, headerStyle);
      presentCountText.setAlignment(Element.ALIGN_LEFT);

      Paragraph absentCountText = new Paragraph("Absent Count: " + fragment.attendance.absentCount, headerStyle);
      absentCountText.setAlignment(Element.ALIGN_LEFT);

      pdfDocument.add(headerText);
      pdfDocument.add(classroomText);
      pdfDocument.add(totalCountText);
      pdfDocument.add(presentCountText);
      pdfDocument.add(absentCountText);

      // With two columns, cells fill in pairs: first a header row, then one name and status row
      // per student in adapter order.
      PdfPTable table = new PdfPTable(2);
      table.addCell("Name");
      table.addCell("Attendance");

      for (Student student : fragment.studentAdapter.studentList) {
        // Rows for present students are shaded light gray, while absent students get plain cells.
        if (student.isPresent) {
          Phrase phrase = new Phrase(student.name);
          PdfPCell cell = new PdfPCell(phrase);
          cell.setBackgroundColor(BaseColor.LIGHT_GRAY);
          table.addCell(cell);

          Phrase presentPhrase = new Phrase("Present");
          PdfPCell presentCell = new PdfPCell(presentPhrase);
          presentCell.setBackgroundColor(BaseColor.LIGHT_GRAY);
          table.addCell(presentCell);
        } else {
          table.addCell(student.name);
          table.addCell("Absent");
        }
      }

      pdfDocument.add(table);

      Paragraph presentedByText = new Paragraph("Presented By", titleStyle);
      presentedByText.setAlignment(Element.ALIGN_CENTER);

      Paragraph madarsaText = new Paragraph("Madarsa Rahmania", titleStyle);
      madarsaText.setAlignment(Element.ALIGN_CENTER);
      pdfDocument.add(presentedByText);
      pdfDocument.add(madarsaText);

      // Closing finishes writing the PDF, so it must come before renderPdfToBitmaps reads the
      // file.
      pdfDocument.close();
      fragment.renderPdfToBitmaps(file);
    } catch (Exception e) {
      e.printStackTrace();
      // No pages are shared from a report that failed. Closing the document is skipped, so its
      // file is closed here.
      fragment.pageBitmaps.clear();
      try {
        if (pdfStream != null) pdfStream.close();
      } catch (IOException ignored) {
      }
    }
    return null;
  }

  @Override
  public final void onPostExecute(Void voids) {
    super.onPostExecute(voids);
    // The dialog is dismissed only while the activity is not finishing.
    if (!this.attendanceFragment.getActivity().isFinishing()) {
      progressDialog.dismiss();
    }

    AttendenceFragment fragment = this.attendanceFragment;

    ArrayList<Bitmap> pageBitmaps = fragment.pageBitmaps;
    // An empty pageBitmaps, as a failed build leaves it, ends with a toast instead of a share.
    if (pageBitmaps.isEmpty()) {
      Utils.showTastyToast(fragment.getActivity(), "Unable to share attendance try again later", 3);
      return;
    }
    Intent shareIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
    shareIntent.setType("image/jpeg");

    // The same ContentValues are reused for every page, so each inserted image is titled 'title'.
    ContentValues values = new ContentValues();
    values.put(MediaStore.Images.Media.TITLE, "title");
    values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");

    ArrayList<Uri> urisToShare = new ArrayList<>();

    Iterator<Bitmap> iterator = pageBitmaps.iterator();
    while (iterator.hasNext()) {
      Bitmap bitmaps = iterator.next();
      // Each page gets its own new media entry. A page whose insert or write fails is left out of
      // the share list, and the loop moves on to the next page.
      Uri uri = fragment.getActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
      try {
        OutputStream outputStream = fragment.getActivity().getContentResolver().openOutputStream(uri);
        bitmaps.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
        outputStream.close();
        urisToShare.add(uri);
      } catch (Exception e) {
        System.err.println(e.toString());
      }
    }

    // The chooser still opens when no page was saved, in which case the stream list is empty.
    shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, urisToShare);
    fragment.startActivity(Intent.createChooser(shareIntent, "Share Image"));
  }

  @Override
  public final void onPreExecute() {
    super.onPreExecute();

    // This runs on the main thread before doInBackground, and setCancelable(false) keeps the
    // dialog up until onPostExecute.
    progressDialog = new ProgressDialog(this.attendanceFragment.getActivity());
    progressDialog.setCancelable(false);
    progressDialog.setMessage("Please wait");
    progressDialog.show();
  }
}
