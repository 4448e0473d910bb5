package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import org.syrivio.salahtime.model.Topic;
import org.syrivio.salahtime.ui.add_topic.AddTopicFragment;
import org.syrivio.salahtime.utils.Utils;

/**
 * Edit mode of the add-topic screen (kind 0): the stored topic fills the name and description and
 * is kept as the document a save writes to; then its Quran reference is read, which
 * TaskCallbackHandler 4 shows before it reads the hadith reference.
 */
public final class TopicFetchCallback<T> implements OnCompleteListener<T> {
    public final AddTopicFragment fragment;
    public final int kind;

    public TopicFetchCallback(AddTopicFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task<T> task) {
        DocumentSnapshot snapshot = task.isSuccessful() ? (DocumentSnapshot) task.getResult() : null;
        if (snapshot == null || !snapshot.exists()) {
            Utils.dismissProgressDialog(fragment.getActivity());
            Utils.showTastyToast(fragment.getActivity(), "Unable to load topic", 3);
            return;
        }
        Topic topic = snapshot.toObject(Topic.class);
        fragment.topicDocument = snapshot.getReference();
        fragment.binding.topicName.setText(topic.topicName);
        fragment.binding.topicDescription.setText(topic.topicDiscription);
        // The hadith reference's id goes along, for TaskCallbackHandler 4 reads it after the Quran one.
        Task quranReference = FirebaseFirestore.getInstance().collection("QuranReference")
                .document(topic.quranRefIds.get(0)).get();
        quranReference.addOnCompleteListener(new TaskCallbackHandler(fragment, topic.hadithRefIds.get(0), 4));
    }
}
