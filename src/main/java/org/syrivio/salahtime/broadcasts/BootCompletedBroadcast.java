/*
 * On any received broadcast, whatever its action, logs the action to the app's log file, shows a
 * toast and sets up the salah-time worker through Utils.
 */
package org.syrivio.salahtime.broadcasts;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.syrivio.salahtime.utils.LogUtil;
import org.syrivio.salahtime.utils.Utils;

public final class BootCompletedBroadcast extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        LogUtil.logToFile(context, "BootCompletedBroadcast " + intent.getAction());
        Utils.showTastyToast(context, "BootCompletedBroadcast trigger", 1);
        Utils.setUpSalahTimeWorker(context, true);
    }
}
