/*
 * Holds final references to a surah spinner, an ayat number field, search and share buttons and a
 * result text view. The constructor stores each once, from views that its subclass locates.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Binding of layout fragment_ayat_search: one final reference per view the code reads.
 */
public abstract class FragmentAyatSearchBinding extends BaseBinding {

    @NonNull
    public final Button btnSearch;
    @NonNull
    public final Button btnShare;
    @NonNull
    public final EditText etAyatNumber;
    @NonNull
    public final Spinner spinnerSurah;

    @NonNull
    public final TextView resultText;

    /**
     * resultText is the last parameter, outside the alphabetical order of the others, so callers
     * must place it last.
     */
    protected FragmentAyatSearchBinding(Object _bindingComponent, View _root,
            Button btnSearch,
            Button btnShare,
            EditText etAyatNumber,
            Spinner spinnerSurah,
            TextView resultText) {
        super(_bindingComponent, _root);
        this.resultText = resultText;
        this.btnSearch = btnSearch;
        this.btnShare = btnShare;
        this.etAyatNumber = etAyatNumber;
        this.spinnerSurah = spinnerSurah;
    }
}
