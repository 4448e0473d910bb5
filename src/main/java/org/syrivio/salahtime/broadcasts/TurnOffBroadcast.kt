/*
 * Handles the notification's "Turn off" action: it ends Do Not Disturb through Utils, then calls
 * Utils.setUpAlarm with the salah type, time and request code carried by the intent, passing true.
 */
package org.syrivio.salahtime.broadcasts

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import org.syrivio.salahtime.utils.Utils

class TurnOffBroadcast : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Intents with any other action are ignored.
        if (intent.action == "org.syrivio.salahtime.STOP_SERVICE") {
            Utils.turnOffDnd(context)
            // The !! throws if the silentTypeSalah extra is missing.
            val silentType = intent.getStringExtra("silentTypeSalah")!!
            val silentSalahTime = intent.getStringExtra("silentSalahTime")
            Utils.setUpAlarm(context, silentType, silentSalahTime , intent.getIntExtra("silentRequestCode",0), true)
        }
    }
}
