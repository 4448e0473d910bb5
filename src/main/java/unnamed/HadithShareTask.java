package unnamed;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import java.io.File;

import org.syrivio.salahtime.ui.hadith_search.HadithSearchFragment;

/**
 * Shares the hadith search's result as images: on a background thread it writes a PDF of the
 * hadith and renders its pages into the fragment's bitmaps, then hands them to the share chooser.
 */
public final class HadithShareTask extends AsyncTask<Void, Void, Void> {
    public final HadithSearchFragment fragment;
    public ProgressDialog progressDialog;

    public HadithShareTask(HadithSearchFragment fragment) {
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
            File pdf = PdfRenderTask.writePdf(fragment.getActivity(), "Hadith Reference", fragment.hadithReference.text,
                    fragment.hadithReference.translation, fragment.hadithReference.reference);
            fragment.renderPdfPages(pdf);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        progressDialog.dismiss();
        fragment.startActivity(PdfRenderTask.shareChooser(fragment.getActivity(), fragment.pageBitmaps));
    }
}
