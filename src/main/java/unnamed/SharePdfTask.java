/*
 * Builds an A4 PDF on a background thread from the fragment's topic, Quran and hadith references,
 * then shares page images of it. onPreExecute shows a blocking progress dialog, doInBackground
 * writes the PDF into app-private storage and passes the finished file to the fragment's
 * renderPdfPages, and onPostExecute turns the fragment's pageBitmaps list into media store images
 * for a share chooser. The fragment is the shared state across all three steps: it supplies the
 * text, resources and activity, holds the bitmaps and launches the chooser. An empty bitmap list,
 * which the failure path guarantees by clearing it, ends in a toast instead of a share.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.text.Html;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfWriter;

import org.syrivio.salahtime.R;
import org.syrivio.salahtime.ui.references.ReferenceFragment;
import org.syrivio.salahtime.utils.Utils;

public final class SharePdfTask extends AsyncTask<Void, Void, Void> {

    /**
     * Created in onPreExecute, which AsyncTask runs on the UI thread before doInBackground, and
     * dismissed in onPostExecute.
     */
    public ProgressDialog progressDialog;
    public final ReferenceFragment fragment;

    public SharePdfTask(ReferenceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(fragment.getActivity());
        // Not cancelable, so the user cannot dismiss it while the PDF is still being built.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please wait");
        progressDialog.show();
    }

    @Override
    public final Void doInBackground(Void... aVoid) {
        FileOutputStream pdfStream = null;

        try {
            Document pdfReport = new Document();


            Font headingStyle = new Font();
            headingStyle.setStyle(Font.BOLDITALIC);
            // The packed ARGB int from the color resource becomes an iText color, so the PDF
            // headings match the app's primary color.
            headingStyle.setColor(new BaseColor(fragment.getResources().getColor(R.color.colorPrimary)));
            headingStyle.setSize(18f);
            fragment.getResources().getColor(android.R.color.black);

            Font normalStyle = new Font();
            normalStyle.setStyle(Font.BOLD);
            normalStyle.setColor(new BaseColor(fragment.getResources().getColor(R.color.colorPrimary)));

            // Output goes to a "my_images" subdirectory of internal storage, which mkdirs creates
            // on the first run.
            File rootFile = new File(fragment.getActivity().getFilesDir(), "my_images");
            if (!rootFile.exists()) {
                rootFile.mkdirs();
            }

            // The name comes from Date.toString, which has one-second resolution, so two runs
            // within the same second target the same file and the second overwrites the first.
            String fileName = Calendar.getInstance().getTime().toString() + ".pdf";
            File pdfFile = new File(rootFile, fileName);
            pdfStream = new FileOutputStream(pdfFile);
            // The writer must be bound to the document before open(), and it is also handed to
            // Utils.setArabicText for the Arabic passages.
            PdfWriter pdfWriter = PdfWriter.getInstance(pdfReport, pdfStream);
            // Page size and margins are set before open() so they apply to the first page; 36
            // points is half an inch on every side.
            pdfReport.setPageSize(PageSize.A4);
            pdfReport.setMargins(36.0f, 36.0f, 36.0f, 36.0f);
            pdfReport.open();
            pdfReport.newPage();

            Drawable img = fragment.getResources().getDrawable(R.drawable.launcher_icon);
            // The cast requires the icon resource to be a bitmap drawable; any other drawable type
            // throws, the catch below clears the pages, and nothing is shared.
            Bitmap bitmap = ((BitmapDrawable) img).getBitmap();
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // PNG is lossless, so the quality argument of 100 has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);

            Image logo = Image.getInstance(stream.toByteArray());
            logo.setAlignment(Image.MIDDLE);
            // scaleAbsolute forces 70 by 70 points whatever the icon's aspect ratio.
            logo.scaleAbsolute(70f, 70f);

            // Html.fromHtml strips markup and decodes entities, so HTML-formatted strings appear
            // as plain text in the PDF.
            Paragraph headingText = new Paragraph(Html.fromHtml(fragment.getString(R.string.app_name)).toString(), headingStyle);
            headingText.setAlignment(Element.ALIGN_CENTER);
            // A "?" is appended to the topic name and a "." to the description.
            Paragraph topicText = new Paragraph(Html.fromHtml(fragment.topic.topicName).toString() + "?", normalStyle);
            topicText.setAlignment(Element.ALIGN_CENTER);
            Paragraph topicDesText = new Paragraph(Html.fromHtml(fragment.topic.topicDiscription).toString() + ".", normalStyle);
            topicDesText.setAlignment(Element.ALIGN_CENTER);
            Paragraph refText = new Paragraph(Html.fromHtml("Quran Reference").toString(), normalStyle);
            refText.setAlignment(Element.ALIGN_LEFT);
            Paragraph quranArabicText = Utils.setArabicText(fragment.getActivity(), pdfWriter, pdfReport, fragment.quranReference.ayatText);

            Paragraph quranEnText = new Paragraph(Html.fromHtml(fragment.quranReference.ayatEngTranslation).toString(), normalStyle);
            quranEnText.setAlignment(Element.ALIGN_CENTER);
            Paragraph quranEnRef = new Paragraph(Html.fromHtml(fragment.quranReference.reference).toString(), normalStyle);
            quranEnRef.setAlignment(Element.ALIGN_CENTER);
            Paragraph refHadithText = new Paragraph(Html.fromHtml("Hadith Reference").toString(), normalStyle);
            refHadithText.setAlignment(Element.ALIGN_LEFT);
            Paragraph hadithArabicText = Utils.setArabicText(fragment.getActivity(), pdfWriter, pdfReport, fragment.hadithReference.text);
            Paragraph hadithEnText = new Paragraph(Html.fromHtml(fragment.hadithReference.translation).toString(), normalStyle);
            hadithEnText.setAlignment(Element.ALIGN_CENTER);
            Paragraph hadithEnRef = new Paragraph(Html.fromHtml(fragment.hadithReference.reference).toString(), normalStyle);
            hadithEnRef.setAlignment(Element.ALIGN_CENTER);

            Paragraph presentedText = new Paragraph("Presented By", headingStyle);
            presentedText.setAlignment(Element.ALIGN_CENTER);
            // The same icon is decoded again and stretched to 300 by 50 points to serve as a
            // banner.
            img = fragment.getResources().getDrawable(R.drawable.launcher_icon);
            bitmap = ((BitmapDrawable) img).getBitmap();
            stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);

            Image webLogo = Image.getInstance(stream.toByteArray());
            webLogo.setAlignment(Image.MIDDLE);
            webLogo.scaleAbsolute(300f, 50f);


            // The order of these adds is the reading order of the PDF, with two blank lines before
            // the closing "Presented By" block.
            pdfReport.add(logo);
            pdfReport.add(headingText);
            pdfReport.add(topicText);
            pdfReport.add(topicDesText);
            pdfReport.add(refText);
            pdfReport.add(quranArabicText);
            pdfReport.add(quranEnText);
            pdfReport.add(quranEnRef);
            pdfReport.add(refHadithText);
            pdfReport.add(hadithArabicText);
            pdfReport.add(hadithEnText);
            pdfReport.add(hadithEnRef);
            pdfReport.add(Chunk.NEWLINE);
            pdfReport.add(Chunk.NEWLINE);
            pdfReport.add(presentedText);
            pdfReport.add(webLogo);
            // close() finishes writing the file, so renderPdfPages only ever sees a complete PDF.
            pdfReport.close();

            fragment.renderPdfPages(pdfFile);
        } catch (Exception e) {
            // A failure is logged and leaves no pages, so onPostExecute shares nothing and says so.
            // Closing the document is skipped, so its file is closed here.
            e.printStackTrace();
            fragment.pageBitmaps.clear();
            try {
                if (pdfStream != null) pdfStream.close();
            } catch (IOException ignored) {
            }
        }

        return null;
    }

    @Override
    public final void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // The dialog is dismissed only while the activity is still live.
        if (!fragment.getActivity().isFinishing()) {
            progressDialog.dismiss();
        }
        ArrayList<Bitmap> images = fragment.pageBitmaps;
        if (images.isEmpty()) {
            Utils.showTastyToast(fragment.getActivity(), "Unable to share topic try again later", 3);
            return;
        }
        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND_MULTIPLE);
        // The MIME type matches the JPEG encoding each page receives below.
        shareIntent.setType("image/jpeg");
        // A single set of values is reused for every insert, so all shared images carry the same
        // title.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, "title");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");

        ArrayList<Uri> uris = new ArrayList<>();
        for (Bitmap b : images) {
            // Each page gets its own new media store row; if writing a page fails, the error is
            // printed and its URI is left out, so the chooser can receive fewer images than there
            // are pages.
            Uri uri = fragment.getActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    values);

            try {
                OutputStream outStream = fragment.getActivity().getContentResolver().openOutputStream(uri);
                b.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
                outStream.close();
                uris.add(uri);
            } catch (Exception e) {
                System.err.println(e.toString());
            }
        }
        // Only URIs whose bitmap was written successfully are shared.
        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        Intent chooser = Intent.createChooser(shareIntent, "Share Image");
        fragment.launchShareChooser(chooser);
    }
}
