package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import org.syrivio.salahtime.model.Topic;
import org.syrivio.salahtime.ui.references.ReferenceFragment;
import org.syrivio.salahtime.utils.Utils;

/**
 * Results of the topic screen's reads and writes of "topic/<topicId>": 0 the topic was written
 * back rejected, 1 written back approved, 2 the topic was read. A read topic is shown, its Quran
 * reference is read next (TaskCallbackHandler 10 reads the hadith after it), and the buttons are
 * set for the user.
 */
public final class TopicCallback<T> implements OnCompleteListener<T> {
    public final ReferenceFragment fragment;
    public final int kind;

    public TopicCallback(ReferenceFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task<T> task) {
        if (kind == 2) {
            showTopic(task.isSuccessful() ? (DocumentSnapshot) task.getResult() : null);
            return;
        }
        Utils.dismissProgressDialog(fragment.getActivity());
        if (task.isSuccessful()) {
            Utils.showTastyToast(fragment.getActivity(), kind == 1 ? "Topic approved" : "Topic rejected", 1);
        } else {
            Utils.showTastyToast(fragment.getActivity(), task.getException().getMessage(), 3);
        }
    }

    private void showTopic(DocumentSnapshot snapshot) {
        if (snapshot == null || !snapshot.exists()) {
            Utils.showTastyToast(fragment.getActivity(), "Unable to load topic", 3);
            return;
        }
        Topic topic = snapshot.toObject(Topic.class);
        fragment.topic = topic;
        fragment.binding.topicView.setText(topic.topicName + "\n" + topic.topicDiscription);
        if (topic.quranRefIds != null && !topic.quranRefIds.isEmpty()
                && topic.hadithRefIds != null && !topic.hadithRefIds.isEmpty()) {
            Task quranReference = FirebaseFirestore.getInstance().collection("QuranReference")
                    .document(topic.quranRefIds.get(0)).get();
            quranReference.addOnCompleteListener(new TaskCallbackHandler(fragment, topic.hadithRefIds.get(0), 10));
        }
        fragment.updateButtonVisibility();
    }
}
