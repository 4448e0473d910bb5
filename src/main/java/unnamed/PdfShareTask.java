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
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;

import org.syrivio.salahtime.R;
import org.syrivio.salahtime.model.Student;
import org.syrivio.salahtime.ui.attendence.AttendenceFragment;

/**
 * Builds an attendance PDF off the main thread and renders its pages to bitmaps, then shares them
 * as JPEG images while a blocking dialog is shown.
 */
public final class PdfShareTask extends AsyncTask<Void, Void, Void> {
  public ProgressDialog progressDialog;
  public final AttendenceFragment attendanceFragment;

  public PdfShareTask(AttendenceFragment fragment) {
    super();
    this.attendanceFragment = fragment;
  }

  @Override
  public final Void doInBackground(Void... voids) {
    Void unusedVoids = null;
    AttendenceFragment fragment = this.attendanceFragment;
    int defaultIndex = fragment.DEFAULT_INDEX;

    try {
      cy pdfDocument = new cy();
      p90 titleStyle = new p90();
      titleStyle.t = 3;
      titleStyle.u = new je(fragment.D().getColor(R.color.colorPrimary));
      titleStyle.s = 18f;
      fragment.D().getColor(android.R.color.black);

      p90 headerStyle = new p90();
      headerStyle.t = 1;
      headerStyle.u = new je(fragment.D().getColor(R.color.colorPrimary));

      File outputDir = new File(fragment.p().getFilesDir(), "my_images");
      if (!outputDir.exists()) {
        outputDir.mkdirs();
      }

      // The file name is the current time in string form, so each run writes a new file.
      File file = new File(outputDir, Calendar.getInstance().getTime().toString() + ".pdf");
      mg1.D(pdfDocument, new FileOutputStream(file));
      pdfDocument.e(ByteFormatter.u);
      pdfDocument.g(36f, 36f, 36f, 36f);
      pdfDocument.c();
      pdfDocument.a();

      Bitmap drawableBitmap = ((BitmapDrawable) fragment.D().getDrawable(R.drawable.launcher_icon)).getBitmap();
      ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
      // PNG is lossless, so the quality value of 100 has no effect.
      drawableBitmap.compress(Bitmap.CompressFormat.PNG, 100, byteStream);
      hm0 imageElement = hm0.w(byteStream.toByteArray());
      imageElement.O = 1;
      imageElement.G(70f, 70f);

      zc1 headerText = new zc1("Madarsa Rahmania", titleStyle);
      headerText.w = 1;

      String attendanceTitle = fragment.binding.titleText.getText().toString() + " Attendance";
      zc1 classroomText = new zc1(attendanceTitle, titleStyle);
      classroomText.w = 1;

      zc1 totalCountText = new zc1("Total Count: " + fragment.attendance.totalCount, headerStyle);
      totalCountText.w = 0;

      zc1 presentCountText = new zc1("Present Count: " + fragment.attendance.presentCount, headerStyle);
      presentCountText.w = 0;

      zc1 absentCountText = new zc1("Absent Count: " + fragment.attendance.absentCount, headerStyle);
      absentCountText.w = 0;

      pdfDocument.f(headerText);
      pdfDocument.f(classroomText);
      pdfDocument.f(totalCountText);
      pdfDocument.f(presentCountText);
      pdfDocument.f(absentCountText);

      of1 table = new of1(2);
      table.j("Name");
      table.j("Attendance");

      // Present rows are built as styled cells, absent rows as plain text cells; both add two
      // cells per student to fill the two columns.
      for (Student student : fragment.studentAdapter.students) {
        if (student.isPresent) {
          lh1 phrase = new lh1(student.name);
          kf1 cell = new kf1(phrase);
          cell.w = je.d;
          table.a(cell);

          lh1 presentPhrase = new lh1("Present");
          kf1 presentCell = new kf1(presentPhrase);
          presentCell.w = je.d;
          table.a(presentCell);
        } else {
          table.j(student.name);
          table.j("Absent");
        }
      }

      pdfDocument.f(table);

      zc1 presentedByText = new zc1("Presented By", titleStyle);
      presentedByText.w = 1;

      zc1 madarsaText = new zc1("Madarsa Rahmania", titleStyle);
      madarsaText.w = 1;

      // The document is closed before rendering so the file is complete on disk.
      pdfDocument.close();
      fragment.renderPdfToBitmaps(file);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return unusedVoids;
  }

  @Override
  public final void onPostExecute(Void voids) {
    super.onPostExecute(voids);
    // Dismisses only while the activity is alive, because dismissing a dialog after its window is
    // gone can throw.
    if (!this.attendanceFragment.p().isFinishing()) {
      progressDialog.dismiss();
    }

    AttendenceFragment fragment = this.attendanceFragment;

    ArrayList<Bitmap> pageBitmaps = fragment.pageBitmaps;
    Intent shareIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
    shareIntent.setType("image/jpeg");

    ContentValues values = new ContentValues();
    values.put(MediaStore.Images.Media.TITLE, "title");
    values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");

    ArrayList<Uri> urisToShare = new ArrayList<>();

    // Each page gets its own MediaStore entry, and a page whose write fails is left out of the
    // share list.
    Iterator<Bitmap> iterator = pageBitmaps.iterator();
    while (iterator.hasNext()) {
      Bitmap bitmaps = iterator.next();
      Uri uri = fragment.p().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
      try {
        OutputStream outputStream = fragment.p().getContentResolver().openOutputStream(uri);
        bitmaps.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
        outputStream.close();
        urisToShare.add(uri);
      } catch (Exception e) {
        System.err.println(e.toString());
      }
    }

    shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, urisToShare);
    fragment.w0(Intent.createChooser(shareIntent, "Share Image"));
  }

  @Override
  public final void onPreExecute() {
    super.onPreExecute();

    progressDialog = new ProgressDialog(this.attendanceFragment.p());
    // Not cancelable, so the user waits until onPostExecute dismisses it.
    progressDialog.setCancelable(false);
    progressDialog.setMessage("Please wait");
    progressDialog.show();
  }
}
