package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Binding of layout reach_us_fragment: one final reference per view the code reads.
 */
public abstract class ReachUsBinding extends BaseBinding {

    @NonNull
    public final TextView emailText;
    @NonNull
    public final TextView link;

    protected ReachUsBinding(Object _bindingComponent, View _root,
            TextView emailText,
            TextView link) {
        super(_bindingComponent, _root);
        this.emailText = emailText;
        this.link = link;
    }
}
