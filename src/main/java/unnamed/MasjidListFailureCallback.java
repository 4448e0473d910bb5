/*
 * Failure listener for tasks started from the masjid list screen, where the kind given at
 * construction picks the reaction: kind 0 dismisses the progress dialog and toasts the exception
 * message, kind 1 only dismisses the dialog, and any other kind toasts a fixed user-count error
 * and then dismisses.
 */
package unnamed;

import com.google.android.gms.tasks.OnFailureListener;

import org.syrivio.salahtime.ui.masjid_list.MasjidListFragment;
import org.syrivio.salahtime.utils.Utils;

public final class MasjidListFailureCallback implements OnFailureListener {
    public final int kind;
    public final MasjidListFragment fragment;

    public MasjidListFailureCallback(MasjidListFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(Exception exc) {
        switch (this.kind) {
            case 0: {
                Utils.dismissProgressDialog(fragment.getActivity());
                Utils.showTastyToast(fragment.getActivity(), exc.getMessage(), 3);
                return;
            }
            case 1: {
                Utils.dismissProgressDialog(fragment.getContext());
                return;
            }
            default: {
                // Uses requireContext, which throws if the fragment is no longer attached, unlike
                // the first two cases.
                Utils.showTastyToast(fragment.requireContext(), "failed to update Masjid User count.", 3);
                Utils.dismissProgressDialog(fragment.requireContext());
                return;
            }
        }
    }
}
