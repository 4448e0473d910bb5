/*
 * Inserts received clip items into a TextView's editable text. The first non-null item replaces
 * the current selection. Each later item is inserted after a newline at the cursor.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

public final class TextViewContentReceiver implements ContentReceiveListener {
    @Override
    public final ContentPayload onReceiveContent(View view, ContentPayload payload) {
        // Loggability is checked first, so the payload string is built only when logging at this
        // level is enabled for the tag.
        if (Log.isLoggable("ReceiveContent", 3)) {
            Log.d("ReceiveContent", "onReceive: " + payload);
        }
        // Payloads with source 2 are returned unhandled for the caller to process. Every other
        // payload is consumed, and null is returned.
        if (payload.details.getSource() == 2) {
            return payload;
        }
        ClipData clip = payload.details.getClip();
        int flags = payload.details.getFlags();
        TextView textView = (TextView) view;
        // This assumes the view is a TextView holding Editable text; otherwise the cast throws.
        Editable editable = (Editable) textView.getText();
        Context context = textView.getContext();
        boolean inserted = false;
        for (int i = 0; i < clip.getItemCount(); i++) {
            ClipData.Item itemAt = clip.getItemAt(i);
            CharSequence charSequence;
            // flag 1: insert as plain text, dropping any spans
            if ((flags & 1) != 0) {
                CharSequence coerceToText = itemAt.coerceToText(context);
                charSequence = coerceToText instanceof Spanned ? coerceToText.toString() : coerceToText;
            } else {
                charSequence = itemAt.coerceToStyledText(context);
            }
            if (charSequence != null) {
                if (!inserted) {
                    // Start can exceed end after a backward selection, and either can be -1 when
                    // there is no selection. The min, max and clamp to 0 normalise this; for
                    // example, start 7 and end 3 give the range 3 to 7.
                    int start = Math.max(0, Math.min(Selection.getSelectionStart(editable), Selection.getSelectionEnd(editable)));
                    int end = Math.max(0, Math.max(Selection.getSelectionStart(editable), Selection.getSelectionEnd(editable)));
                    // Moving the cursor to the end of the range first leaves it after the replaced
                    // text, so later items are inserted after the first one.
                    Selection.setSelection(editable, end);
                    editable.replace(start, end, charSequence);
                    inserted = true;
                } else {
                    editable.insert(Selection.getSelectionEnd(editable), "\n");
                    editable.insert(Selection.getSelectionEnd(editable), charSequence);
                }
            }
        }
        return null;
    }
}
