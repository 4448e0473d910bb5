package unnamed;

import org.syrivio.salahtime.connectivity.NetworkChangeReceiver;
import org.syrivio.salahtime.ui.add_salah_time.AddSalahTimeFragment;

public final class FragmentConnectivityListener implements ResultCallback, NetworkChangeReceiver.NetworkStateListener {

    public final AddSalahTimeFragment fragment;

    @Override
    public final void onResult(Object obj) {
        AddSalahTimeFragment fragment = this.fragment;
        ResultData result = (ResultData)obj;
        int i = AddSalahTimeFragment.defaultIndex;
        hu.m(fragment, "");
        fragment.requestDndAccess();
    }

    @Override
    public final void onConnectivityChanged(boolean z) {
        AddSalahTimeFragment fragment = this.fragment;
        int i = AddSalahTimeFragment.defaultIndex;
        hu.m(fragment, "");
        // The first callback only records the initial state; data is reloaded when connectivity comes back
        if (!fragment.jazakAllahPending) {
            fragment.jazakAllahPending = true;
            fragment.notifyPending = z;
        } else if (z && !fragment.notifyPending) {
            fragment.loadMasjids();
            fragment.loadPrayerTimes();
            fragment.fetchConfigCollection(null);
        }
    }

    public FragmentConnectivityListener(AddSalahTimeFragment addSalahTimeFragment) {
        this.fragment = addSalahTimeFragment;
    }
}
