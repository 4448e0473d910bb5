/*
 * Shared helpers for the salah-time app, kept in one singleton object: per-prayer silent-mode
 * alarms, push notifications sent through the REST client, date and time formatting and checks,
 * elapsed-time checks against stored timestamps, dialogs, toasts and logout. setUpAlarm turns a
 * prayer time and the before/after minutes kept in AppPreference into an exact AlarmManager
 * broadcast to SilentBroadcast, keyed by request code, and clearAlarms cancels alarms by the same
 * action and codes. sendNotification wraps its asynchronous Retrofit call in showProgressDialog
 * and dismissProgressDialog, which share the single progressDialog field, so each show on a path
 * is matched by a dismiss. The elapsed-time checks read and also overwrite their AppPreference
 * key, so one call changes what the next call returns.
 */
package org.syrivio.salahtime.utils

import android.app.Activity
import android.app.AlarmManager
import android.app.AlertDialog
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.ProgressDialog
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.app.AppCompatActivity
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.FirebaseMessaging

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.nio.charset.Charset
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.chrono.HijrahDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Calendar
import java.util.Date
import java.util.Locale

import org.syrivio.salahtime.R
import org.syrivio.salahtime.broadcasts.SilentBroadcast
import org.syrivio.salahtime.pojo.RequestNotificaton
import org.syrivio.salahtime.restapis.ApiClient
import org.syrivio.salahtime.workers.SalahTimeWorker

import retrofit2.Callback
import retrofit2.Response
import retrofit2.Call
import com.google.gson.Gson
import unnamed.NotificationResponse
import com.itextpdf.text.BaseColor
import com.itextpdf.text.Document
import com.itextpdf.text.Element
import com.itextpdf.text.Font
import com.itextpdf.text.pdf.PdfWriter
import com.itextpdf.text.FontFactory
import com.itextpdf.text.Chunk
import com.itextpdf.text.Paragraph
import com.itextpdf.text.Phrase
import com.sdsmdg.tastytoast.TastyToast

object Utils {
    /**
     * Default date pattern string. It is a var, so any caller can reassign it, and every later
     * reader then sees the new value.
     */
    var DDMMYYYY = "dd-MM-yyyy"
    private const val TAG = "Utils"
    const val ARABIC = "السعر الاجمالي"
    /**
     * The one dialog shared by showProgressDialog and dismissProgressDialog. Null means no dialog
     * is live, and the next show builds a fresh one.
     */
    private var progressDialog: ProgressDialog? = null

    // call this function to set up the worker if needed
    @JvmStatic
    fun setUpSalahTimeWorker(context: Context, resetSilentOnMode: Boolean = false) {
        // Queues one run of SalahTimeWorker, passing resetSilentOnMode as input data. Plain
        // enqueue is used rather than unique work, so each call queues another independent run.
        val inputValues = mapOf<String, Any>(
            "resetSilentOnMode" to resetSilentOnMode,
        )
        val data = Data(inputValues)
        data.toByteArray()

        // The only real requirement is a connected network, so WorkManager holds the run until the
        // device is online.
        val constraints = Constraints(
            requiredNetworkType = NetworkType.CONNECTED, // Requires an active internet connection
            requiresCharging = false, // Doesn't require the device to be charging
            requiresDeviceIdle = false, // Can run when the device is active
            requiresBatteryNotLow = false, // Can run even if battery level is low
            requiresStorageNotLow = false, // Doesn't require storage space
        )
        val salahTimeWorker = OneTimeWorkRequest.Builder(SalahTimeWorker::class.java)
            .setInputData(data)
            .setConstraints(constraints).build()
        WorkManager.getInstance(context).enqueue(salahTimeWorker)
    }

    /**
     * The duration is always long; type is passed through to TastyToast unchanged.
     */
    @JvmStatic
    fun showTastyToast(context: Context?, msg: String?, type: Int) {
        TastyToast.makeText(context, msg, TastyToast.LENGTH_LONG, type)
    }

    /**
     * One dialog is shared across calls. It keeps the context it was created with until a dismiss
     * clears it or its activity finishes, when a new one is made. It is shown only for an
     * AppCompatActivity that is not finishing, and only when it is not already showing.
     */
    @JvmStatic
    fun showProgressDialog(context: Context, message: String?) {
        // The dialog's context is unwrapped one level to find the activity it was created on. A
        // finishing or destroyed owner means the old dialog can't be shown again, so a new one is
        // built on the caller's context.
        val owner = (progressDialog?.context as? ContextWrapper)?.baseContext as? Activity
        if (progressDialog == null || owner?.isFinishing == true || owner?.isDestroyed == true) {
            progressDialog = ProgressDialog(context)
            progressDialog!!.setCancelable(false)
        }
        // Only an AppCompatActivity context shows the dialog. For any other context a dialog may
        // still be created above, but it is never shown.
        if (context is AppCompatActivity) {
            if (!context.isFinishing && progressDialog != null &&
                !progressDialog!!.isShowing
            ) {
                progressDialog!!.setMessage(message ?: "Please wait..")
                progressDialog!!.show()
            }
        }
    }

    /**
     * On a finishing or destroyed activity nothing is dismissed and progressDialog stays set; the
     * next show replaces it.
     */
    @JvmStatic
    fun dismissProgressDialog(context: Context? = (progressDialog?.context as? ContextWrapper)?.baseContext) {
        // With no argument, the default unwraps the shared dialog's own context, so a bare call
        // dismisses the dialog on the activity that showed it.
        if (context == null)
            return

        if (context is AppCompatActivity) {
            if (context.isFinishing || context.isDestroyed)
                return
            // The field is cleared only after a real dismiss. A dialog that was never shown stays
            // stored, and showProgressDialog reuses it.
            if (progressDialog != null && progressDialog!!.isShowing) {
                progressDialog!!.dismiss()
                progressDialog = null
            }
        }
    }

    /**
     * Shows one Ok button, and back or an outside touch can't close the dialog. The callback, if
     * there is one, runs after the dismiss, and a null message shows the default wait text.
     */
    @JvmStatic
    fun showDialog(
        context: Context?,
        message: String?,
        dialogCallback: DialogCallback?
    ) {
        val alertDialogBuilder = AlertDialog.Builder(
            context
        )
        alertDialogBuilder.setCancelable(false)
        alertDialogBuilder.setIcon(R.drawable.launcher_icon)
        alertDialogBuilder.setMessage(message ?: "Please wait...")
        alertDialogBuilder.setTitle(R.string.app_name)
        alertDialogBuilder.setPositiveButton("Ok") { dialog, whichButton ->
            dialog.dismiss()
            dialogCallback?.positiveButton()
        }
        alertDialogBuilder.show()
    }

    /**
     * Works like showDialog, but the button labels can be set and there is an optional negative
     * button. The negative button calls the callback's negativeButton, which does nothing unless
     * it is overridden.
     */
    @JvmStatic
    fun showAlertDialog(
        context: Context?,
        message: String?,
        showNegativeButton: Boolean = false,
        negativeButtonText: String = "Cancel",
        positiveButtonText: String = "Ok",
        dialogCallback: DialogCallback? = null
    ) {
        val alertDialogBuilder = AlertDialog.Builder(
            context
        )
        alertDialogBuilder.setCancelable(false)
        alertDialogBuilder.setIcon(R.drawable.launcher_icon)
        alertDialogBuilder.setMessage(message ?: "Please wait...")
        alertDialogBuilder.setTitle(R.string.app_name)
        alertDialogBuilder.setPositiveButton(positiveButtonText) { dialog, whichButton ->
            dialog.dismiss()
            dialogCallback?.positiveButton()
        }
        if (showNegativeButton) {
            alertDialogBuilder.setNegativeButton(negativeButtonText) { dialog, whichButton ->
                dialog.dismiss()
                dialogCallback?.negativeButton()
            }
        }
        alertDialogBuilder.show()
    }

    /**
     * Uses a 12-hour clock with an AM/PM marker. Locale.US keeps the digits and the marker in
     * English whatever the device locale, and a new formatter is built on each access.
     */
    @JvmStatic
    val currentDate: String
        get() {
            val output = SimpleDateFormat("dd-MM-yyyy hh:mm aa", Locale.US)
            return output.format(Date())
        }

    @JvmStatic
    val currentDateddMMyyyy: String
        get() {
            val output = SimpleDateFormat("dd-MM-yyyy", Locale.US)
            return output.format(Date())
        }

    /**
     * A null date gives an empty string. The pattern here uses 24-hour HH, unlike the
     * hh-with-marker form in currentDate.
     */
    @JvmStatic
    fun getddMMyyyyFromServerStamp(date: java.util.Date?): String {
        val output = SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.US)
        return if (date != null) output.format(date) else ""
    }

    /**
     * month is the zero-based Calendar month, so 0 is January. Fields that are not set keep
     * today's time of day, and the output uses the EEE MMM, dd yyyy pattern.
     */
    @JvmStatic
    fun getddMMYYYY(day: Int, month: Int, year: Int): String {
        val outputFmt: DateFormat = SimpleDateFormat("EEE MMM, dd yyyy", Locale.US)
        val calendar = Calendar.getInstance()
        calendar[Calendar.DAY_OF_MONTH] = day
        calendar[Calendar.MONTH] = month
        calendar[Calendar.YEAR] = year
        return outputFmt.format(calendar.time)
    }

    @JvmStatic
    val currentDt: String
        get() {
            val output = SimpleDateFormat("EEE MMM, dd yyyy", Locale.US)
            return output.format(Calendar.getInstance().time)
        }

    /**
     * Runs the same connectivity check as isNetworkAvailableWithOutToast and also shows a toast
     * when offline. sendNotification calls this variant, so an offline send shows that toast.
     */
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as
                ConnectivityManager
        val activeNetwork = cm.activeNetworkInfo
        val isConnected: Boolean =
            activeNetwork != null && activeNetwork.isConnected
        if (!isConnected) {
            showTastyToast(context, "No internet try agian later!", 3)
        }
        return isConnected
    }

    @JvmStatic
    fun isNetworkAvailableWithOutToast(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as
                ConnectivityManager
        val activeNetwork = cm.activeNetworkInfo
        val isConnected: Boolean =
            activeNetwork != null && activeNetwork.isConnected
        return isConnected
    }

    @JvmStatic
    fun hideKeyboard(activity: Activity) {
        val imm =
            activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        //Find the currently focused view, so we can grab the correct window token from it.
        var view = activity.currentFocus
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = View(activity)
        }
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * A stored 0 means no time was ever recorded: now is stored and the method returns true.
     * Otherwise it returns true only after more than 24 whole hours and then resets the stored
     * time to now. A false result leaves the stored time alone, so the window counts from the last
     * true.
     */
    @JvmStatic
    @Throws(ParseException::class)
    fun isOneDayAgo(key: AppPreference.Key): Boolean {
        return if (AppPreference.getInstance()!!.getLong(key) == 0L) {
            AppPreference.getInstance()!!.put(
                key, Calendar.getInstance().timeInMillis
            )
            true
        } else {
            // Formatting to a string with seconds and parsing it back drops the milliseconds of
            // both times before they are subtracted.
            val formatter = SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US)
            val dateFromPref =
                formatter.format(Date(AppPreference.getInstance()!!.getLong(key)))
            val mainDate = SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US).parse(
                dateFromPref
            )
            val currentDate =
                SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US).format(
                    Date()
                )
            val currDate =
                SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US).parse(
                    currentDate
                )
            // Integer division gives whole hours, rounded down. For example, 24 h 59 min gives 24,
            // which is not greater than 24, so the first true comes at 25 hours.
            val difference = (currDate.time - mainDate.time) / 3600000
            Log.d(TAG, "isOneDayAgoUserCount: $difference")
            if (difference.toInt() > 24 * 1) {
                AppPreference.getInstance()!!.put(
                    key, Calendar.getInstance().timeInMillis
                )
                true
            } else {
                false
            }
        }
    }

    /**
     * Uses the same first-call and reset scheme as isOneDayAgo with a limit of more than 168 whole
     * hours, so it returns true from 169 hours on.
     */
    @JvmStatic
    fun isWeekAgo(key: AppPreference.Key): Boolean {
        return if (AppPreference.getInstance()!!.getLong(key) == 0L) {
            AppPreference.getInstance()!!.put(
                key, Calendar.getInstance().timeInMillis
            )
            true
        } else {
            val formatter = SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US)
            val dateFromPref =
                formatter.format(Date(AppPreference.getInstance()!!.getLong(key)))
            val mainDate = SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US).parse(
                dateFromPref
            )
            val currentDate =
                SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US).format(
                    Date()
                )
            val currDate =
                SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US).parse(
                    currentDate
                )

            val hours = (currDate.time - mainDate.time) / 3600000
            Log.d(TAG, "isOneDayAgoUserCount: $hours")
            Log.d(TAG, "isOneDayAgoUserCount: $mainDate")
            Log.d(TAG, "isOneDayAgoUserCount: $dateFromPref")


            if (hours.toInt() > 24 * 7) {
                AppPreference.getInstance()!!.put(
                    key, Calendar.getInstance().timeInMillis
                )
                true
            } else {
                false
            }
        }
    }

    /**
     * Same logic as isOneDayAgo, fixed to the UserCountDownloadedTime key.
     */
    @JvmStatic
    @Throws(ParseException::class)
    fun isOneDayAgoUserCount(): Boolean {
        return if (AppPreference.getInstance()!!
                .getLong(AppPreference.Key.UserCountDownloadedTime) == 0L
        ) {
            AppPreference.getInstance()!!.put(
                AppPreference.Key.UserCountDownloadedTime,
                Calendar.getInstance().timeInMillis
            )
            true
        } else {
            val formatter = SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US)
            val dateFromPref = formatter.format(
                Date(
                    AppPreference.getInstance()!!
                        .getLong(AppPreference.Key.UserCountDownloadedTime)
                )
            )
            val mainDate = SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US).parse(
                dateFromPref
            )
            val currentDate =
                SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US).format(
                    Date()
                )
            val currDate =
                SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US).parse(
                    currentDate
                )
            val difference = (currDate.time - mainDate.time) / 3600000
            Log.d(TAG, "isOneDayAgoUserCount: $difference")
            if (difference > 24 * 1) {
                AppPreference.getInstance()!!.put(
                    AppPreference.Key.UserCountDownloadedTime,
                    Calendar.getInstance().timeInMillis
                )
                true
            } else {
                false
            }
        }
    }

    /**
     * Same logic as isOneDayAgo, fixed to the UserDetailDownloadedTime key.
     */
    @JvmStatic
    fun isOneDayAgoUserDetails(): Boolean {
        return if (AppPreference.getInstance()!!
                .getLong(AppPreference.Key.UserDetailDownloadedTime) == 0L
        ) {
            AppPreference.getInstance()!!.put(
                AppPreference.Key.UserDetailDownloadedTime,
                Calendar.getInstance().timeInMillis
            )
            true
        } else {
            val formatter = SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US)
            val dateFromPref = formatter.format(
                Date(
                    AppPreference.getInstance()!!
                        .getLong(AppPreference.Key.UserDetailDownloadedTime)
                )
            )
            val mainDate = SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US).parse(
                dateFromPref
            )
            val currentDate =
                SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US).format(
                    Date()
                )
            val currDate =
                SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US).parse(
                    currentDate
                )
            val difference = (currDate.time - mainDate.time) / 3600000
            Log.d(TAG, "isOneDayAgo: $difference")
            if (difference > 24) {
                AppPreference.getInstance()!!.put(
                    AppPreference.Key.UserDetailDownloadedTime,
                    Calendar.getInstance().timeInMillis
                )
                true
            } else {
                false
            }
        }
    }

    /**
     * The subtraction and the division are both integer (Long by Int), so the quotient is already
     * whole days and Math.round leaves it unchanged. For example, 47 hours gives 1.
     */
    fun timeAgoInDays(currentDate: Date, pastDate: Date): Int {
        val hourInMilliSec = 60 * 60 * 1000

        // whole days first, then rounded
        return Math.round(
            ((currentDate.time - pastDate.time) /
                    (hourInMilliSec * 24)).toFloat()
        )
    }

    /**
     * Picks the largest unit the gap still fits under: seconds, minutes, hours, days, then months
     * of 30 days and years of 365 days.
     */
    fun timeAgo(
        currentDate: Date,
        pastDate: Date
    ): String {
        val difference: String
        val hourInMilliSec = 60 * 60000L
        val oneDayInMilliSec = 24 * hourInMilliSec
        val oneMonthIndMilliSec = 30 * oneDayInMilliSec
        val oneYearInMilliSec = 365 * oneDayInMilliSec
        // A pastDate later than currentDate gives a negative value, which falls into the seconds
        // branch.
        val different = currentDate.time - pastDate.time
        if (different < 60000L) {
            // Division happens on the Long before toFloat, so each unit is truncated, not rounded.
            // For example, 119 seconds is under an hour and divides to 1, giving "1 minute
            // ago...".
            val seconds = (different / 1000).toFloat()
            difference = if (Math.round(seconds) == 1)
                Math.round(seconds).toString() + " second ago... "
            else
                Math.round(seconds).toString() + " seconds ago..."
        } else if (different < hourInMilliSec) {
            val minutes = (different / 60000L).toFloat()
            difference = if (Math.round(minutes) == 1)
                Math.round(minutes).toString() + " minute ago... "
            else
                Math.round(minutes).toString() + " minutes ago... "
        } else if (different < oneDayInMilliSec) {
            val hours = (different / hourInMilliSec).toFloat()
            difference = if (Math.round(hours) == 1)
                Math.round(hours).toString() + " hour ago... "
            else
                Math.round(hours).toString() + " hours ago... "
        } else if (different < oneMonthIndMilliSec) {
            val days = (different / oneDayInMilliSec).toFloat()
            difference = if (Math.round(days) == 1)
                Math.round(days).toString() + " day ago... "
            else
                Math.round(days).toString() + " days ago... "
        } else if (different < oneYearInMilliSec) {
            val months = (different / oneMonthIndMilliSec).toFloat()
            difference = if (Math.round(months) == 1)
                Math.round(months).toString() + "  month ago... "
            else
                Math.round(months).toString() + "  months ago... "
        } else {
            val years = (different / oneYearInMilliSec).toFloat()
            difference = if (Math.round(years) == 1)
                Math.round(years).toString() + " year ago..."
            else
                Math.round(years).toString() + " years ago..."
        }
        return difference
    }

    /**
     * Logs a SELECT_ITEM analytics event with screenName as the item id.
     */
    fun logEvent(context: Context, screenName: String) {
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(context)
        val bundle = Bundle()
        bundle.putString(
            FirebaseAnalytics.Param.ITEM_ID,
            screenName
        )

        mFirebaseAnalytics?.logEvent(
            FirebaseAnalytics.Event.SELECT_ITEM,
            bundle
        )
    }

    /**
     * Both the login flag and the active flag must be true. A null preference instance gives
     * false.
     */
    @JvmStatic
    fun isUserLoginAndActive(): Boolean {
        return AppPreference.getInstance()
            ?.getBoolean(AppPreference.Key.IS_LOGIN) == true &&
                AppPreference.getInstance()
                    ?.getBoolean(AppPreference.Key.IS_ACTIVE) == true
    }

    /**
     * Any role other than exactly "user" passes, including an empty role, and so does a null
     * preference instance, since null != "user".
     */
    fun isAdminOrSuperUser(): Boolean {
        return AppPreference.getInstance()
            ?.getString(AppPreference.Key.ROLE) != "user"
    }

    /**
     * Passes only on an exact "admin" match.
     */
    fun isAdmin(): Boolean {
        return AppPreference.getInstance()
            ?.getString(AppPreference.Key.ROLE) == "admin"
    }

    /**
     * Returns a new Fajr salah time only when it differs from fajrSalahTime: the jamat time plus
     * fajrExpectedTime minutes, rounded down to a multiple of five. For example, 5:30 AM plus 17
     * gives 5:47, which becomes 05:45 AM, and the result is null if fajrSalahTime is already
     * "05:45 AM". A null first or second argument also gives null.
     */
    fun getFajrSalahExpectTime(
        fajrExpectedTime: Long?, fajrJamatTime: String?,
        fajrSalahTime: String?
    ): String? {
        return if (fajrExpectedTime != null && fajrJamatTime != null) {
            // A jamat time that can't be parsed falls back to the current moment through
            // getDateFromString.
            val jamatTime = getDateFromString(
                fajrJamatTime, DateFormats.INSTANCE.hhmmaa
            )
            val calendar = Calendar.getInstance()
            calendar.time = jamatTime
            calendar.add(Calendar.MINUTE, fajrExpectedTime.toInt())
            val expectedCalendar = roundToNearestFiveMinutes(calendar)
            // The hour is the 24-hour HOUR_OF_DAY field, padded to two digits, and the result is
            // compared to fajrSalahTime as an exact string.
            val fmtFajrSalahTime = "%02d:%02d %s".format(
                expectedCalendar[Calendar.HOUR_OF_DAY],
                expectedCalendar[Calendar.MINUTE],
                if (expectedCalendar[Calendar.AM_PM] == Calendar.AM) "AM" else "PM"
            )
            if (fmtFajrSalahTime == fajrSalahTime) null else fmtFajrSalahTime
        } else null
    }

    /**
     * Parsing only a time gives a date on the epoch day, so the returned calendar carries that
     * date, not today's. A string that can't be parsed leaves the calendar at the current moment.
     */
    fun getPickedTime(selectedTimeStr: String): Calendar {
        val calendar = Calendar.getInstance()
        val parser: DateFormat = SimpleDateFormat("hh:mm aa", Locale.US)


        try {
            val fmTime = parser.parse(selectedTimeStr)
            calendar.time = fmTime
            Log.d(TAG, "getPickedTime: ${calendar.time}")
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return calendar
    }

    /**
     * Only ParseException is caught and turned into the current time. Any other exception from
     * parse goes up to the caller.
     */
    fun getDateFromString(dateStr: String?, format: String?): Date {
        val format = SimpleDateFormat(format, Locale.US)
        try {
            return format.parse(dateStr)
        } catch (e: ParseException) {
            e.printStackTrace()
            return Date()
        }
    }

    /**
     * Loads the bundled Arabic font with Identity-H encoding and embedding on, so the glyphs are
     * written into the PDF, at size 26 in the primary colour. It returns a new justified paragraph
     * holding s, and the caller must add it to a document.
     */
    @JvmStatic
    fun setArabicText(
        context: Context,
        writer: PdfWriter?,
        document: Document?,
        s: String?
    ): Paragraph? {

        val ARABIC_FONT = "assets/NotoNaskhArabic-Regular.ttf"
        val font = FontFactory.getFont(
            ARABIC_FONT,
            "Identity-H", true, -1f, -1, null
        )
        font.style = Font.NORMAL

        font.size = 26f
        font.color = BaseColor(context.resources.getColor(R.color.colorPrimary))
        val paragraph = Paragraph(1f)
        paragraph.alignment = Element.ALIGN_JUSTIFIED
        val phrase = Phrase()
        val chunk = Chunk(s, font)
        phrase.add(chunk)
        paragraph.add(phrase)
        return paragraph
    }

    /**
     * Writes the bitmap into the shared MediaStore images collection with the title "Title". It
     * returns the string that insertImage gives back, parsed as a Uri.
     */
    fun getImageUri(
        inContext: Context, inImage: Bitmap
    ): Uri? {
        val bytes = ByteArrayOutputStream()
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
        val path = MediaStore.Images.Media.insertImage(
            inContext.contentResolver, inImage, "Title", null
        )
        return Uri.parse(path)
    }

    fun getDisplayNameFromUri(context: Context, uri: Uri): String {
        if (uri.toString().startsWith("content://")) {
            var cursor: Cursor? = null
            try {
                var name: String? = "NA"
                cursor = context.contentResolver.query(
                    uri, null, null, null, null
                )
                if (cursor == null) return uri.path.toString()
                if (cursor.moveToFirst()) {
                    val displayNameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    name = cursor.getString(displayNameIndex)
                }
                return name!!
            } finally {
                cursor?.close()
            }
        }


        return "NA"
    }

    /**
     * Reads the asset with a single read into a buffer sized by available() and decodes it with
     * the platform default charset. An IOException gives null.
     */
    fun loadJsonFromAsset(context: Context, fileName: String): String? {
        var json: String? = null
        try {
            val stream = context.getAssets().open(fileName)
            val size = stream.available()
            val buffer = ByteArray(size)
            stream.read(buffer)
            stream.close()
            json = String(buffer, Charset.defaultCharset())
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }
        return json
    }

    /**
     * Each comma-separated item becomes its own line prefixed with "-->". For example, "a,b" gives
     * "-->a", line break, "-->b", line break. A null input gives the fixed "Bugs fixes" text.
     */
    fun formatStr(bugFixes: String?): String {
        if (bugFixes != null) {
            return StringBuilder().apply {
                bugFixes.split(",".toRegex()).forEach { textInfo ->
                    append("-->").append(textInfo).append(System.lineSeparator())
                }
            }.toString()
        }
        return "Bugs fixes"
    }

    /**
     * Yes runs clearData, which recreates the activity, so context must be an AppCompatActivity.
     * No only dismisses the dialog.
     */
    fun showLogoutDialog(context: Context) {
        val alertDialogBuilder = AlertDialog.Builder(
            context
        )
        alertDialogBuilder.setCancelable(false)
        alertDialogBuilder.setTitle(R.string.app_name)
        alertDialogBuilder.setIcon(R.drawable.launcher_icon)
        alertDialogBuilder.setMessage("You want to logout")
        alertDialogBuilder.setPositiveButton("Yes") { dialog, whichButton ->
            clearData(context)
        }
        alertDialogBuilder.setNegativeButton(
            "No"
        ) { dialog, whichButton -> dialog.dismiss() }
        alertDialogBuilder.show()
    }

    /**
     * The order matters: topic ids are read from AppPreference before clear() wipes them, and
     * alarms are cancelled before the activity is recreated. The final cast throws if context is
     * not an AppCompatActivity.
     */
    private fun clearData(context: Context) {
        FirebaseAuth.getInstance().signOut()
        FirebaseMessaging.getInstance()
            .unsubscribeFromTopic("salah_admin")
        // The user's masjid topic is unsubscribed only when a non-empty id is stored.
        if (AppPreference.getInstance()!!
                .getString(AppPreference.Key.USER_MASJID_ID).length > 0
        ) FirebaseMessaging.getInstance()
            .unsubscribeFromTopic(
                AppPreference.getInstance()!!
                    .getString(AppPreference.Key.USER_MASJID_ID)
            )
        // The stored value holds comma-separated topic names, and each one is unsubscribed in
        // turn.
        if (AppPreference.getInstance()!!
                .getString("listOfSubscribeMasjidDocIds").length > 0
        ) {
            AppPreference.getInstance()?.getString("listOfSubscribeMasjidDocIds")
                ?.split(",")?.forEach { masjidDocId ->
                    FirebaseMessaging.getInstance().unsubscribeFromTopic(masjidDocId)
                }
        }
        clearAlarms(context)
        AppPreference.getInstance()!!.clear()
        (context as AppCompatActivity).recreate()
    }

    /**
     * Rebuilds one PendingIntent per prayer with the SilentBroadcast component, the DND action and
     * that prayer's request code. Extras don't count when PendingIntents are matched, so cancel
     * removes any alarm set with this action and code, whatever extras it carried.
     */
    private fun clearAlarms(context: Context) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(context, SilentBroadcast::class.java).apply {
            action = "org.syrivio.salahtime.ACTION_DND_MODE"
        }
        val fajrPendingIntent = PendingIntent.getBroadcast(
            context,
            Constants.FAJR_SIELENT_INTENT, intent, PendingIntent.FLAG_UPDATE_CURRENT or
                    PendingIntent.FLAG_IMMUTABLE
        )
        val zohrPendingIntent = PendingIntent.getBroadcast(
            context,
            Constants.ZOHR_SIELENT_INTENT, intent, PendingIntent.FLAG_UPDATE_CURRENT or
                    PendingIntent.FLAG_IMMUTABLE
        )
        val asrPendingIntent = PendingIntent.getBroadcast(
            context,
            Constants.ASR_SIELENT_INTENT, intent, PendingIntent.FLAG_UPDATE_CURRENT or
                    PendingIntent.FLAG_IMMUTABLE
        )
        val magribPendingIntent = PendingIntent.getBroadcast(
            context,
            Constants.MAGRIB_SIELENT_INTENT, intent, PendingIntent.FLAG_UPDATE_CURRENT or
                    PendingIntent.FLAG_IMMUTABLE
        )
        val eshaPendingIntent = PendingIntent.getBroadcast(
            context,
            Constants.ESHA_SIELENT_INTENT, intent, PendingIntent.FLAG_UPDATE_CURRENT or
                    PendingIntent.FLAG_IMMUTABLE
        )
        val jumaPendingIntent = PendingIntent.getBroadcast(
            context,
            Constants.JUMA_SIELENT_INTENT, intent, PendingIntent.FLAG_UPDATE_CURRENT or
                    PendingIntent.FLAG_IMMUTABLE
        )
        alarmManager.cancel(fajrPendingIntent)
        alarmManager.cancel(zohrPendingIntent)
        alarmManager.cancel(asrPendingIntent)
        alarmManager.cancel(magribPendingIntent)
        alarmManager.cancel(eshaPendingIntent)
        alarmManager.cancel(jumaPendingIntent)
    }

    /**
     * Several parameters default to earlier ones: conditions to condition, generateConditions to
     * conditions, to to token, userActive to isUntoldMan and onResult to callback. condition
     * itself defaults to generateConditions(), which is the single salah_time topic clause.
     */
    fun sendNotification(
        context: Context,
        title: String,
        body: String,
        screenName: String = "ADD_SALAH_TIME_SCREEN",
        masjidId: String? = null,
        condition: String? = generateConditions(),
        conditions: String? = condition,
        generateConditions: String? = conditions,
        topic: String? = null,
        token: String? = null,
        to: String? = token,
        loadMasjid: Boolean = false,
        isUntoldMan: Boolean? = null,
        userActive: Boolean? = isUntoldMan,
        salahTimeAdded: Boolean? = null,
        fetchAndActivate: Boolean? = null,
        requriedProgressDialog: Boolean = true,
        onSuccessHandler: (() -> Unit)? = null,
        showAlertDialog: Boolean = false,
        notificationInterface: NotificationInterface? = null,
        withConditions: Boolean = true,
        isConditional: Boolean = true,
        saveNotification: Boolean = true,
        callback: ((Boolean) -> Unit)? = null,
        onResult: ((Boolean) -> Unit)? =
            callback
    ) {
        // The progress dialog is shown before the network check, so the offline path dismisses it
        // again to keep each show paired with a dismiss.
        if (requriedProgressDialog) {
            showProgressDialog(context, "Please wait sending notification")
        }
        if (!isNetworkAvailable(context)) {
            if (requriedProgressDialog)
                dismissProgressDialog(context)
            return
        }
        val notificaton = RequestNotificaton()
        val msgModel =
            RequestNotificaton.SendNotificationModel()
        val data = RequestNotificaton.Data()
        msgModel.title = title
        msgModel.body = body
        // masjidId falls back to topic when it is null.
        data.masjidId = masjidId ?: topic
        data.title = title
        data.body = body
        data.destination = screenName
        // The optional fields are written only when given, and loadMasjid only when it is true.
        // Otherwise the payload keeps the RequestNotificaton defaults.
        userActive?.let {
            data.userActive = it
        }

        fetchAndActivate?.let {
            data.fetchAndActivate = it
        }

        if (loadMasjid) {
            data.loadMasjid = loadMasjid
        }

        salahTimeAdded?.let {
            data.salahTimeAdded = salahTimeAdded
        }

        notificaton.data = data
        notificaton.sendNotificationModel = msgModel
        // A direct target wins. When to is set, the message goes to that single recipient;
        // otherwise the topic condition string is used. Inside this method, generateConditions is
        // the parameter, not the function.
        if (to != null) notificaton.to = to
        else notificaton.condition = generateConditions
        notificaton.priority = "high"
        Log.d(
            "AddSalahTimeFragment",
            "sendNotification: " + Gson().toJson(notificaton)
        )
        val apiService = ApiClient.getClient().createService()
        val call = apiService.sendChatNotification(notificaton)
        // The callbacks run asynchronously after enqueue returns, so the progress dialog stays up
        // until one of them dismisses it.
        call.enqueue(object : Callback<NotificationResponse?> {
            override fun onResponse(
                call: Call<NotificationResponse?>,
                response: Response<NotificationResponse?>,
            ) {
                // onResult(true) means some HTTP response arrived, successful or not. Only
                // onFailure passes false.
                onResult?.invoke(true)
                // A response that is not successful is reported through invalidId, and then no
                // success handler or alert runs.
                if (response.isSuccessful) {
                    onSuccessHandler?.invoke()
                    notificationInterface?.sent()
                    if (showAlertDialog) showAlertDialog(context, "Notification sent")
                } else notificationInterface?.invalidId()
                if (requriedProgressDialog)
                    dismissProgressDialog(context)
            }

            override fun onFailure(call: Call<NotificationResponse?>, t: Throwable) {
                onResult?.invoke(false)
                if (requriedProgressDialog)
                    dismissProgressDialog(context)
            }
        })
    }

    /**
     * From API 23 on, the interruption filter is reset to ALL, which the platform allows only with
     * notification policy access. Older versions restore the normal ringer mode instead. In both
     * cases the silent-mode notification is then cancelled.
     */
    fun turnOffDnd(context: Context) {
        var audioManager: AudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.setInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_ALL)
        } else {
            audioManager.ringerMode = AudioManager.RINGER_MODE_NORMAL
        }
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(
                Constants.SILENT_SERVICE_NOTIFICATION_ID
        )
    }

    /**
     * Works on a clone, so the caller's calendar is not changed. For example, minute 47 has
     * remainder 2 and becomes 45, while 45 stays the same.
     */
    private fun roundToNearestFiveMinutes(calendar: Calendar): Calendar {
        val roundedCalendar = (calendar.clone() as Calendar)
        val minute = roundedCalendar[Calendar.MINUTE]
        val roundedMinutes = minute % 5

        // Move the minutes back to the previous multiple of 5
        roundedCalendar.add(Calendar.MINUTE, -roundedMinutes)

        return roundedCalendar
    }

    /** What sendNotification tells its caller: the send was accepted, or its target was refused. */
    interface NotificationInterface {
        fun sent()
        fun invalidId()
    }

    /**
     * Declared as a fun interface so callers can pass a lambda for positiveButton, and
     * negativeButton has an empty default.
     */
    fun interface DialogCallback {
        fun positiveButton()
        fun negativeButton() {}
    }

    /**
     * Schedules one exact wake-up broadcast to SilentBroadcast for a prayer. The trigger is the
     * next occurrence of silentSalahTime shifted by getBeforeTime, and the stop time is the
     * trigger plus getSilentOffTimeInMinutes, sent as extras. The request code identifies the
     * alarm, so a later call with the same code replaces the earlier one.
     */
    fun setUpAlarm(
        context: Context,
        silentTypeSalah: String,
        silentSalahTime: String?,
        silentRequestCode: Int,
        nextDayAlarm: Boolean = false,
        completion: (() -> Unit)? = null
    ) {

        LogUtil.logToFile(context, "silentTypeSalah: " + silentTypeSalah)
        LogUtil.logToFile(context, "silentSalahTime: " + silentSalahTime)
        LogUtil.logToFile(context, "silentRequestCode: " + silentRequestCode)
        LogUtil.logToFile(context, "nextDayAlarm: " + nextDayAlarm)


        val parser: DateFormat = SimpleDateFormat("hh:mm aa", Locale.US)

        val jamatOrAzaanTime = Calendar.getInstance()
        LogUtil.logToFile(context, "setUpAlarm: 1 " + jamatOrAzaanTime.time)


        // A silentSalahTime that is null or can't be parsed is only logged, and the hour and
        // minute then come from the current time.
        try {
            val fmTime = parser.parse(silentSalahTime)
            jamatOrAzaanTime.time = fmTime
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Set the alarm to start at the given time.
        val alarmTime = Calendar.getInstance()
        // Only the hour and minute are copied onto today's date, because the parsed value carries
        // the epoch day.
        alarmTime[Calendar.HOUR_OF_DAY] = jamatOrAzaanTime[Calendar.HOUR_OF_DAY]
        alarmTime[Calendar.MINUTE] = jamatOrAzaanTime[Calendar.MINUTE]
        alarmTime[Calendar.SECOND] = 0

        if (silentTypeSalah != "JUMA_SILENT") {
            LogUtil.logToFile(
                context,
                "timeInMillis is less than current: " + (alarmTime.timeInMillis <= Calendar.getInstance().timeInMillis).toString()
            )
            LogUtil.logToFile(context, "nextDayAlarm: " + nextDayAlarm.toString())
            // A time already past today, or a forced next-day alarm, moves to tomorrow. A Zohr
            // alarm on a Thursday moves two days instead, so it skips Friday.
            if (alarmTime.timeInMillis <= Calendar.getInstance().timeInMillis || nextDayAlarm) {
                if (silentTypeSalah == "ZOHR_SILENT" && alarmTime.get(Calendar.DAY_OF_WEEK) == Calendar.THURSDAY) {
                    alarmTime.add(Calendar.DAY_OF_MONTH, 2)
                } else
                    alarmTime.add(
                        Calendar.DAY_OF_MONTH, 1
                    )
            }
        } else {
            // then this is juma
            // then let get the friday date
            val currentDay = alarmTime.get(Calendar.DAY_OF_WEEK)

            // Calendar.FRIDAY is 6, so from Tuesday (3) the next Friday is (6-3+7)%7 = 3 days
            // ahead, and from Saturday (7) it is 6 days. On any day but Friday, nextDayAlarm is
            // ignored. On Friday the alarm moves a week only if the time has passed or
            // nextDayAlarm is set.
            val isTodayFriday = alarmTime.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY
            // Calculate the number of days until the next Friday
            val daysUntilFriday =
                (Calendar.FRIDAY - alarmTime.get(Calendar.DAY_OF_WEEK) + 7) %
                        7

            LogUtil.logToFile(context, "today " + currentDay)
            LogUtil.logToFile(context, "isTodayFriday " + isTodayFriday)
            LogUtil.logToFile(context, "daysUntilFriday " + daysUntilFriday)

            // Set the date to the next Friday
            if (!isTodayFriday) {
                alarmTime.add(Calendar.DAY_OF_YEAR, +daysUntilFriday)
            } else if (alarmTime.timeInMillis <= Calendar.getInstance().timeInMillis || nextDayAlarm) {
                alarmTime.add(Calendar.DAY_OF_YEAR, (7))
            }

        }
        // Example: with FAJR_SILENT_MINUTE_BEFORE stored as 5, getBeforeTime returns -5, so a 5:30
        // AM salah triggers at 5:25 AM.
        LogUtil.logToFile(context, "setUpAlarm: getBeforeTime " + getBeforeTime(silentTypeSalah))
        // move the alarm by the minutes configured before the salah
        alarmTime.add(
            Calendar.MINUTE,
            getBeforeTime(silentTypeSalah)
        )
        // The stop time is measured from the shifted trigger. With before 5 and after 15,
        // stopMinutes is 20, so silence ends at 5:45 AM, 15 minutes after the salah.
        val myStopTime = Calendar.getInstance()
        myStopTime.time = alarmTime.time
        val stopMinutes =
            getSilentOffTimeInMinutes(silentTypeSalah)
        myStopTime.add(Calendar.MINUTE, stopMinutes)

        LogUtil.logToFile(context, "jamatOrAzaanTime " + jamatOrAzaanTime.time)
        LogUtil.logToFile(context, "alarmTime to trigger " + alarmTime.time)

        val am = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(context, SilentBroadcast::class.java)
        intent.action = "org.syrivio.salahtime.ACTION_DND_MODE"
        // The receiver gets the stop time both as hh:mm aa text and as a minute count, together
        // with the original type, time and request code.
        intent.putExtra("stopTimehhmmaa", getStrFromDate(myStopTime.time, "hh:mm aa"))
        intent.putExtra("stopMinute", stopMinutes)
        intent.putExtra("silentTypeSalah", silentTypeSalah)
        intent.putExtra("silentSalahTime", silentSalahTime)
        intent.putExtra("silentRequestCode", silentRequestCode)

        // FLAG_UPDATE_CURRENT swaps these extras into any existing PendingIntent with the same
        // request code and action.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            silentRequestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT or
                    PendingIntent.FLAG_IMMUTABLE
        )
        // Cancelling first clears any earlier alarm under this request code before the new exact
        // time is set.
        am.cancel(pendingIntent)
        am.setExact(
            AlarmManager.RTC_WAKEUP,
            alarmTime.timeInMillis, pendingIntent
        )

        // Remember that the silent alarm for this salah has been set
        AppPreference.getInstance()?.put(silentTypeSalah, true)

        completion?.invoke()
        LogUtil.logToFile(context, "****end of setUpAlarm ***")
    }

    /**
     * Reads the stored minutes-before for the prayer and returns it negated, for use as a
     * Calendar.MINUTE offset. An unknown type, or a missing preference instance, keeps the -2
     * start value, which comes out as +2.
     */
    fun getBeforeTime(silentTypeSalah: String): Int {
        var minutes = -2
        when (silentTypeSalah) {
            "FAJR_SILENT" -> {
                val minbefore =
                    AppPreference.getInstance()?.getInt(AppPreference.Key.FAJR_SILENT_MINUTE_BEFORE)
                if (minbefore != null) {
                    minutes =
                        AppPreference.getInstance()
                            ?.getInt(AppPreference.Key.FAJR_SILENT_MINUTE_BEFORE) ?: -2
                }
            }
            "ZOHR_SILENT" -> {
                val minbefore =
                    AppPreference.getInstance()?.getInt(AppPreference.Key.ZOHR_SILENT_MINUTE_BEFORE)
                if (minbefore != null) {
                    minutes =
                        AppPreference.getInstance()
                            ?.getInt(AppPreference.Key.ZOHR_SILENT_MINUTE_BEFORE) ?: -2
                }
            }

            "ASR_SILENT" -> {
                val minbefore =
                    AppPreference.getInstance()?.getInt(AppPreference.Key.ASR_SILENT_MINUTE_BEFORE)
                if (minbefore != null) {
                    minutes =
                        AppPreference.getInstance()
                            ?.getInt(AppPreference.Key.ASR_SILENT_MINUTE_BEFORE) ?: -2
                }

            }

            "MAGRIB_SILENT" -> {
                val minbefore =
                    AppPreference.getInstance()?.getInt(AppPreference.Key.MAGRIB_SILENT_MINUTE_BEFORE)
                if (minbefore != null) {
                    minutes =
                        AppPreference.getInstance()
                            ?.getInt(AppPreference.Key.MAGRIB_SILENT_MINUTE_BEFORE) ?: -2
                }
            }

            "ESHA_SILENT" -> {
                val minbefore =
                    AppPreference.getInstance()?.getInt(AppPreference.Key.ESHA_SILENT_MINUTE_BEFORE)
                if (minbefore != null) {
                    minutes =
                        AppPreference.getInstance()
                            ?.getInt(AppPreference.Key.ESHA_SILENT_MINUTE_BEFORE) ?: -2
                }
            }

            "JUMA_SILENT" -> {
                val minbefore =
                    AppPreference.getInstance()?.getInt(AppPreference.Key.JUMA_SILENT_MINUTE_BEFORE)
                if (minbefore != null) {
                    minutes =
                        AppPreference.getInstance()
                            ?.getInt(AppPreference.Key.JUMA_SILENT_MINUTE_BEFORE) ?: -2

                }

            }
        }

        // Trace: a stored 5 becomes 4 here, and inv(4) = -5. The -2 default becomes -3, and
        // inv(-3) = 2.
        minutes -= 1


        // bitwise inverse of (minutes - 1): the negated number of minutes
        return minutes.inv()
    }

    /**
     * Takes today's Hijrah date minus one day and formats it as day-monthname-year. The month
     * number in parentheses is inserted before the last five characters, which are the "-yyyy"
     * tail of a four-digit year. The month name follows the default locale.
     */
    fun getHijriDate(): String {


        // Get the current date as HijrahDate and subtract 1 day
        val hijrahDate = HijrahDate.now().minus(
            1,
            ChronoUnit.DAYS
        )

        // Format the HijrahDate as "dd-MMMM-yyyy"
        val dateFormatter = DateTimeFormatter.ofPattern("dd-MMMM-yyyy")
        val formattedHijrahDate = dateFormatter.format(hijrahDate)

// Format the HijrahDate as "MM"
        val monthFormatter = DateTimeFormatter.ofPattern("MM")
        val formattedHijrahMonth = monthFormatter.format(hijrahDate)

// Modify the formatted Hijrah date to include the month in parentheses
        val modifiedHijrahDate = StringBuilder(formattedHijrahDate).insert(
            formattedHijrahDate.length - 5,
            "($formattedHijrahMonth)"
        ).toString()
        return modifiedHijrahDate
    }

    /**
     * A null date gives an empty string; otherwise the date is formatted with the given pattern in
     * Locale.US.
     */
    fun getStrFromDate(stopTime: Date?, pattern: String?): String {
        if (stopTime == null)
            return ""
        return SimpleDateFormat(pattern, Locale.US).format(
            stopTime
        )
    }

    /**
     * Gives the total silent span: the stored minutes before plus the minutes after the salah,
     * each 0 when missing. A sum of 0, or a type not listed, gives 10 minutes. For example, before
     * 5 and after 15 give 20.
     */
    private fun getSilentOffTimeInMinutes(silentSalahTime: String): Int {
        var minutes: Int? = null
        when (silentSalahTime) {
            "FAJR_SILENT" -> {
                minutes =
                    (AppPreference.getInstance()
                        ?.getInt(AppPreference.Key.FAJR_SILENT_MINUTE_BEFORE) ?: 0) +
                (AppPreference.getInstance()
                    ?.getInt(AppPreference.Key.FAJR_SILENT_MINUTE_AFTER) ?: 0)



            }
            "ZOHR_SILENT" -> {
                minutes =
                    (AppPreference.getInstance()
                        ?.getInt(AppPreference.Key.ZOHR_SILENT_MINUTE_BEFORE) ?: 0) +
                (AppPreference.getInstance()
                    ?.getInt(AppPreference.Key.ZOHR_SILENT_MINUTE_AFTER) ?: 0)


            }

            "ASR_SILENT" -> {

                minutes =
                    (AppPreference.getInstance()
                        ?.getInt(AppPreference.Key.ASR_SILENT_MINUTE_BEFORE) ?: 0) +
                (AppPreference.getInstance()
                    ?.getInt(AppPreference.Key.ASR_SILENT_MINUTE_AFTER) ?: 0)


            }

            "MAGRIB_SILENT" -> {
                minutes =
                    (AppPreference.getInstance()
                        ?.getInt(AppPreference.Key.MAGRIB_SILENT_MINUTE_BEFORE) ?: 0) +
                (AppPreference.getInstance()
                    ?.getInt(AppPreference.Key.MAGRIB_SILENT_MINUTE_AFTER) ?: 0)


            }

            "ESHA_SILENT" -> {
                minutes =
                    (AppPreference.getInstance()
                        ?.getInt(AppPreference.Key.ESHA_SILENT_MINUTE_BEFORE) ?: 0) +
                (AppPreference.getInstance()
                    ?.getInt(AppPreference.Key.ESHA_SILENT_MINUTE_AFTER) ?: 0)

            }

            "JUMA_SILENT" -> {
                minutes =
                    (AppPreference.getInstance()
                        ?.getInt(AppPreference.Key.JUMA_SILENT_MINUTE_BEFORE) ?: 0) +
                (AppPreference.getInstance()
                    ?.getInt(AppPreference.Key.JUMA_SILENT_MINUTE_AFTER) ?: 0)
            }
        }
        if (minutes == 0 || minutes == null)
            minutes = 10
        return minutes
    }

    /**
     * Uses the same one-day-back Hijrah date as getHijriDate, so the two agree. Month numbers 1 to
     * 12 map to transliterated names, and any other number gives an empty string.
     */
    fun getCurrentHijriMonthName(): String {
        val hijrahDate = HijrahDate.now().minus(
            1,
            ChronoUnit.DAYS
        )

        val monthFormatter = DateTimeFormatter.ofPattern("MM")
        val formattedHijrahMonth = monthFormatter.format(hijrahDate)
        return when (formattedHijrahMonth.toInt()) {
            1 -> {
                "Muḥarram"
            }
            2 -> {
                "Ṣafar"
            }
            3 -> {
                "Rabīʿ al-awwal"
            }
            4 -> {
                "Rabīʿ al-thānī"
            }
            5 -> {
                "Jumādá al-ūlá"
            }
            6 -> {
                "Jumādá al-ākhirah"
            }
            7 -> {
                "Rajab"
            }
            8 -> {
                "Shaʿbān"
            }
            9 -> {
                "Ramaḍān"
            }
            10 -> {
                "Shawwāl"
            }
            11 -> {
                "Dhū al-Qaʿdah"
            }
            12 -> {
                "Dhū al-Ḥijjah"
            }
            else -> {
                ""
            }
        }
    }

    /**
     * The message text repeats the windows hard-coded in isAzaanTimeInRange, so the two tables
     * must be changed together. An unknown type leaves both ends of the range blank.
     */
    fun getRangeError(type: String): String {
        var fromTime = ""
        var toTime = ""

        when (type) {
            "ZOHR" -> {
                fromTime = "12:00 PM"
                toTime = "1:30 PM"
            }

            "JUMA" -> {
                fromTime = "12:00 PM"
                toTime = "3:00 PM"
            }

            "ASR" -> {
                fromTime = "3:17 PM"
                toTime = "4:30 PM"
            }

            "MAGRIB" -> {
                fromTime = "5:39 PM"
                toTime = "6:55 PM"
            }

            "ESHA" -> {
                fromTime = "6:55 PM"
                toTime = "11:00 PM"
            }

            "FAJR" -> {
                fromTime = "4:15 AM"
                toTime = "5:15 AM"
            }
        }

        val errorMsg = "$type Azaan Time should be in between of $fromTime -  $toTime"
        return errorMsg
    }

    /**
     * Both ends of the range count as inside. All three strings parse onto the same epoch day, so
     * only the clock time is compared: ZOHR at 1:30 PM is in range and 1:31 PM is not. An unknown
     * type leaves the bounds empty, parse throws and the result is false, and the same happens
     * when azaanTime can't be parsed.
     */
    fun isAzaanTimeInRange(type: String, azaanTime: String): Boolean {
        var fromTime = ""
        var toTime = ""

        when (type) {
            "ZOHR" -> {
                fromTime = "12:00 PM"
                toTime = "1:30 PM"
            }

            "JUMA" -> {
                fromTime = "12:00 PM"
                toTime = "3:00 PM"
            }
            "ASR" -> {
                fromTime = "3:17 PM"
                toTime = "4:30 PM"
            }

            "MAGRIB" -> {
                fromTime = "5:39 PM"
                toTime = "6:55 PM"
            }

            "ESHA" -> {
                fromTime = "6:55 PM"
                toTime = "11:00 PM"
            }

            "FAJR" -> {
                fromTime = "4:15 AM"
                toTime = "5:15 AM"
            }
        }
        val sdf = SimpleDateFormat("hh:mm aa", Locale.US) // Adjust the format as per your requirement
        return try {
            val startTime = sdf.parse(fromTime)
            val endTime = sdf.parse(toTime)
            val currentTime = sdf.parse(azaanTime)

            currentTime >= startTime && currentTime <= endTime
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * The salah must follow the azaan by 20 to 70 minutes for JUMA, or by 10 to 30 minutes for
     * other types, with both ends inclusive. Example: azaan at 1:00 PM and salah at 1:20 PM give
     * 20, which is valid for both. A null or empty salahTime or azaanTime is invalid. Times on
     * either side of midnight give a negative difference and fail.
     */
    fun isSalahTimeValid(type: String, salahTime: String?, azaanTime: String?): Boolean {

        if (salahTime.isNullOrEmpty() || azaanTime.isNullOrEmpty()) return false
        val sdf = SimpleDateFormat("hh:mm aa", Locale.US) // Adjust the format as per your requirement

        val start = sdf.parse(salahTime)!!
        val end = sdf.parse(azaanTime)!!

        // Text that doesn't match hh:mm aa makes parse throw a ParseException out of this method.
        // Only null and empty inputs are turned into false.
        val diff = (start.time - end.time) / (60 * 1000) // convert milliseconds to minutes

        val inRange = if (type == "JUMA") {
            diff in 20..70
        } else {
            diff in 10..30
        }

        return inRange
    }

    /**
     * For example, "14:05" becomes "02:05 PM". A null input gives "NA", and text that doesn't
     * parse as HH:mm throws a ParseException.
     */
    fun convertTimeTo12Hours(time: String?): String {
        val sdf =
            SimpleDateFormat("HH:mm", Locale.US)
        val outputFormat =
            SimpleDateFormat("hh:mm a", Locale.US)
        return ((time?.let { sdf.parse(it) })?.let { outputFormat.format(it) } ?: "NA")
    }

    /**
     * Builds a topic condition by joining one clause per topic with "||". For example, ["a","b"]
     * gives " 'a' in topics || 'b' in topics". A null or empty list gives the single salah_time
     * clause, and the leading space is kept.
     */
    fun generateConditions(topics: List<String>? = null):
            String {
        var conditionStr = ""
        if (topics?.isNotEmpty() == true)
            topics.forEach { topic ->
                conditionStr = "$conditionStr '$topic' in topics ||"
            }
        else
            conditionStr = " 'salah_time' in topics ||"
        // substring removes the trailing " ||" after the last clause. The string is never shorter
        // than three characters, because either a topic clause or the default clause was always
        // appended.
        Log.d(TAG, "generateConditions: ${conditionStr.substring(0, conditionStr.length - 3)}")

        return conditionStr.substring(0, conditionStr.length - 3)
    }

    /**
     * A null url returns before anything starts; otherwise the Uri opens with ACTION_VIEW in a new
     * task.
     */
    fun redirectStore(activity: AppCompatActivity, url: String?) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url ?: return))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
    }

    /**
     * Returns a new Date holding the current moment on each call.
     */
    fun getCurrentDateObj(): Date {
        return Date()
    }
}
