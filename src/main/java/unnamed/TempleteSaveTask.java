/*
 * Runs as an AsyncTask. onPreExecute shows a non-cancelable progress dialog. doInBackground writes
 * the PDF to a timestamped file under app-private storage and calls the fragment's renderPdf.
 * onPostExecute checks the file and the fragment's pdfBitmap before inserting that bitmap into
 * MediaStore. The fragment is the shared state: the task clears pdfBitmap, calls renderPdf, then
 * reads the image back from pdfBitmap, so the order of these steps matters.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.provider.MediaStore;

import com.itextpdf.text.Document;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileOutputStream;

import org.syrivio.salahtime.model.Template;
import org.syrivio.salahtime.ui.templete.TempleteFragment;
import org.syrivio.salahtime.utils.Utils;

/**
 * Builds the programme template as a one-page PDF (heading, class, then topic, speaker, venue,
 * date, timings and duration), renders it with the screen's renderPdf into pdfBitmap and saves that
 * image to the gallery.
 */
public final class TempleteSaveTask extends AsyncTask<Void, Void, File> {
    public final TempleteFragment fragment;
    public final Template template;
    /**
     * Created in onPreExecute and dismissed in onPostExecute; null before the task starts.
     */
    public ProgressDialog progressDialog;

    public TempleteSaveTask(TempleteFragment fragment, Template template) {
        this.fragment = fragment;
        this.template = template;
    }

    @Override
    protected void onPreExecute() {
        progressDialog = new ProgressDialog(fragment.getActivity());
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please wait");
        progressDialog.show();
    }

    @Override
    protected File doInBackground(Void... voids) {
        // Files go in a "templates" folder of app-private storage. The millisecond timestamp in
        // the name keeps each save from overwriting an earlier PDF.
        File outputDir = new File(fragment.getActivity().getFilesDir(), "templates");
        outputDir.mkdirs();
        File file = new File(outputDir, "template_" + System.currentTimeMillis() + ".pdf");
        try {
            // A4 page with 36-point margins, half an inch, on all four sides.
            Document document = new Document(PageSize.A4, 36f, 36f, 36f, 36f);
            PdfWriter.getInstance(document, new FileOutputStream(file));
            document.open();
            Paragraph heading = new Paragraph(template.heading, new Font(Font.FontFamily.HELVETICA, 22f, Font.BOLD));
            heading.setAlignment(Element.ALIGN_CENTER);
            document.add(heading);
            Paragraph className = new Paragraph(template.className, new Font(Font.FontFamily.HELVETICA, 18f, Font.BOLD));
            className.setAlignment(Element.ALIGN_CENTER);
            className.setSpacingAfter(18f);
            document.add(className);
            // Two columns, so cells fill left to right. Each pass of the loop adds a label and
            // then its value, giving six rows from the six pairs.
            PdfPTable table = new PdfPTable(2);
            String[][] rows = {{"Topic", template.topic}, {"Speaker", template.speaker}, {"Venue", template.venue},
                    {"Date", template.date}, {"Timings", template.timings}, {"Duration", template.durations}};
            for (String[] row : rows) {
                table.addCell(row[0]);
                table.addCell(row[1]);
            }
            document.add(table);
            // Closing the document finishes the PDF file, so renderPdf below always reads a
            // complete document.
            document.close();
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while writing returns null, which onPostExecute reports as an error
            // toast.
            return null;
        }
        // A failed render leaves no image, rather than an earlier template's.
        fragment.pdfBitmap = null;
        fragment.renderPdf(file);
        return file;
    }

    @Override
    protected void onPostExecute(File file) {
        // The dialog is dismissed only while the activity is still running.
        if (!fragment.getActivity().isFinishing()) {
            progressDialog.dismiss();
        }
        // A null file means writing failed; a null pdfBitmap means renderPdf produced no image.
        // Either case ends with the error toast.
        if (file == null || fragment.pdfBitmap == null) {
            Utils.showTastyToast(fragment.getActivity(), "Unable to create template", 3);
            return;
        }
        // The template's topic becomes the gallery image's title and its class name the
        // description.
        MediaStore.Images.Media.insertImage(fragment.getActivity().getContentResolver(), fragment.pdfBitmap,
                template.topic, template.className);
        Utils.showTastyToast(fragment.getActivity(), "Template saved to gallery", 1);
    }
}
