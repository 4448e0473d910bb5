package org.syrivio.salahtime.connectivity;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import org.syrivio.salahtime.ui.add_salah_time.AddSalahTimeFragment;

/**
 * The job MainActivity schedules: while it runs, a NetworkChangeReceiver hears the connectivity
 * broadcasts and each change goes on to the home screen on display, which reloads its data when
 * the network comes back.
 */
public class NetworkSchedulerService extends JobService implements NetworkChangeReceiver.NetworkStateListener {

    private NetworkChangeReceiver receiver;

    @Override
    public void onCreate() {
        super.onCreate();
        receiver = new NetworkChangeReceiver(this);
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        unregisterReceiver(receiver);
        return true;
    }

    @Override
    public void onConnectivityChanged(boolean isConnected) {
        NetworkChangeReceiver.NetworkStateListener home = AddSalahTimeFragment.connectivityListener;
        if (home != null) {
            home.onConnectivityChanged(isConnected);
        }
    }
}
