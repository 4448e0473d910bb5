/*
 * Holds final references to a hadith spinner, a number input, a search button, a share button and
 * a result text view. The constructor stores each once, from views that its subclass locates.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;

/**
 * Binding of layout fragment_hadith_search: one final reference per view the code reads.
 */
public abstract class FragmentHadithSearchBinding extends BaseBinding {

    @NonNull
    public final EditText hadithNumberInput;
    @NonNull
    public final Spinner hadithSpinner;
    @NonNull
    public final MaterialButton searchButton;
    @NonNull
    public final Button shareButton;

    @NonNull
    public final TextView resultText;

    /**
     * searchButton is typed as MaterialButton and shareButton as a plain Button. resultText is the
     * last parameter, outside the alphabetical order of the rest, so callers must pass it last.
     */
    protected FragmentHadithSearchBinding(Object _bindingComponent, View _root,
            EditText hadithNumberInput,
            Spinner hadithSpinner,
            MaterialButton searchButton,
            Button shareButton,
            TextView resultText) {
        super(_bindingComponent, _root);
        this.resultText = resultText;
        this.hadithNumberInput = hadithNumberInput;
        this.hadithSpinner = hadithSpinner;
        this.searchButton = searchButton;
        this.shareButton = shareButton;
    }
}
