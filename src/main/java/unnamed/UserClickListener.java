package unnamed;

import android.view.View;

import org.syrivio.salahtime.model.UsersFullDetail;

/**
 * The two row buttons of the users list: kind 0 (phone button) activates the row's user, kind 1
 * (call button) deactivates it. Users are stored under their uid.
 */
public final class UserClickListener implements View.OnClickListener {
    public final UserRecyclerAdapter adapter;
    public final UsersFullDetail user;
    public final int kind;

    public UserClickListener(UserRecyclerAdapter adapter, UsersFullDetail user, int kind) {
        this.adapter = adapter;
        this.user = user;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            adapter.listener.onPhoneClick(user.uid);
        } else {
            adapter.listener.onCallClick(user.uid);
        }
    }
}
