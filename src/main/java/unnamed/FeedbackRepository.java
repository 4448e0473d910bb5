package unnamed;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.syrivio.salahtime.model.FeedbackCollection;
import org.syrivio.salahtime.utils.Utils;

/**
 * View model of the feedback screen: reads every feedback document and hands the list (each entry
 * with its document id) to the given callback, through TaskCallbackHandler case 6, which also
 * closes the progress dialog opened here.
 */
public class FeedbackRepository extends ViewModel {

    public void loadFeedbacks(Context context, Function1<? super ArrayList<FeedbackCollection>, Unit> onLoaded) {
        Utils.showProgressDialog(context, null);
        FirebaseFirestore.getInstance().collection("feedback").get()
                .addOnCompleteListener((OnCompleteListener) new TaskCallbackHandler(onLoaded, context, 6));
    }
}
