/*
 * Builds the binding for the add-topic screen by finding 37 views by id in an inflated tree and
 * handing them to the superclass. A static table maps each view id to a slot number. The public
 * constructor runs mapBindings over the root with that table. The private constructor then casts
 * each filled slot to its widget type and passes it on. The views form three groups: topic inputs
 * with mic icons, Quran fetch inputs with their result fields, and Hadith fetch inputs with a
 * spinner and their result fields. A save button follows them.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import org.syrivio.salahtime.R;

/**
 * Binding of layout fragment_add_topic. The layout has no expressions: its views are found by id
 * and the code fills them.
 */
public class FragmentAddTopicBindingImpl extends FragmentAddTopicBinding {

    /**
     * Keys are view ids and values are slots in the array that mapBindings fills. No id uses slot
     * 0 and the highest slot is 37, so the array below needs 38 entries.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topicCard, 1);
        sViewsWithIds.put(R.id.topicLayout, 2);
        sViewsWithIds.put(R.id.topicName, 3);
        sViewsWithIds.put(R.id.topicNameMic, 4);
        sViewsWithIds.put(R.id.topicDescription, 5);
        sViewsWithIds.put(R.id.topicDescriptionMic, 6);
        sViewsWithIds.put(R.id.quranCard, 7);
        sViewsWithIds.put(R.id.quranFetchLayout, 8);
        sViewsWithIds.put(R.id.fetchSurahNumber, 9);
        sViewsWithIds.put(R.id.fetchAyatNumber, 10);
        sViewsWithIds.put(R.id.fetchAyahButton, 11);
        sViewsWithIds.put(R.id.quranLayout, 12);
        sViewsWithIds.put(R.id.surahName, 13);
        sViewsWithIds.put(R.id.surahNumber, 14);
        sViewsWithIds.put(R.id.ayatNumber, 15);
        sViewsWithIds.put(R.id.ayatText, 16);
        sViewsWithIds.put(R.id.ayatEngTranslation, 17);
        sViewsWithIds.put(R.id.ayatUrduTranslation, 18);
        sViewsWithIds.put(R.id.ayatHindiTranslation, 19);
        sViewsWithIds.put(R.id.ayatTeluguTranslation, 20);
        sViewsWithIds.put(R.id.hadithCard, 21);
        sViewsWithIds.put(R.id.hadithFetchLayout, 22);
        sViewsWithIds.put(R.id.hadithNameSpinner, 23);
        sViewsWithIds.put(R.id.fetchHadithNumber, 24);
        sViewsWithIds.put(R.id.fetchHadithButton, 25);
        sViewsWithIds.put(R.id.hadithLayout, 26);
        sViewsWithIds.put(R.id.hadithName, 27);
        sViewsWithIds.put(R.id.hadithNumber, 28);
        sViewsWithIds.put(R.id.bookName, 29);
        sViewsWithIds.put(R.id.bookNumber, 30);
        sViewsWithIds.put(R.id.bookHadithNumber, 31);
        sViewsWithIds.put(R.id.hadithText, 32);
        sViewsWithIds.put(R.id.hadithTranslation, 33);
        sViewsWithIds.put(R.id.hadithUrduTranslation, 34);
        sViewsWithIds.put(R.id.hadithHindiTranslation, 35);
        sViewsWithIds.put(R.id.hadithTeluguTranslation, 36);
        // saveButton takes the last slot. Adding a view needs a new slot here, a larger array size
        // in the public constructor and a matching cast in the superclass call.
        sViewsWithIds.put(R.id.saveButton, 37);
    }

    /**
     * mapBindings walks the view tree under root and stores each view whose id appears in the
     * table at that id's slot.
     */
    public FragmentAddTopicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, null, sViewsWithIds));
    }

    /**
     * Arguments follow the superclass constructor's parameters, which run alphabetically by id
     * name rather than by slot. Slot 17 (ayatEngTranslation) comes first and slot 1 (topicCard)
     * comes near the end. Each cast must match the widget type of the view in that slot, or
     * construction throws ClassCastException.
     */
    private FragmentAddTopicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (EditText) bindings[17]
            , (EditText) bindings[19]
            , (EditText) bindings[15]
            , (EditText) bindings[20]
            , (EditText) bindings[16]
            , (EditText) bindings[18]
            , (EditText) bindings[31]
            , (EditText) bindings[29]
            , (EditText) bindings[30]
            , (Button) bindings[11]
            , (EditText) bindings[10]
            , (Button) bindings[25]
            , (EditText) bindings[24]
            , (EditText) bindings[9]
            , (CardView) bindings[21]
            , (LinearLayout) bindings[22]
            , (EditText) bindings[35]
            , (LinearLayout) bindings[26]
            , (EditText) bindings[27]
            , (Spinner) bindings[23]
            , (EditText) bindings[28]
            , (EditText) bindings[36]
            , (EditText) bindings[32]
            , (EditText) bindings[33]
            , (EditText) bindings[34]
            , (CardView) bindings[7]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[12]
            , (Button) bindings[37]
            , (EditText) bindings[13]
            , (EditText) bindings[14]
            , (CardView) bindings[1]
            , (EditText) bindings[5]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[2]
            , (EditText) bindings[3]
            , (ImageView) bindings[4]
            );
        // Tags the root with this binding so the binding can be found again from the view.
        setRootTag(root);
        // Runs last, once the superclass constructor has assigned every view field.
        invalidateAll();
    }
}
