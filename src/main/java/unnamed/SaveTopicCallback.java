package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import org.syrivio.salahtime.model.HadithReference;
import org.syrivio.salahtime.model.Topic;
import org.syrivio.salahtime.ui.add_topic.AddTopicFragment;
import org.syrivio.salahtime.utils.Utils;

/**
 * Runs once the Quran reference of a topic is saved: saves the hadith reference, then hands the
 * topic to TaskCallbackHandler with this callback's kind (5: save the topic with both ids).
 */
public final class SaveTopicCallback<T> implements OnCompleteListener<T> {
    public final AddTopicFragment fragment;
    public final HadithReference hadithReference;
    public final Topic topic;
    public final int kind;

    public SaveTopicCallback(AddTopicFragment fragment, HadithReference hadithReference, Topic topic, int kind) {
        this.fragment = fragment;
        this.hadithReference = hadithReference;
        this.topic = topic;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task<T> task) {
        if (task.isSuccessful()) {
            Task saved = fragment.hadithReferenceDocument.set(hadithReference);
            saved.addOnCompleteListener(new TaskCallbackHandler(fragment, topic, kind));
        } else {
            Utils.dismissProgressDialog(fragment.getActivity());
            fragment.binding.saveButton.setEnabled(true);
            Utils.showTastyToast(fragment.getActivity(), task.getException().getMessage(), 3);
        }
    }
}
