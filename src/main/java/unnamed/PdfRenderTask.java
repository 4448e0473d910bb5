/*
 * Turns the ayat search fragment's current reference into images and offers them for sharing, in
 * the order AsyncTask runs its steps. onPreExecute shows a modal progress dialog. doInBackground
 * writes the PDF with writePdf and has the fragment render it into its bitmaps list. onPostExecute
 * closes the dialog and starts the chooser that shareChooser builds from those bitmaps. The
 * fragment's bitmaps list is what carries the result from the render step to the share step.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.Font;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import org.syrivio.salahtime.R;
import org.syrivio.salahtime.ui.ayat_search.AyatSearchFragment;
import org.syrivio.salahtime.utils.Utils;

/**
 * Shares the ayat search's result as images: on a background thread it writes a PDF of the ayah
 * and renders its pages into the fragment's bitmaps, then hands them to the share chooser.
 */
public final class PdfRenderTask extends AsyncTask<Void, Void, Void> {
    public final AyatSearchFragment fragment;
    /**
     * Created in onPreExecute and dismissed in onPostExecute; because it is not cancelable, the
     * user waits until the whole task ends.
     */
    public ProgressDialog progressDialog;

    public PdfRenderTask(AyatSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void onPreExecute() {
        progressDialog = new ProgressDialog(fragment.getActivity());
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please wait");
        progressDialog.show();
    }

    @Override
    protected Void doInBackground(Void... voids) {
        try {
            // The English argument is null, so this PDF has no English paragraph.
            File pdf = writePdf(fragment.getActivity(), "Quran Reference", fragment.quranReference.ayatText,
                    null, fragment.quranReference.reference);
            fragment.renderPdfToBitmaps(pdf);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        progressDialog.dismiss();
        fragment.startActivity(shareChooser(fragment.getActivity(), fragment.bitmaps));
    }

    /**
     * Writes a one-page PDF under filesDir/my_images: the app's name, the heading, the Arabic text,
     * the English text when there is one, and the reference.
     */
    public static File writePdf(Activity activity, String heading, String arabic, String english, String reference)
            throws Exception {
        File folder = new File(activity.getFilesDir(), "my_images");
        folder.mkdirs();
        // The current time in milliseconds names the file, so each call writes a new PDF instead
        // of replacing an earlier one.
        File pdf = new File(folder, System.currentTimeMillis() + ".pdf");
        Font font = new Font();
        font.setColor(new BaseColor(activity.getResources().getColor(R.color.colorPrimary)));
        // The title font starts as a copy of the base font, so it keeps the primary colour and
        // adds bold at 18 points.
        Font title = new Font(font);
        title.setStyle(Font.BOLD);
        title.setSize(18f);
        Document document = new Document();
        PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(pdf));
        // iText needs the document opened before any add, and close finishes writing the file that
        // is returned.
        document.open();
        Paragraph appName = new Paragraph(activity.getString(R.string.app_name), title);
        appName.setAlignment(Paragraph.ALIGN_CENTER);
        document.add(appName);
        document.add(new Paragraph(heading, font));
        document.add(Utils.setArabicText(activity, writer, document, arabic));
        if (english != null) {
            document.add(new Paragraph(english, font));
        }
        document.add(new Paragraph(reference, font));
        document.close();
        return pdf;
    }

    /**
     * Saves each page as a JPEG in the media store and returns the chooser that sends them all.
     */
    public static Intent shareChooser(Activity activity, ArrayList<Bitmap> pages) {
        ContentValues values = new ContentValues();
        // One ContentValues object is reused for every insert, so all the images get the same
        // title and type.
        values.put(MediaStore.Images.Media.TITLE, "title");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        ArrayList<Uri> uris = new ArrayList<>();
        for (Bitmap page : pages) {
            // Each page gets a new media-store entry and is written as a JPEG at quality 100. Its
            // URI is added to the list only if writing completes without an exception.
            Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            try (OutputStream out = activity.getContentResolver().openOutputStream(uri)) {
                page.compress(Bitmap.CompressFormat.JPEG, 100, out);
                uris.add(uri);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Intent send = new Intent(Intent.ACTION_SEND_MULTIPLE);
        send.setType("image/jpeg");
        // ACTION_SEND_MULTIPLE with EXTRA_STREAM carries every saved URI; the chooser is still
        // returned when the list is empty.
        send.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        return Intent.createChooser(send, "Share Image");
    }
}
