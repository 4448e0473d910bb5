/*
 * The fragment inflates the home layout, wires every card, time field, button and silent row, then
 * starts four loads: the masjid list, the configuration (after which Ramadhan times load), the
 * user's counters and the silent rows from preferences. The masjid list fills approvedMasjids and
 * the spinner, and it must arrive before subscribeToSalahTimeUpdates and loadPrayerTimes, which
 * look up the address and location there. Firestore results go to listener objects built with this
 * fragment and a number. The fragment's public fields, such as selectedMasjidId, salahTime,
 * salahTimeId, taravih and config, hold the state its methods read. While its view exists, the
 * fragment sits in the static connectivityListener slot so that network changes reach it.
 */
package org.syrivio.salahtime.ui.add_salah_time

import android.app.AlarmManager
import android.app.AlertDialog
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.tasks.Task
import com.google.android.material.textview.MaterialTextView
import com.google.firebase.firestore.AggregateSource
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.syrivio.salahtime.R
import org.syrivio.salahtime.broadcasts.SilentBroadcast
import org.syrivio.salahtime.connectivity.NetworkChangeReceiver
import org.syrivio.salahtime.model.ConfigCollection
import org.syrivio.salahtime.model.JazakAllah
import org.syrivio.salahtime.model.Masjid
import org.syrivio.salahtime.model.SalahTime
import org.syrivio.salahtime.model.Taravih
import org.syrivio.salahtime.pojo.SpinnerItem
import org.syrivio.salahtime.utils.AppPreference
import org.syrivio.salahtime.utils.SpinnerAdapter
import org.syrivio.salahtime.utils.Utils
import unnamed.AddSalahTimeClickListener
import unnamed.SalahTimeCompleteListener
import unnamed.AddSalahTimeSpinnerListener
import unnamed.DialogButtonListeners
import unnamed.DialogConfirmListener
import unnamed.FragmentConnectivityListener
import unnamed.IntervalDialogBinding
import unnamed.RemoteDataFetcher
import unnamed.SalahClickListener
import unnamed.SalahNotifyCallback
import unnamed.SalahTimeBinding
import unnamed.SalahTimeFailureListener
import unnamed.SilentConfigDialogBinding
import unnamed.TaraweehUpdateCallback
import unnamed.TaskCallbackHandler

/**
 * The home screen: pick a masjid and see its latest salah times, what changed since the entry
 * before, its taraweeh and Fajr interval; add or update the times, thank the one who updated
 * them, silence the phone at salah times; the feature cards below lead to the other screens.
 */
class AddSalahTimeFragment : Fragment() {

    /**
     * Set in onCreateView. Any method touching views before that throws
     * UninitializedPropertyAccessException. After onDestroyView it still points at the old views,
     * which is why late results check view first.
     */
    lateinit var bindAddSalahTime: SalahTimeBinding

    @JvmField
    val logTag = "AddSalahTimeFragment"

    /**
     * Null until onViewCreated; every call goes through ?. so view model work is skipped while it
     * is null.
     */
    var viewModel: AddSalahTimeViewModel? = null
    /**
     * Nothing in this class assigns it. While it is null, the Fajr interval reads as not set, the
     * interval dialog opens empty and loadRamadhanTimes receives null.
     */
    var config: ConfigCollection? = null

    /**
     * Replaced by a new adapter on every masjid reload.
     */
    @JvmField
    var spinnerAdapter: SpinnerAdapter? = null
    /**
     * Null until a masjid is chosen, and then saveSalahTime refuses. It is the key into
     * approvedMasjids and fajrIntervalTimes, and canEdit compares it with the user's own masjid
     * id.
     */
    @JvmField
    var selectedMasjidId: String? = null
    /**
     * Used in the interval dialog title, the refusal toast and the text of the update
     * notification.
     */
    @JvmField
    var selectedMasjidName: String? = null
    /**
     * The address of the approved masjid with this id; null when the id is not in approvedMasjids
     * or that masjid has no address.
     */
    var selectedMasjidSubtitle: String? = null

    /** The latest salah time entry of the selected masjid and its document id. */
    @JvmField
    var salahTime: SalahTime? = null
    /**
     * Document id of salahTime. While it is null, confirmTimesUpToDate and sendJazakAllah return
     * without doing anything.
     */
    var salahTimeId: String? = null
    /**
     * Its docId decides whether saveTaraweeh overwrites that document or creates a new one. It is
     * replaced only after a save succeeds.
     */
    @JvmField
    var taravih: Taravih? = null

    /** Connectivity: whether the first state was seen, and whether the phone was online then. */
    @JvmField
    var connectivitySeen = false
    @JvmField
    var wasOnline = false

    /** Each approved masjid by document id: the address of the selected one is its subtitle. */
    private val approvedMasjids = HashMap<String, Masjid>()

    /**
     * The single instance that goes into the static slot and is compared by identity in
     * onDestroyView. The Do Not Disturb settings result is also passed to it.
     */
    private val ownConnectivityListener = FragmentConnectivityListener(this)

    /** Coming back from the Do Not Disturb access settings asks again if access is still missing. */
    private val dndAccessLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult -> ownConnectivityListener.onActivityResult(result) }

    /**
     * Inflated with attachToRoot false, because the fragment manager adds the returned root
     * itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bindAddSalahTime = DataBindingUtil.inflate(inflater, R.layout.fragment_add_salah_time, container, false)
        return bindAddSalahTime.root
    }

    /**
     * The view model has to exist before the loads at the end, because each of them reaches it
     * through ?. and would silently do nothing otherwise.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this).get(AddSalahTimeViewModel::class.java)
        val binding = bindAddSalahTime

        val cards = listOf(
            binding.addFridayTopicCv, binding.addMasjidCv, binding.appTourCv, binding.asmaUlHusnaCv, binding.ayatSearchCv,
            binding.feedbackCv, binding.hadithSearchCv, binding.logoutCv, binding.nearByMasjidCv, binding.pinMoneyCv,
            binding.prayerStartTimeCv, binding.programCv, binding.qiblaFinderCv, binding.ramadhanTimesCv, binding.rateAppCv,
            binding.reachUsCv, binding.registrationCv, binding.salahTimeCv, binding.settingsCv, binding.tapCountCv,
            binding.upComingfridayTopicsCv, binding.yourDetailCv
        )
        // All 22 feature cards share this one listener instance, built with code 0.
        val cardClicks = AddSalahTimeClickListener(this, 0)
        cards.forEach { it.setOnClickListener(cardClicks) }

        // Picking a masjid is handled by AddSalahTimeSpinnerListener. A programmatic setSelection
        // in showMasjids reaches it the same way.
        binding.masjidSp.onItemSelectedListener = AddSalahTimeSpinnerListener(this)
        // Each of the 13 time fields opens a picker that starts from its current text.
        listOf(
            binding.fajrAzTv, binding.fajrSalTv, binding.zohrAzTv, binding.zohrSalTv, binding.asrAzTv, binding.asrSalTv,
            binding.magribAzTv, binding.magribSalTv, binding.eshaAzTv, binding.eshaSalTv, binding.jumaAzTv, binding.jumaSalTv,
            binding.taravihTv
        ).forEach { timeView -> timeView.setOnClickListener { pickTime(timeView) } }
        binding.saveBtn.setOnClickListener { saveSalahTime() }
        binding.uptoDateBtn.setOnClickListener { confirmTimesUpToDate() }
        binding.sendJazakAllahTv.setOnClickListener { sendJazakAllah() }
        binding.saveTaravihBtn.setOnClickListener { saveTaraweeh() }
        binding.intervalIv.setOnClickListener { showFajrIntervalDialog() }
        // Each silent row toggles only its own salah's alarm.
        silentRows().forEach { row -> row.layout.setOnClickListener { onSilentClicked(row) } }

        // From here NetworkSchedulerService forwards connectivity changes to this fragment. A
        // later home screen that registers replaces it.
        connectivityListener = ownConnectivityListener
        // Drawn from preferences alone, so the rows are right before any salah time has loaded.
        updateSilentStatusViews()
        loadMasjids()
        // Ramadhan times wait for the configuration because they take config. If the fragment is
        // detached by then, context is null and they are not loaded.
        fetchConfigCollection { context?.let { viewModel?.loadRamadhanTimes(it.applicationContext, config) } }
        loadCounters()
    }

    override fun onDestroyView() {
        // Cleared only if the slot still holds this fragment's listener, so a newer home screen
        // that took over keeps its registration.
        if (connectivityListener === ownConnectivityListener) connectivityListener = null
        super.onDestroyView()
    }

    fun isLoggedInAndActive(): Boolean = Utils.isUserLoginAndActive()

    /**
     * Compared with true, so a missing preference store counts as logged out.
     */
    fun isUserLoggedIn(): Boolean = AppPreference.getInstance()?.getBoolean(AppPreference.Key.IS_LOGIN) == true

    /** The screen's activity: the shared progress dialog only shows over an activity. */
    fun getAppContext(): Context = requireActivity()

    /** Logged-in active users of the selected masjid, and every role above "user", edit its times. */
    private fun canEdit(): Boolean = isLoggedInAndActive() &&
            (AppPreference.getInstance()?.getString(AppPreference.Key.USER_MASJID_ID) == selectedMasjidId ||
                    Utils.isAdminOrSuperUser())

    fun loadMasjids() {
        // The view model is given the activity and calls showMasjids with the whole list.
        viewModel?.loadMasjids(requireActivity()) { masjids -> showMasjids(masjids) }
    }

    private fun showMasjids(masjids: ArrayList<Masjid>) {
        // A list that arrives after the view is gone is dropped, since the binding would point at
        // destroyed views.
        if (view == null) return
        // Position 0 is the placeholder with id "0". Example: masjids A (pending), B and C
        // (approved) give items [Select masjid, B, C].
        val items = arrayListOf(SpinnerItem("Select masjid", "0"))
        // Cleared so that masjids no longer approved after a reload drop out of the lookup.
        approvedMasjids.clear()
        // Only the exact status "approved" is listed; any other value, including null, is left
        // out.
        masjids.filter { it.status == "approved" }.forEach {
            items.add(SpinnerItem(it.name, it.docId))
            approvedMasjids[it.docId] = it
        }
        spinnerAdapter = SpinnerAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, items.toTypedArray())
        bindAddSalahTime.masjidSp.adapter = spinnerAdapter
        // Back to the masjid shown before a reload; at first the user's own masjid.
        val wanted = selectedMasjidId ?: AppPreference.getInstance()?.getString(AppPreference.Key.USER_MASJID_ID)
        // -1 when the wanted id is missing. Example: with wanted equal to C's docId, position is
        // 2.
        val position = items.indexOfFirst { it.id == wanted }
        // Both -1 and the placeholder's 0 leave the spinner where it is, so nothing is selected on
        // the user's behalf.
        if (position > 0) bindAddSalahTime.masjidSp.setSelection(position)
    }

    /** Loads the latest salah time entry of the masjid and compares it with the one before. */
    fun subscribeToSalahTimeUpdates(masjidId: String?) {
        // Read from approvedMasjids, which showMasjids must have filled first; otherwise the
        // subtitle is null.
        selectedMasjidSubtitle = approvedMasjids[masjidId]?.address
        // Newest createdOn first, so the first document is the latest entry and the second is the
        // one before it.
        val entries = FirebaseFirestore.getInstance().collection("salah_time")
            .whereEqualTo("masjidId", masjidId)
            .orderBy("createdOn", Query.Direction.DESCENDING)
        // One read serves both: the handler shows the latest entry, the observer compares the two.
        val latestTwo = entries.limit(2).get()
        // The handler takes a Task<Any?>, hence the cast; code 2 selects its salah time case.
        latestTwo.asAny().addOnCompleteListener(TaskCallbackHandler(this, masjidId, 2))
        // Both listeners hang on the same task, so the two-document read happens only once.
        latestTwo.addOnCompleteListener(SalahTimeCompleteListener(this, 3))
    }

    /** The chosen masjid's salah times, and the year's prayer start times at its location. */
    fun loadPrayerTimes() {
        // Without a chosen masjid only the prayer-times load runs.
        selectedMasjidId?.let { subscribeToSalahTimeUpdates(it) }
        // latlong is null when no masjid is chosen or the id is not approved, and the view model
        // receives that null.
        viewModel?.loadYearPrayerTimes(approvedMasjids[selectedMasjidId]?.latlong)
    }

    /**
     * Masjids, the chosen masjid's times and the configuration load again; the configuration read
     * has no follow-up callback here.
     */
    fun reloadData() {
        loadMasjids()
        loadPrayerTimes()
        fetchConfigCollection(null)
    }

    /** Reads the app's configuration; [callback] runs once it is there. */
    fun fetchConfigCollection(callback: (() -> Unit)?) {
        // Reads the whole config_collection; code 1 tells the handler that this is the
        // configuration read.
        FirebaseFirestore.getInstance().collection("config_collection").get().asAny()
            .addOnCompleteListener(TaskCallbackHandler(this, callback, 1))
    }

    /** Masjids registered by this user, salah time entries made by this user, JazakAllah they sent and received. */
    private fun loadCounters() {
        // Logged-out users keep whatever the counter views already show.
        if (!isUserLoggedIn()) return
        val userId = AppPreference.getInstance()?.getString(AppPreference.Key.USER_ID)
        val firestore = FirebaseFirestore.getInstance()
        // A count() aggregate runs on the server, so only the number comes back and no documents
        // are downloaded.
        firestore.collection("masjids").whereEqualTo("createdBy", userId).count()
            .get(AggregateSource.SERVER).addOnCompleteListener(SalahTimeCompleteListener(this, 0))
        firestore.collection("salah_time").whereEqualTo("updatedBy", userId).count()
            .get(AggregateSource.SERVER).addOnCompleteListener(SalahTimeCompleteListener(this, 1))
        firestore.collection("jazakallah").whereEqualTo("jazakAllahTakenUserId", userId).count()
            .get(AggregateSource.SERVER).addOnSuccessListener { bindAddSalahTime.jazakAllahSentTv.text = it.count.toString() }
        RemoteDataFetcher.fetchJazakallah { bindAddSalahTime.jazakAllahReceiveTv.text = it }
    }

    /** Offers the newer version named by the configuration, if this one is older. */
    fun showAppUpdateDialog(config: ConfigCollection?) {
        // A detached fragment has no context and shows nothing.
        val context = context ?: return
        // With no configuration or no version_to_update, no dialog is shown.
        val latest = config?.version_to_update ?: return
        val installed = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        // Equal version names mean no dialog; any other pair of strings goes on to show it.
        if (latest == installed) return
        // A forced update cannot be cancelled and never offers "No thanks".
        val forced = config.force_update == true
        val builder = AlertDialog.Builder(context)
            .setTitle("New version $latest available")
            .setMessage(config.whats_new)
            .setCancelable(!forced)
            .setPositiveButton("Update", DialogConfirmListener(this, config, 0))
        // "No thanks" appears only when the update is not forced and no_thanks is true.
        if (!forced && config.no_thanks == true) builder.setNegativeButton("No thanks", DialogButtonListeners.DISMISS)
        builder.show()
    }

    /** Shows how a time changed since the entry before, e.g. "10 min later (was 05:15 AM)". */
    fun showTimeDifference(newTime: String?, oldTime: String?, view: MaterialTextView) {
        // Both times parse onto the same day, so the difference is in minutes within a day.
        val format = SimpleDateFormat("hh:mm aa", Locale.US)
        // Example: new 05:25 AM and old 05:15 AM differ by 600000 ms, and 600000 / 60000 = 10. Old
        // 05:30 AM gives -5. A null or unparseable time throws and becomes null.
        val minutes = try {
            (format.parse(newTime ?: "")!!.time - format.parse(oldTime ?: "")!!.time) / 60000
        } catch (e: Exception) {
            null
        }
        view.text = when {
            // An unchanged or unknown difference shows only the old time, or "NA" when there is
            // none.
            minutes == null || minutes == 0L -> "was ${oldTime ?: "NA"}"
            minutes > 0 -> "$minutes min later (was $oldTime)"
            else -> "${-minutes} min earlier (was $oldTime)"
        }
        // The view becomes visible in every case, even with no difference.
        view.visibility = View.VISIBLE
    }

    /** The azaan times not bound by the layout, and the silent state of each salah. */
    fun setupSalahTimeViews() {
        // Only the Fajr and Maghrib azaan texts are set here.
        bindAddSalahTime.fajrAzTv.text = salahTime?.fajrAzaan
        bindAddSalahTime.magribAzTv.text = salahTime?.magribAzaan
        updateSilentStatusViews()
    }

    /** The Fajr interval of the selected masjid and the Fajr time it leads to; [reload] reads the configuration again first. */
    fun updateFajrIntervalView(reload: Boolean) {
        // With reload, only a configuration read starts, with no callback, and nothing is drawn in
        // this call.
        if (reload) {
            fetchConfigCollection(null)
            return
        }
        val binding = bindAddSalahTime
        // No loaded entry hides the whole interval row.
        if (salahTime == null) {
            binding.intervalLl.visibility = View.GONE
            return
        }
        // Null when config, its fajrIntervalTimes map, or an entry for this masjid is missing.
        val interval = config?.fajrIntervalTimes?.get(selectedMasjidId)
        binding.intervalLl.visibility = View.VISIBLE
        // The edit icon is shown only to those canEdit admits.
        binding.intervalIv.visibility = if (canEdit()) View.VISIBLE else View.GONE
        binding.timeIntervalTv.text = if (interval == null) "Fajr interval not set" else "Fajr interval: $interval minutes"
        // A null result from Utils leaves the expected Fajr time blank.
        binding.fajrExpecteTv.text = Utils.getFajrSalahExpectTime(interval, salahTime?.fajrAzaan, salahTime?.fajr) ?: ""
    }

    private fun showFajrIntervalDialog() {
        val intervalBinding = DataBindingUtil.inflate<IntervalDialogBinding>(
            layoutInflater, R.layout.interval_dialog_layout, null, false
        )
        // Prefills the stored interval, if any.
        config?.fajrIntervalTimes?.get(selectedMasjidId)?.let { intervalBinding.intervalInput.setText(it.toString()) }
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle("Fajr interval of $selectedMasjidName")
            .setView(intervalBinding.root)
            .setPositiveButton("Save", null)
            .setNegativeButton("Cancel", DialogButtonListeners.CANCEL)
            .show()
        // Set after show so that a refused value keeps the dialog open.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)
            .setOnClickListener(SalahClickListener(intervalBinding, this, dialog, 2))
    }

    private fun pickTime(timeView: TextView) {
        // No time yet: the picker starts at the current time.
        val calendar = Utils.getPickedTime(timeView.text.toString())
        // is24HourView is false, matching the 12-hour "hh:mm aa" format written back.
        TimePickerDialog(requireContext(), { _, hour, minute ->
            calendar.set(Calendar.HOUR_OF_DAY, hour)
            calendar.set(Calendar.MINUTE, minute)
            // Example: hour 17 and minute 5 are written as "05:05 PM".
            timeView.text = SimpleDateFormat("hh:mm aa", Locale.US).format(calendar.time)
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false).show()
    }

    /** Saves the times on screen as the masjid's new entry and tells the masjid's followers. */
    private fun saveSalahTime() {
        // The checks run in this order: a masjid is chosen, the user is logged in and active, the
        // user may edit, then each time is in range.
        val masjidId = selectedMasjidId
        if (masjidId == null) {
            Utils.showTastyToast(requireContext(), "Please select masjid", 3)
            return
        }
        if (!isLoggedInAndActive()) {
            Utils.showTastyToast(requireContext(), "Login Required for this feature", 3)
            return
        }
        if (!canEdit()) {
            Utils.showTastyToast(requireContext(), "Only users of $selectedMasjidName can update its salah time", 3)
            return
        }
        val b = bindAddSalahTime
        // The fixed order FAJR, ZOHR, ASR, MAGRIB, ESHA, JUMA is what indices 0 to 5 of times rely
        // on when the entry is built.
        val times = listOf(
            Triple("FAJR", b.fajrAzTv, b.fajrSalTv), Triple("ZOHR", b.zohrAzTv, b.zohrSalTv),
            Triple("ASR", b.asrAzTv, b.asrSalTv), Triple("MAGRIB", b.magribAzTv, b.magribSalTv),
            Triple("ESHA", b.eshaAzTv, b.eshaSalTv), Triple("JUMA", b.jumaAzTv, b.jumaSalTv)
        ).map { (type, azaan, salah) -> Triple(type, azaan.text.toString(), salah.text.toString()) }
        // Stops at the first salah that fails and shows one toast for it.
        for ((type, azaan, salah) in times) {
            if (!Utils.isAzaanTimeInRange(type, azaan)) {
                Utils.showTastyToast(requireContext(), Utils.getRangeError(type), 3)
                return
            }
            // Maghrib jamat follows its azaan within minutes, so only its azaan has a range.
            if (type != "MAGRIB" && !Utils.isSalahTimeValid(type, salah, azaan)) {
                // Only the message wording: 20 to 70 minutes for Juma, 10 to 30 for the others.
                val window = if (type == "JUMA") "20 to 70" else "10 to 30"
                Utils.showTastyToast(requireContext(), "$type Salah Time should be $window minutes after Azaan", 3)
                return
            }
        }
        val preferences = AppPreference.getInstance()
        // A missing preference store or value gives an empty user id and name.
        val userId = preferences?.getString(AppPreference.Key.USER_ID) ?: ""
        val userName = preferences?.getString(AppPreference.Key.NAME) ?: ""
        // One Date serves as both createdOn and updatedOn.
        val now = Date()
        val entry = SalahTime(
            fajrAzaan = times[0].second, fajr = times[0].third,
            zoharAzaan = times[1].second, zohar = times[1].third,
            asrAzaan = times[2].second, asr = times[2].third,
            magribAzaan = times[3].second, magrib = times[3].third,
            eshaAzaan = times[4].second, esha = times[4].third,
            jumaAzaan = times[5].second, juma = times[5].third,
            masjidId = masjidId, createdBy = userId, createdByName = userName,
            updatedBy = userId, updatedByName = userName, createdOn = now, updatedOn = now
        )
        // Taken before the asynchronous write, so the notification names the masjid chosen at save
        // time even if the selection changes.
        val masjidName = selectedMasjidName
        Utils.showProgressDialog(requireActivity(), null)
        // add creates a new document with a generated id. Older entries remain, and the newest
        // createdOn becomes the latest.
        FirebaseFirestore.getInstance().collection("salah_time").add(entry)
            .addOnCompleteListener(SalahTimeCompleteListener(this, 2))
            .addOnSuccessListener {
                // If the fragment is detached when the write succeeds, no notification is sent,
                // but the entry stays saved.
                val context = context ?: return@addOnSuccessListener
                Utils.sendNotification(
                    context,
                    "$masjidName salah time updated",
                    "Alhamdulillah $masjidName salah time updated by $userName",
                    "ADD_SALAH_TIME_SCREEN",
                    masjidId,
                    Utils.generateConditions(arrayListOf(masjidId)),
                    salahTimeAdded = true
                )
            }
    }

    /** The times on screen are still right: the entry counts as updated now. */
    private fun confirmTimesUpToDate() {
        // Without a loaded entry id, nothing happens.
        val id = salahTimeId ?: return
        val preferences = AppPreference.getInstance()
        Utils.showProgressDialog(requireActivity(), null)
        // Only the three update fields change; createdOn stays, so the entry keeps its place in
        // the newest-first order.
        FirebaseFirestore.getInstance().collection("salah_time").document(id).update(
            "updatedOn", Date(),
            "updatedBy", preferences?.getString(AppPreference.Key.USER_ID),
            "updatedByName", preferences?.getString(AppPreference.Key.NAME)
        ).addOnCompleteListener(SalahTimeCompleteListener(this, 2))
    }

    /** Thanks the one who updated the times: recorded in `jazakallah`, pushed to their phone. */
    private fun sendJazakAllah() {
        // All three must be present: the entry, its id and a chosen masjid.
        val entry = salahTime ?: return
        val entryId = salahTimeId ?: return
        val masjidId = selectedMasjidId ?: return
        val firestore = FirebaseFirestore.getInstance()
        val userId = AppPreference.getInstance()?.getString(AppPreference.Key.USER_ID) ?: ""
        // The write is not awaited, and the row hides right away whatever its outcome.
        firestore.collection("jazakallah").add(JazakAllah(entryId, entry.updatedBy, userId, masjidId))
        bindAddSalahTime.jazakAllahLl.visibility = View.GONE
        // Looks up the cloud tokens of the user who last updated the entry; SalahNotifyCallback
        // gets the result with code 0.
        firestore.collection("cloud_token").whereEqualTo("userId", entry.updatedBy).get()
            .addOnCompleteListener(SalahNotifyCallback(this, false, 0))
    }

    /** Shows the taraweeh card of the selected masjid and loads its taraweeh. */
    fun loadTaraweeh() {
        // The card shows before its data arrives; the save button is shown only to editors.
        bindAddSalahTime.taravihCv.visibility = View.VISIBLE
        bindAddSalahTime.saveTaravihBtn.visibility = if (canEdit()) View.VISIBLE else View.GONE
        Utils.showProgressDialog(requireActivity(), null)
        // Every taravih document of this masjid is read; code 4 selects the taraweeh case of the
        // listener.
        FirebaseFirestore.getInstance().collection("taravih").whereEqualTo("masjidId", selectedMasjidId)
            .get().addOnCompleteListener(SalahTimeCompleteListener(this, 4))
    }

    private fun saveTaraweeh() {
        val time = bindAddSalahTime.taravihTv.text.toString()
        val qariName = bindAddSalahTime.qariNameEd.text.toString().trim()
        // A time that does not parse as "hh:mm aa", such as text that is not a picked time, is
        // refused.
        try {
            SimpleDateFormat("hh:mm aa", Locale.US).parse(time)
        } catch (e: Exception) {
            Utils.showTastyToast(requireContext(), "Please select taraweeh time", 3)
            return
        }
        // The qari name is trimmed first, so a name of only spaces is refused.
        if (qariName.isEmpty()) {
            Utils.showTastyToast(requireContext(), "Please enter qari name", 3)
            return
        }
        val userId = AppPreference.getInstance()?.getString(AppPreference.Key.USER_ID)
        val collection = FirebaseFirestore.getInstance().collection("taravih")
        // An existing docId overwrites that document. Otherwise document() makes a new id locally,
        // before the write, so the id can be stored inside the saved object.
        val document = taravih?.docId?.let { collection.document(it) } ?: collection.document()
        // createdBy carries over from the existing taraweeh; a new one is credited to the current
        // user.
        val saved = Taravih(
            taravihTime = time, qariName = qariName, masjidId = selectedMasjidId,
            createdBy = taravih?.createdBy ?: userId, updatedBy = userId, docId = document.id
        )
        Utils.showProgressDialog(requireActivity(), null)
        document.set(saved)
            .addOnSuccessListener {
                // taravih is set only on success, so after a failed new save the next attempt
                // makes yet another id.
                taravih = saved
                TaraweehUpdateCallback(this).invoke(it)
            }
            .addOnFailureListener(SalahTimeFailureListener(this, 10))
    }

    /** One salah's silent-mode row: its alarm type and request code, views and time. */
    private class SilentRow(
        val type: String, val requestCode: Int, val label: String,
        val layout: View, val icon: ImageView, val text: TextView, val time: (SalahTime) -> String
    )

    /**
     * Rebuilt from the current binding on each call. Request codes 101 to 106 give each salah its
     * own PendingIntent. Juma's row takes the azaan time; the others take the salah time.
     */
    private fun silentRows(): List<SilentRow> {
        val b = bindAddSalahTime
        return listOf(
            SilentRow("FAJR_SILENT", 101, "Fajr", b.fajrSilentLl, b.fajrSilentIv, b.fajrSilentTv) { it.fajr },
            SilentRow("ZOHR_SILENT", 102, "Dhuhr", b.zohrSilentLl, b.zohrSilentIv, b.zohrSilentTv) { it.zohar },
            SilentRow("ASR_SILENT", 103, "Asr", b.asrSilentLl, b.asrSilentIv, b.asrSilentTv) { it.asr },
            SilentRow("MAGRIB_SILENT", 104, "Maghrib", b.magribSilentLl, b.magribSilentIv, b.magribSilentTv) { it.magrib },
            SilentRow("ESHA_SILENT", 105, "Isha", b.eshaSilentLl, b.eshaSilentIv, b.eshaSilentTv) { it.esha },
            SilentRow("JUMA_SILENT", 106, "Juma", b.jumaSilentLl, b.jumaSilentIv, b.jumaSilentTv) { it.jumaAzaan }
        )
    }

    /** Each salah's row says whether the phone goes silent at it. */
    fun updateSilentStatusViews() {
        val preferences = AppPreference.getInstance()
        for (row in silentRows()) {
            // The preference key is the row type string itself, such as "FAJR_SILENT".
            val on = preferences?.getBoolean(row.type) == true
            row.text.text = if (on) "${row.label}: silent mode on" else "${row.label}: silent mode off"
            // An off row keeps its icon but dims it to 0.3 alpha.
            row.icon.alpha = if (on) 1f else 0.3f
        }
    }

    private fun isDndAccessGranted(): Boolean {
        // Below Android M there is no notification policy access, so it counts as granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true
        val manager = requireContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        return manager.isNotificationPolicyAccessGranted
    }

    /** Silent mode needs Do Not Disturb access: while it is missing, offers its settings page. */
    fun requestDndAccess() {
        // Once access is granted, no dialog is shown.
        if (isDndAccessGranted()) return
        AlertDialog.Builder(requireContext())
            .setMessage("Allow Do Not Disturb access, so that SalahTime can silence the phone at salah times")
            .setPositiveButton("Allow") { _, _ ->
                dndAccessLauncher.launch(Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS))
            }
            .setNegativeButton("Cancel", DialogButtonListeners.CANCEL)
            .show()
    }

    private fun onSilentClicked(row: SilentRow) {
        val preferences = AppPreference.getInstance() ?: return
        // On means turn off. cancel only finds the alarm if setUpAlarm built its PendingIntent
        // with the same class, action and request code.
        if (preferences.getBoolean(row.type)) {
            val intent = Intent(requireContext(), SilentBroadcast::class.java)
            intent.action = "org.syrivio.salahtime.ACTION_DND_MODE"
            val alarm = PendingIntent.getBroadcast(
                requireContext(), row.requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            (requireContext().getSystemService(Context.ALARM_SERVICE) as AlarmManager).cancel(alarm)
            // The flag is cleared after the alarm is cancelled, then the rows redraw.
            preferences.put(row.type, false)
            updateSilentStatusViews()
            return
        }
        val times = salahTime
        // Turning on needs a loaded entry to take the salah time from.
        if (times == null) {
            Utils.showTastyToast(requireContext(), "Select a masjid to load its salah times", 3)
            return
        }
        // Without access, silent mode stays off and only the request dialog is shown.
        if (!isDndAccessGranted()) {
            requestDndAccess()
            return
        }
        // Example: "ASR_SILENT" gives the keys ASR_SILENT_MINUTE_BEFORE and
        // ASR_SILENT_MINUTE_AFTER. valueOf throws if a constant is missing.
        val beforeKey = AppPreference.Key.valueOf(row.type + "_MINUTE_BEFORE")
        val afterKey = AppPreference.Key.valueOf(row.type + "_MINUTE_AFTER")
        val dialogBinding = DataBindingUtil.inflate<SilentConfigDialogBinding>(
            layoutInflater, R.layout.silent_config_dialog_layout, null, false
        )
        // Prefilled with the minutes stored from the last time.
        dialogBinding.minutesBeforeInput.setText(preferences.getInt(beforeKey).toString())
        dialogBinding.minutesAfterInput.setText(preferences.getInt(afterKey).toString())
        AlertDialog.Builder(requireContext())
            .setTitle("${row.label} silent mode")
            .setView(dialogBinding.root)
            .setPositiveButton("Turn on") { _, _ ->
                preferences.put(beforeKey, dialogBinding.minutesBeforeInput.text.toString().toIntOrNull() ?: 0)
                preferences.put(afterKey, dialogBinding.minutesAfterInput.text.toString().toIntOrNull() ?: 0)
                // The alarm is set for this row's time of the loaded entry under its own request
                // code.
                Utils.setUpAlarm(requireContext(), row.type, row.time(times), row.requestCode)
                viewModel?.rememberSilentTimes(requireContext(), times)
                updateSilentStatusViews()
            }
            .setNegativeButton("Cancel", DialogButtonListeners.CANCEL)
            .show()
    }

    /**
     * Generics are erased at runtime, so the cast always passes; it lets handlers typed for
     * Task<Any?> take tasks of any result type.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> Task<T>.asAny(): Task<Any?> = this as Task<Any?>

    /**
     * Shared by the whole process; only one home screen can receive connectivity changes at a
     * time.
     */
    companion object {
        /**
         * The home screen on display hears here when the network comes and goes (null while
         * there is none); NetworkSchedulerService hands connectivity changes to it.
         */
        @JvmField
        var connectivityListener: NetworkChangeReceiver.NetworkStateListener? = null
    }
}
