/*
 * Handles the finished read of one Firestore document: on success it maps it to a HadithReference,
 * strips HTML from its text and translation, builds the bracketed reference, stores the result on
 * the fragment and shows it in hadithView. A failed task or a document that maps to null changes
 * nothing.
 */
package unnamed;

import android.text.Html;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;

import org.syrivio.salahtime.model.HadithReference;
import org.syrivio.salahtime.ui.references.ReferenceFragment;

/**
 * Result of reading the topic's hadith reference (kind 3, after its Quran reference): the text is
 * shown without markup, with a reference such as "[bukhari : 1]", and kept for sharing.
 */
public final class ReferenceCompleteListener<T> implements OnCompleteListener<T> {
    public final ReferenceFragment fragment;
    public final int kind;

    public ReferenceCompleteListener(ReferenceFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task<T> task) {
        if (!task.isSuccessful()) {
            return;
        }
        // The cast expects the task to yield a DocumentSnapshot; any other result type throws
        // ClassCastException.
        HadithReference hadithReference = ((DocumentSnapshot) task.getResult()).toObject(HadithReference.class);
        if (hadithReference == null) {
            return;
        }
        hadithReference.text = Html.fromHtml(hadithReference.text).toString();
        hadithReference.translation = Html.fromHtml(hadithReference.translation).toString();
        // For hadithName "muslim" and hadithNumber 7 this gives "[muslim : 7]".
        hadithReference.reference = "[" + hadithReference.hadithName + " : " + hadithReference.hadithNumber + "]";
        fragment.hadithReference = hadithReference;
        fragment.binding.hadithView.setText(hadithReference.text + "\n\n" + hadithReference.translation
                + "\n" + hadithReference.reference);
    }
}
