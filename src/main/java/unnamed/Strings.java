package unnamed;

import android.widget.EditText;

/**
 * Text checks the form screens share.
 */
public final class Strings {
    private Strings() {
    }

    /**
     * True when the field holds no text, or only white space.
     */
    public static boolean isEmpty(EditText editText) {
        return editText.getText().toString().trim().isEmpty();
    }
}
