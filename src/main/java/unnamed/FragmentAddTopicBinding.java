/*
 * Keeps one final reference to each view of a form, so callers reach the views by field instead of
 * looking them up. A concrete subclass finds the views and passes them all to the protected
 * constructor. The constructor hands the binding component and root up to BaseBinding, then stores
 * each view once. The class is abstract, so only such a subclass can create it, and after
 * construction the references never change.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

/**
 * Binding of layout fragment_add_topic: one final reference per view the code reads.
 */
public abstract class FragmentAddTopicBinding extends BaseBinding {

    /**
     * Each field below is final and set only in the constructor, so a view stays tied to the same
     * field for the object's whole life. The annotation tells callers to expect a value, while the
     * constructor stores whatever it receives as is.
     */
    @NonNull
    public final EditText ayatEngTranslation;
    @NonNull
    public final EditText ayatHindiTranslation;
    @NonNull
    public final EditText ayatNumber;
    @NonNull
    public final EditText ayatTeluguTranslation;
    @NonNull
    public final EditText ayatText;
    @NonNull
    public final EditText ayatUrduTranslation;
    @NonNull
    public final EditText bookHadithNumber;
    @NonNull
    public final EditText bookName;
    @NonNull
    public final EditText bookNumber;
    @NonNull
    public final Button fetchAyahButton;
    @NonNull
    public final EditText fetchAyatNumber;
    @NonNull
    public final Button fetchHadithButton;
    @NonNull
    public final EditText fetchHadithNumber;
    @NonNull
    public final EditText fetchSurahNumber;
    @NonNull
    public final CardView hadithCard;
    @NonNull
    public final LinearLayout hadithFetchLayout;
    @NonNull
    public final EditText hadithHindiTranslation;
    @NonNull
    public final LinearLayout hadithLayout;
    @NonNull
    public final EditText hadithName;
    @NonNull
    public final Spinner hadithNameSpinner;
    @NonNull
    public final EditText hadithNumber;
    @NonNull
    public final EditText hadithTeluguTranslation;
    @NonNull
    public final EditText hadithText;
    @NonNull
    public final EditText hadithTranslation;
    @NonNull
    public final EditText hadithUrduTranslation;
    @NonNull
    public final CardView quranCard;
    @NonNull
    public final LinearLayout quranFetchLayout;
    @NonNull
    public final LinearLayout quranLayout;
    @NonNull
    public final Button saveButton;
    @NonNull
    public final EditText surahName;
    @NonNull
    public final EditText surahNumber;
    @NonNull
    public final CardView topicCard;
    @NonNull
    public final EditText topicDescription;
    @NonNull
    public final ImageView topicDescriptionMic;
    @NonNull
    public final LinearLayout topicLayout;
    @NonNull
    public final EditText topicName;
    @NonNull
    public final ImageView topicNameMic;

    /**
     * Parameters follow the same alphabetical order as the fields. Many neighbours share a type,
     * for example ayatNumber and ayatTeluguTranslation are both EditText. A caller that swaps two
     * of them still compiles and leaves each field holding the other's view.
     */
    protected FragmentAddTopicBinding(Object _bindingComponent, View _root,
            EditText ayatEngTranslation,
            EditText ayatHindiTranslation,
            EditText ayatNumber,
            EditText ayatTeluguTranslation,
            EditText ayatText,
            EditText ayatUrduTranslation,
            EditText bookHadithNumber,
            EditText bookName,
            EditText bookNumber,
            Button fetchAyahButton,
            EditText fetchAyatNumber,
            Button fetchHadithButton,
            EditText fetchHadithNumber,
            EditText fetchSurahNumber,
            CardView hadithCard,
            LinearLayout hadithFetchLayout,
            EditText hadithHindiTranslation,
            LinearLayout hadithLayout,
            EditText hadithName,
            Spinner hadithNameSpinner,
            EditText hadithNumber,
            EditText hadithTeluguTranslation,
            EditText hadithText,
            EditText hadithTranslation,
            EditText hadithUrduTranslation,
            CardView quranCard,
            LinearLayout quranFetchLayout,
            LinearLayout quranLayout,
            Button saveButton,
            EditText surahName,
            EditText surahNumber,
            CardView topicCard,
            EditText topicDescription,
            ImageView topicDescriptionMic,
            LinearLayout topicLayout,
            EditText topicName,
            ImageView topicNameMic) {
        // Java requires this call to come first. It gets only the component and root, so no view
        // field is set yet while the parent constructor runs.
        super(_bindingComponent, _root);
        // Each assignment copies the same-named parameter. Adding a view needs a new field, a new
        // parameter in its alphabetical place and a new line here. Without that line the final
        // field is never assigned and the class does not compile.
        this.ayatEngTranslation = ayatEngTranslation;
        this.ayatHindiTranslation = ayatHindiTranslation;
        this.ayatNumber = ayatNumber;
        this.ayatTeluguTranslation = ayatTeluguTranslation;
        this.ayatText = ayatText;
        this.ayatUrduTranslation = ayatUrduTranslation;
        this.bookHadithNumber = bookHadithNumber;
        this.bookName = bookName;
        this.bookNumber = bookNumber;
        this.fetchAyahButton = fetchAyahButton;
        this.fetchAyatNumber = fetchAyatNumber;
        this.fetchHadithButton = fetchHadithButton;
        this.fetchHadithNumber = fetchHadithNumber;
        this.fetchSurahNumber = fetchSurahNumber;
        this.hadithCard = hadithCard;
        this.hadithFetchLayout = hadithFetchLayout;
        this.hadithHindiTranslation = hadithHindiTranslation;
        this.hadithLayout = hadithLayout;
        this.hadithName = hadithName;
        this.hadithNameSpinner = hadithNameSpinner;
        this.hadithNumber = hadithNumber;
        this.hadithTeluguTranslation = hadithTeluguTranslation;
        this.hadithText = hadithText;
        this.hadithTranslation = hadithTranslation;
        this.hadithUrduTranslation = hadithUrduTranslation;
        this.quranCard = quranCard;
        this.quranFetchLayout = quranFetchLayout;
        this.quranLayout = quranLayout;
        this.saveButton = saveButton;
        this.surahName = surahName;
        this.surahNumber = surahNumber;
        this.topicCard = topicCard;
        this.topicDescription = topicDescription;
        this.topicDescriptionMic = topicDescriptionMic;
        this.topicLayout = topicLayout;
        this.topicName = topicName;
        // After this last assignment each of the 37 fields holds the view passed for it, and a
        // null passed in is stored as null.
        this.topicNameMic = topicNameMic;
    }
}
