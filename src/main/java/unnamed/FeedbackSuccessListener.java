package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

/**
 * Passes a successful write's result to the handler that reacts to it (kind 8: feedback added).
 */
public final class FeedbackSuccessListener implements OnSuccessListener<Object> {
    public final Function1<Object, ?> handler;
    public final int kind;

    public FeedbackSuccessListener(Function1<Object, ?> handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        handler.invoke(result);
    }
}
