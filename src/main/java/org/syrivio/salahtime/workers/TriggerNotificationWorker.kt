/*
 * Posts a daily notification with today's Ramadhan fasting times. A periodic WorkManager job runs
 * doWork, which looks up the Room row whose date matches today. It builds a big-text notification
 * that deep-links to the Ramadhan times screen and posts it. On days with no matching row, nothing
 * is posted.
 */
package org.syrivio.salahtime.workers

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.navigation.NavDeepLinkBuilder
import androidx.room.Room
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import org.syrivio.salahtime.App
import org.syrivio.salahtime.R
import org.syrivio.salahtime.database.SalahDatabase
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Random
import java.util.concurrent.TimeUnit

/**
 * Posts today's Ramadhan saher/iftar notification from the RamadhanTimeTable rows in Room; a tap
 * opens the Ramadhan times screen. The home screen schedules it once it has the rows
 * (BaseViewModel.loadRamadhanTimes).
 */
class TriggerNotificationWorker(val context: Context, params: WorkerParameters) : Worker(context, params){
    companion object {
        /** Daily from now on; while it is scheduled, a second call keeps the first. */
        fun schedule(context: Context) {
            // The unique name plus KEEP make the repeated calls from each app start harmless. The
            // period is one day with no initial delay, so the first run can come soon after
            // enqueue.
            WorkManager.getInstance(context).enqueueUniquePeriodicWork("ramadhan_times_notification",
                ExistingPeriodicWorkPolicy.KEEP,
                PeriodicWorkRequest.Builder(TriggerNotificationWorker::class.java, 1, TimeUnit.DAYS).build())
        }
    }

    override fun doWork(): Result {
        // This key must match the stored date text, e.g. "05-Apr". The formatter uses the device's
        // default locale, so the month name follows that locale.
        val dateFormatForDisplaying = SimpleDateFormat("dd-MMM")

        var db : SalahDatabase? = null
        // Builds and stores the shared database here when nothing else has set it yet, so the
        // worker does not depend on another part of the app having opened it.
        if(SalahDatabase.instance == null) {
            SalahDatabase.instance = Room.databaseBuilder(
                App.INSTANCE.appContext,
                SalahDatabase::class.java,
                "salahApp"
            ).build()
        }
        db = SalahDatabase.instance;

        val ramadhanDao = db?.ramadhanDao!!
        val date = dateFormatForDisplaying.format(Date())
        val currentDaySaheriIftarTime = ramadhanDao.getByDate(date)
        // With no row for today (outside Ramadhan, or data not loaded), no notification is posted,
        // yet the work still succeeds and stays scheduled.
        if(currentDaySaheriIftarTime!=null){

            val title = "Ramadhan "+currentDaySaheriIftarTime.ramadhan +"("+currentDaySaheriIftarTime.date+") fasting timings"
            val content = "Saher:"+ currentDaySaheriIftarTime.saher + " \n Iftar:" + currentDaySaheriIftarTime.iftar

            val channelId = context.getString(R.string.default_notification_channel_id)
            val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val notificationBuilder = NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.launcher_icon)
                .setAutoCancel(true)
                .setStyle(NotificationCompat.BigTextStyle().setBigContentTitle(title).bigText(content))
                .setSound(defaultSoundUri)

            val pendingIntent = NavDeepLinkBuilder(context)
                .setGraph(R.navigation.mobile_navigation)
                .setDestination(R.id.nav_ramadhan_times)
                .createPendingIntent()
            notificationBuilder.setContentIntent(pendingIntent)


            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // Since android Oreo notification channel is needed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Creating a channel that already exists keeps the importance the user has set, so
                // repeating this on every run is harmless.
                val channel = NotificationChannel(
                    channelId,
                    "Channel human readable title",
                    NotificationManager.IMPORTANCE_DEFAULT
                )
                notificationManager.createNotificationChannel(channel)
            }

            // A random id keeps each notification separate instead of replacing an earlier one.
            notificationManager.notify(Random().nextInt(), notificationBuilder.build())
        }

        return Result.success()
    }
}
