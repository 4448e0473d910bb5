/*
 * Fixes the play-all dialog's views for one binding: the number, name, transliteration and meaning
 * texts of the current name, plus the stop and dismiss buttons. AudioCompletionListener keeps an
 * instance and passes it back to the fragment's playAyah for each next name.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Binding of layout all_names_dialog_layout: one final reference per view the code reads.
 */
public abstract class AsmaDialogBinding extends BaseBinding {

    @NonNull
    public final Button dismissButton;
    @NonNull
    public final Button stopButton;
    @NonNull
    public final TextView tvMeaning;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvNumber;
    @NonNull
    public final TextView tvTransliteration;

    /**
     * Parameters are in alphabetical field order, so callers pass views in that order, not in slot
     * order.
     */
    protected AsmaDialogBinding(Object _bindingComponent, View _root,
            Button dismissButton,
            Button stopButton,
            TextView tvMeaning,
            TextView tvName,
            TextView tvNumber,
            TextView tvTransliteration) {
        super(_bindingComponent, _root);
        this.dismissButton = dismissButton;
        this.stopButton = stopButton;
        this.tvMeaning = tvMeaning;
        this.tvName = tvName;
        this.tvNumber = tvNumber;
        this.tvTransliteration = tvTransliteration;
    }
}
