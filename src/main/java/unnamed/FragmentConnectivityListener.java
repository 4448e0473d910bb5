/*
 * Callback that routes an activity result and network-state changes to one AddSalahTimeFragment,
 * reading and writing that fragment's connectivitySeen and wasOnline fields.
 */
package unnamed;

import androidx.activity.result.ActivityResultCallback;

import org.syrivio.salahtime.connectivity.NetworkChangeReceiver;
import org.syrivio.salahtime.ui.add_salah_time.AddSalahTimeFragment;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentConnectivityListener implements ActivityResultCallback, NetworkChangeReceiver.NetworkStateListener {

    public final AddSalahTimeFragment fragment;

    @Override
    public final void onActivityResult(Object result) {
        Intrinsics.checkNotNullParameter(fragment, "");
        fragment.requestDndAccess();
    }

    @Override
    public final void onConnectivityChanged(boolean connected) {
        Intrinsics.checkNotNullParameter(fragment, "");
        // The first callback only records the initial state; data is reloaded when connectivity comes back
        if (!fragment.connectivitySeen) {
            fragment.connectivitySeen = true;
            fragment.wasOnline = connected;
        } else if (connected && !fragment.wasOnline) {
            fragment.loadMasjids();
            fragment.loadPrayerTimes();
            fragment.fetchConfigCollection(null);
        }
    }

    public FragmentConnectivityListener(AddSalahTimeFragment addSalahTimeFragment) {
        this.fragment = addSalahTimeFragment;
    }
}
