/*
 * Receives the broadcast that starts a salah silence period: it silences the device, posts a
 * notification showing when silence ends, and schedules a job to end it. From API 23 on it sets Do
 * Not Disturb; before that it sets vibrate mode. The notification is ongoing, low importance, and
 * has a "Turn off" action that sends a broadcast to TurnOffBroadcast. A one-time DndOffWorker is
 * enqueued to run after the given number of minutes. The salah type, time and request code read
 * from the intent are copied both into that action's intent and into the worker's input data, so
 * either path receives the same values.
 */
package org.syrivio.salahtime.broadcasts

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Build

import androidx.work.Data

import java.util.HashMap
import java.util.concurrent.TimeUnit

import org.syrivio.salahtime.MainActivity
import org.syrivio.salahtime.R
import org.syrivio.salahtime.utils.Constants
import org.syrivio.salahtime.utils.LogUtil
import org.syrivio.salahtime.workers.DndOffWorker

import androidx.core.app.NotificationCompat.BigTextStyle
import androidx.core.app.NotificationCompat
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

class SilentBroadcast : BroadcastReceiver() {

    var audioManager: AudioManager? = null
    var silentType: String? = ""
    var silentTime: String? = ""
    /**
     * The starting value 101 is replaced on every receive by the intent extra, which is 0 when the
     * extra is missing.
     */
    var requestCode: Int? = 101

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null context throws NullPointerException here, before any work is done.
        context!!
        LogUtil.logToFile(context, "SilentBroadcast onReceive")
        audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

        val stopTimeString = intent?.getStringExtra("stopTimehhmmaa")
        // A missing extra gives 0; the value is null only when the intent itself is null.
        val stopMinute: Int? = intent?.getIntExtra("stopMinute", 0)
        silentType = intent?.getStringExtra("silentTypeSalah")
        silentTime = intent?.getStringExtra("silentSalahTime")
        requestCode = intent?.getIntExtra("silentRequestCode", 0)

        // PendingIntent that opens the main activity when the notification is tapped
        val resultPendingIntent: PendingIntent = PendingIntent.getActivity(
            context, 0, Intent(context, MainActivity::class.java),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        // Base the notification on the main activity
        val mBuilder = NotificationCompat.Builder(context, "dnd_service")
        mBuilder.setSmallIcon(R.drawable.launcher_icon)
        mBuilder.setContentTitle("Do Not Disturb mode")
        mBuilder.setContentText("Until $stopTimeString")
        mBuilder.setSound(null)
        mBuilder.setSilent(true)
        mBuilder.setContentIntent(resultPendingIntent)
        val style = BigTextStyle()
        style.setSummaryText("Until $stopTimeString")
        mBuilder.setStyle(style)

        // Ongoing: the user cannot dismiss the notification
        mBuilder.setOngoing(true)

        // Action that turns DND off again through TurnOffBroadcast
        val alarmActionIntent = Intent(context, TurnOffBroadcast::class.java)
        alarmActionIntent.action = "org.syrivio.salahtime.STOP_SERVICE"
        alarmActionIntent.putExtra("silentTypeSalah", silentType)
        alarmActionIntent.putExtra("silentSalahTime", silentTime)
        alarmActionIntent.putExtra("silentRequestCode", requestCode)
        // The fixed request code 101 with FLAG_UPDATE_CURRENT means each new receive overwrites
        // the extras of the earlier pending intent, so the button always carries the latest
        // salah's values.
        val pendingIntentAlarmAction =
            PendingIntent.getBroadcast(
                context, 101, alarmActionIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        val actionAlarm = NotificationCompat.Action(
            android.R.drawable.ic_menu_close_clear_cancel,
            "Turn off", pendingIntentAlarmAction
        )
        mBuilder.addAction(actionAlarm)

        // Get an instance of the NotificationManager service
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // If we are on Oreo then notifications need a channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The id "dnd_service" must match the builder's channel id; creating a channel with an
            // existing id does not add a duplicate.
            val serviceChannel = NotificationChannel(
                "dnd_service",
                "DND service", NotificationManager.IMPORTANCE_LOW
            )
            notificationManager.createNotificationChannel(serviceChannel)
        }
        // A fixed notification id means each new silence period replaces the previous notification
        // instead of stacking.
        notificationManager.notify(Constants.SILENT_SERVICE_NOTIFICATION_ID, mBuilder.build())

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // INTERRUPTION_FILTER_NONE silences all interruptions, including alarms. This call
            // requires the app to have notification policy access.
            notificationManager.setInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_NONE)
        } else {
            if (audioManager != null) {
                // Before API 23, vibrate mode is the only fallback.
                audioManager!!.ringerMode = AudioManager.RINGER_MODE_VIBRATE
            }
        }

        // WorkManager Data only stores primitive, String and array values, so every entry here is
        // a String or an Int.
        val workdata: MutableMap<String, Any?> = HashMap()
        workdata.put("silentTypeSalah", silentType)
        workdata.put("silentSalahTime", silentTime)
        workdata.put("silentRequestCode", requestCode!!)

        // One-time work that turns DND off after the given number of minutes
        val requestBuilder = OneTimeWorkRequest.Builder(DndOffWorker::class.java)
        // An intent with stopMinute 20 gives a 20-minute delay. A missing extra gives 0, which
        // makes the worker run right away. Only a null intent falls back to 15.
        val delayMinutes: Long = stopMinute?.toLong() ?: 15L
        // setInitialDelay refuses a delay that would overflow the current time plus it.
        requestBuilder.setInitialDelay(delayMinutes, TimeUnit.MINUTES)
        val inputData = Data(workdata)
        inputData.toByteArray()
        requestBuilder.setInputData(inputData)
        val oneTimeWorkRequest = requestBuilder.build()
        // The enqueued work outlives this receiver, so Do Not Disturb is turned off later even
        // after onReceive has returned.
        WorkManager.getInstance(context).enqueue(oneTimeWorkRequest)
    }
}
