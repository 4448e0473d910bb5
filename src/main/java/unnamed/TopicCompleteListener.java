package unnamed;

import androidx.navigation.Navigation;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;

import org.syrivio.salahtime.model.HadithReference;
import org.syrivio.salahtime.ui.add_topic.AddTopicFragment;
import org.syrivio.salahtime.utils.Utils;

/**
 * Last steps of the add-topic screen: 1 the stored hadith reference was read in edit mode (it fills
 * the hadith fields and is kept as the document a save writes to), 2 the topic was saved (the
 * screen closes; on failure the save button works again).
 */
public final class TopicCompleteListener<T> implements OnCompleteListener<T> {
    public final AddTopicFragment fragment;
    public final int kind;

    public TopicCompleteListener(AddTopicFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task<T> task) {
        Utils.dismissProgressDialog(fragment.getActivity());
        if (kind == 1) {
            if (task.isSuccessful()) {
                DocumentSnapshot snapshot = (DocumentSnapshot) task.getResult();
                fragment.hadithReferenceDocument = snapshot.getReference();
                fragment.populateHadithFields(snapshot.toObject(HadithReference.class));
            } else {
                Utils.showTastyToast(fragment.getActivity(), task.getException().getMessage(), 3);
            }
        } else if (task.isSuccessful()) {
            Utils.showTastyToast(fragment.getActivity(), "Topic saved successfully", 1);
            Navigation.findNavController(fragment.binding.getRoot()).navigateUp();
        } else {
            fragment.binding.saveButton.setEnabled(true);
            Utils.showTastyToast(fragment.getActivity(), task.getException().getMessage(), 3);
        }
    }
}
