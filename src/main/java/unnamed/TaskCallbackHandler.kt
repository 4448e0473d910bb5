/*
 * Handles completed Firebase tasks for several screens through one OnCompleteListener. The integer
 * switchId picks a branch, and that branch casts target and payload to the types it expects. Each
 * branch reads a QuerySnapshot, DocumentSnapshot or AuthResult from the task and writes the result
 * into the screen's fields, views or preferences. Many branches then start another Firestore
 * request, whose listener is another numbered handler, so a screen's loading runs as a chain of
 * these callbacks. The casts are not checked against switchId, so whoever builds the handler must
 * pass the matching objects, or a ClassCastException is thrown here.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.Html
import android.util.Log
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.viewModelScope
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.QuerySnapshot
import com.google.gson.Gson
import kotlinx.coroutines.launch
import org.syrivio.salahtime.MainActivity
import org.syrivio.salahtime.R
import org.syrivio.salahtime.model.ConfigCollection
import org.syrivio.salahtime.model.FeedbackCollection
import org.syrivio.salahtime.model.Masjid
import org.syrivio.salahtime.model.QuranReference
import org.syrivio.salahtime.model.SalahTime
import org.syrivio.salahtime.model.Topic
import org.syrivio.salahtime.model.Users
import org.syrivio.salahtime.ui.add_salah_time.AddSalahTimeFragment
import org.syrivio.salahtime.ui.add_salah_time.checkTaraweeh
import org.syrivio.salahtime.ui.add_topic.AddTopicFragment
import org.syrivio.salahtime.ui.login.LoginActivity
import org.syrivio.salahtime.ui.masjid_list.MasjidListFragment
import org.syrivio.salahtime.ui.references.ReferenceFragment
import org.syrivio.salahtime.ui.signup.SignUpActvity
import org.syrivio.salahtime.utils.AppPreference
import org.syrivio.salahtime.utils.Utils
import java.util.ArrayList
import java.util.Arrays
import java.util.Date
import java.util.HashMap

/**
 * Task completion callbacks shared by several screens; [switchId] selects which handler runs,
 * [target] and [payload] carry the objects that handler works on.
 */
class TaskCallbackHandler(val target: Any?, val payload: Any?, val switchId: Int) :
    OnCompleteListener<Any?> {

    /**
     * Runs the branch chosen by switchId. In branches 8 and 11 the roles are swapped: payload is
     * the screen and target is the data or view. Every switchId other than 1 to 11 falls to the
     * final branch, which expects a SignUpActvity. On failure, branches 4, 7 and 11 dismiss the
     * progress dialog, and 7 and 11 also show a toast. The others do nothing when the task fails.
     */
    override fun onComplete(task: Task<Any?>) {
        when(switchId) {


            // Branch 1 takes the config from the first document of the query result and updates
            // the statistics and date views from it.
            1 ->        { with((target as AddSalahTimeFragment)) {
                // The payload is an optional callback. It runs only when the result is non-empty,
                // after config has been assigned, so it sees the new config.
                val callback = payload as (() -> Unit)?
                if (task.isSuccessful) {
                    val configCollection = (task.result as QuerySnapshot).toObjects(ConfigCollection::class.java)
                    // An empty result leaves config and the views unchanged, but the progress
                    // dialog is still dismissed below.
                    if (configCollection.isNotEmpty()) {
                        config = configCollection[0]

                        if (config != null && callback != null) {
                            callback()
                        }

                        showAppUpdateDialog(config)
                        // Non-admins first see the stored count. The coroutine below then
                        // overwrites registerUserCountTv on the UI thread with the count from viewModel.
                        if (Utils.isAdmin().not())
                            bindAddSalahTime.registerUserCountTv.text = config?.registerUsersCount ?: "NA"
                        bindAddSalahTime.downloadsTv.text = config?.app_downloads ?: "NA"
                        bindAddSalahTime.registerMasjidCountTv.text = config?.totalMasjidCount ?: "NA"

                        // With no viewModel, non-admins keep the stored count and admins keep
                        // whatever the view already shows.
                        viewModel?.let { viewModel ->
                            viewModel.viewModelScope.launch {
                                viewModel.getRegisterUserRole { registerUsersCount ->
                                    requireActivity().runOnUiThread {
                                        bindAddSalahTime.registerUserCountTv.text = registerUsersCount.toString()
                                    }
                                }
                            }

                        }

                        updateFajrIntervalView(false)

                        // The Hijri date is shown only on API 26 or later and only when
                        // hijri_active is true. Otherwise the row keeps the visibility set by the
                        // layout.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            if (config?.hijri_active == true) {
                                bindAddSalahTime.islamicDateLl.visibility = View.VISIBLE
                                bindAddSalahTime.islamicDateTv.text = Utils.getHijriDate()
                            }
                        }

                    }
                    // requireContext throws once the fragment is detached, so the dialog is
                    // dismissed only while the fragment is still added.
                    if (isAdded)
                        Utils.dismissProgressDialog(requireContext())
                }
            } }
            // Branch 2 fills the salah time screen for the masjid whose id is in payload. It then
            // sets the visibility of the request, wrong-entry and up-to-date rows from the user's
            // role and from how old the last update is.
            2 ->        { with((target as AddSalahTimeFragment)) {
                val masjidId = payload as String?
                Utils.dismissProgressDialog(context)
                // Only the first SalahTime document is used. An empty result skips the whole
                // branch and leaves the screen unfilled.
                if (task.isSuccessful && (task.result as QuerySnapshot).toObjects(SalahTime::class.java).isNotEmpty()) {
                    salahTime = (task.result as QuerySnapshot).toObjects(SalahTime::class.java)[0]
                    val date = Date()
                    val updatedOn = salahTime!!.updatedOn
                    val updateText = Utils.timeAgo(date, updatedOn)
                    // salahTimeId comes from the same first document, so the jazakallah query
                    // below matches this exact update.
                    salahTimeId = (task.result as QuerySnapshot).documents[0].id
                    bindAddSalahTime.setSalahTime(salahTime)
                    bindAddSalahTime.setTitleText(updateText)
                    bindAddSalahTime.executePendingBindings()
                    bindAddSalahTime.taravihMasjidNameTv.text = selectedMasjidName
                    bindAddSalahTime.magribAzaanDiffTv.text = selectedMasjidSubtitle
                    // The masjid document is fetched only when the network is available.
                    // masjidId!! throws if payload was null.
                    if (Utils.isNetworkAvailable(requireContext())) {
                        Utils.showProgressDialog(requireContext(), null)
                        FirebaseFirestore.getInstance().collection("masjids").document(masjidId!!).get()
                            .addOnCompleteListener(SalahTimeCompleteListener(this, 5))
                            .addOnFailureListener(SalahTimeFailureListener(this, 8))
                    }
                    if (salahTime?.updatedByName?.isNotEmpty() == true) {
                        bindAddSalahTime.setSubtitleText(salahTime?.updatedByName)
                        if (Utils.isUserLoginAndActive()) {
                            // A user who made the last update gets jumaDiffTv hidden. Anyone else gets
                            // a query for an existing jazakallah record on this update.
                            if (salahTime?.updatedBy == AppPreference.getInstance()
                                    ?.getString(AppPreference.Key.USER_ID)
                            ) {
                                bindAddSalahTime.jumaDiffTv.visibility = View.GONE
                            } else {
                                FirebaseFirestore.getInstance().collection("jazakallah")
                                    .whereEqualTo("salahTimeId", salahTimeId)
                                    .whereEqualTo("jazakAllahGivenUserId", salahTime?.updatedBy!!)
                                    .whereEqualTo(
                                        "jazakAllahTakenUserId",
                                        AppPreference.getInstance()?.getString(
                                            AppPreference.Key.USER_ID
                                        )
                                    ).whereEqualTo("masjidId", selectedMasjidId).get()
                                    .addOnSuccessListener(SuccessListenerAdapter(JazakallahQueryCallback(this), 5))
                                    .addOnFailureListener(SalahTimeFailureListener(this, 6))
                            }
                        }
                    } else {
                        bindAddSalahTime.setSubtitleText("NA")
                    }


                    // The wrong-entry row appears for a logged-in user whose role is anything but
                    // "user". The !! requires the IS_LOGIN preference to be readable.
                    if (AppPreference.getInstance()
                            ?.getBoolean(AppPreference.Key.IS_LOGIN)!! && AppPreference.getInstance()
                            ?.getString(AppPreference.Key.ROLE) != "user"
                    ) {
                        bindAddSalahTime.wrongEntryLl.visibility = View.VISIBLE
                        bindAddSalahTime.wrongEntryTv.setOnClickListener(AddSalahTimeClickListener(this, 1))
                    }

                    // The update-request row is for active users viewing another masjid, and it
                    // shows only when the times are at least 10 days old. For example, 9 days
                    // hides it and 10 days shows it.
                    if (Utils.isUserLoginAndActive() && (AppPreference.getInstance()
                            ?.getString(AppPreference.Key.USER_MASJID_ID) != masjidId)
                    ) {
                        if (Utils.timeAgoInDays(Date(), salahTime?.updatedOn!!) < 10) {
                            bindAddSalahTime.requestSalahTimeUpdatell.visibility = View.GONE
                        } else {
                            bindAddSalahTime.requestSalahTimeUpdatell.visibility = View.VISIBLE
                            bindAddSalahTime.requestSalahTimeUpdateTv.setOnClickListener(
                                AddSalahTimeClickListener(this, 2)
                            )
                        }
                    } else {
                        bindAddSalahTime.requestSalahTimeUpdatell.visibility = View.GONE
                    }

                    // The up-to-date prompt is shown to the masjid's own user, or to an admin or
                    // super user, once the update is more than 2 days old. For example, 3 days
                    // shows it and 2 does not. Nothing here hides it again.
                    if (Utils.isUserLoginAndActive() && (AppPreference.getInstance()
                            ?.getString(AppPreference.Key.USER_MASJID_ID) == masjidId || Utils.isAdminOrSuperUser())
                    ) {
                        if (Utils.timeAgoInDays(Date(), salahTime?.updatedOn!!) > 2) {
                            bindAddSalahTime.timesUptoDateLl.visibility = View.VISIBLE
                        }
                    }


                    // masjidUsersCount is keyed by selectedMasjidId. The count row appears only
                    // when the config has been loaded and has an entry for that masjid.
                    if (config?.let { collection ->
                            collection.masjidUsersCount[selectedMasjidId]
                        } != null) {
                        bindAddSalahTime.masjidUsersCountLl.visibility = View.VISIBLE
                        bindAddSalahTime.masjidUsersCountTv.text = config!!.masjidUsersCount[selectedMasjidId].toString()
                    }

                    setupSalahTimeViews()
                    // The config from branch 1 may not have arrived yet. checkTaraweeh then
                    // fetches it and decides afterwards; otherwise taraweeh loads straight from
                    // the cached flag.
                    if (config == null) {
                        fetchConfigCollection(checkTaraweeh)
                    } else {
                        if (config!!.taravih_available == true) {
                            loadTaraweeh()
                        }
                    }

                    updateFajrIntervalView(false)

                }
            } }
            // Branch 3 stores the Fajr interval entered in the dialog for the selected masjid,
            // then writes the whole config document back.
            3 ->        { with((target as AddSalahTimeFragment)) {
                val intervalBinding = payload as IntervalDialogBinding
                if (task.isSuccessful) {
                    val configCollection = (task.result as QuerySnapshot).toObjects(ConfigCollection::class.java)[0]
                    // toLong throws NumberFormatException on empty or non-numeric input. Index 0
                    // throws if the config query came back empty.
                    configCollection.fajrIntervalTimes[selectedMasjidId!!] =
                        intervalBinding.intervalInput.text.toString().toLong()

                    // set replaces the entire document, so every other config field is written
                    // back from the copy read in this same task.
                    FirebaseFirestore.getInstance().collection("config_collection")
                        .document((task.result as QuerySnapshot).documents[0].id).set(configCollection).addOnCompleteListener(
                            SalahTimeCompleteListener(this, 6)
                        ).addOnFailureListener(
                            SalahTimeFailureListener(this, 9)
                        )
                }
            } }
            // Branch 4 loads a Quran reference document into the topic form, then fetches the
            // hadith reference.
            4 ->        { with((target as AddTopicFragment)) {
                val hadithRef = payload as String?

                if (task.isSuccessful) {
                    // This document reference is kept in a field because branch 5 reads its id
                    // into quranRefIds.
                    quranReferenceDocument = (task.result as DocumentSnapshot).reference
                    val quranReference = (task.result as DocumentSnapshot).toObject(QuranReference::class.java)
                    populateQuranFields(quranReference)
                    // The hadith is fetched by the id in payload (the topic's hadith reference) and handled by
                    // TopicCompleteListener 1.
                    FirebaseFirestore.getInstance().collection("HadithReference").document(hadithRef!!).get()
                        .addOnCompleteListener(TopicCompleteListener(this, 1))
                } else {
                    Utils.dismissProgressDialog(activity)
                }
            } }
            // Branch 5 links the topic to the stored Quran and Hadith reference documents and the
            // signed-in user, then saves it.
            5 ->        { with((target as AddTopicFragment)) {
                val topic = payload as Topic

                if (task.isSuccessful) {
                    topic.quranRefIds = Arrays.asList(quranReferenceDocument.id)
                    topic.hadithRefIds = Arrays.asList(hadithReferenceDocument.id)
                    // currentUser!! throws if nobody is signed in when this runs.
                    topic.userId = FirebaseAuth.getInstance().currentUser!!.uid
                    topicDocument.set(topic).addOnCompleteListener(TopicCompleteListener(this, 2))
                }
            } }
            6 ->        {
                // Branch 6 loads the feedback list and hands it to the callback passed as target.
                // payload supplies the context used to close the dialog.
                val onSuccess = target as (ArrayList<FeedbackCollection>) -> Unit
                val context = payload as Context

                if (task.isSuccessful) {
                    val list = ArrayList<FeedbackCollection>()
                    for (document in (task.result as QuerySnapshot).documents) {
                        // The document data is turned into JSON and back with Gson to build a
                        // FeedbackCollection. The document id is not part of that data, so docId
                        // is set separately.
                        val collection = Gson().fromJson(Gson().toJson(document.data), FeedbackCollection::class.java)
                        collection.docId = document.id
                        list.add(collection)
                    }
                    // On failure the callback is never called and the dialog is not dismissed
                    // here.
                    onSuccess(list)
                    Utils.dismissProgressDialog(context)
                }
            }
            // Branch 7 finishes login. It copies the user's profile document into AppPreference
            // and opens MainActivity.
            7 ->        { with((target as LoginActivity)) {
                // The payload is the sign-in task. Its result must be an AuthResult with a user,
                // because the uid is read from it below.
                val signInTask = payload as Task<*>

                if (task.isSuccessful) {
                    Utils.dismissProgressDialog(this)
                    val users = (task.result as DocumentSnapshot).toObject(Users::class.java)
                    Log.d("TAG", "validateUser: ${users != null}")

                    // When the user has no profile document, nothing is stored and the login
                    // screen stays open with the dialog closed.
                    users?.let {
                        AppPreference.getInstance()!!.put(AppPreference.Key.EMAIL, it.email)
                        AppPreference.getInstance()!!.put(AppPreference.Key.PHONE, it.phone)
                        AppPreference.getInstance()!!.put(AppPreference.Key.NAME, it.name)
                        AppPreference.getInstance()!!.put(AppPreference.Key.USER_MASJID_ID, it.masjidId)
                        AppPreference.getInstance()!!.put(AppPreference.Key.IS_LOGIN, true)
                        AppPreference.getInstance()!!.put(AppPreference.Key.ROLE, it.role)
                        AppPreference.getInstance()!!.put(AppPreference.Key.IS_ACTIVE, it.isActive)
                        AppPreference.getInstance()!!.put(AppPreference.Key.USER_ID, (signInTask.result as AuthResult).user!!.uid)
                        // MainActivity starts only after every preference is written. finish()
                        // removes the login screen from the back stack.
                        startActivity(Intent(this, MainActivity::class.java))
                        finish()
                    }

                } else {
                    Utils.dismissProgressDialog(this)
                    // The exception message is shown when there is one, otherwise a fixed text.
                    // The 3 is the toast type passed on to Utils.showTastyToast.
                    Utils.showTastyToast(
                        this,
                        if (task.exception != null) task.exception?.message else "Something went wrong try later",
                        3
                    )
                }

            } }
            // Branch 8 replaces the per-masjid user counts in the first config document with the
            // map passed as target, then saves the whole document.
            8 ->        { with((payload as MasjidListFragment)) {
                val map = target as HashMap<String?, Long?>

                if (task.isSuccessful) {
                    val configCollection = (task.result as QuerySnapshot).toObjects(ConfigCollection::class.java)[0]
                    // The whole map is replaced, so any masjid missing from it loses its count in
                    // the stored config.
                    configCollection.masjidUsersCount = map
                    FirebaseFirestore.getInstance().collection("config_collection")
                        .document((task.result as QuerySnapshot).documents[0].id).set(configCollection)
                        .addOnCompleteListener(MasjidListCompleteListener(this, 1))
                        .addOnFailureListener(MasjidListFailureCallback(this, 2))
                }
            } }
            // Branch 9 sends a notification that the selected masjid was added and approved. It
            // credits the user from the first document of the query result.
            9 ->        { with((target as MasjidListFragment)) {
                val selectedMasjid = payload as Masjid?

                if (task.isSuccessful) {
                    // Index 0 throws if the query found no user. selectedMasjid!! below throws if
                    // payload was null.
                    val user = (task.result as QuerySnapshot).toObjects(Users::class.java)[0]
                    val title = selectedMasjid!!.name + " Masjid Added and Approved"
                    val message = "Alhamdulillah now available to check salah" +
                        " times \n Jazakallah to " + user.name + " for adding masjid."
                    // The notification targets subscribers matched by the condition built from
                    // "salah_mandate_topic". It carries the screen name and the masjid's docId as
                    // its destination.
                    Utils.sendNotification(
                        requireContext(),
                        title,
                        message,
                        "ADD_SALAH_TIME_SCREEN",
                        selectedMasjid.docId,
                        Utils.generateConditions(arrayListOf("salah_mandate_topic")),
                        withConditions = true
                    )
                }
            } }
            // Branch 10 loads and formats a Quran reference for the reference screen, binds it,
            // and then fetches the hadith whose id is in payload.
            10 ->        { with(target as ReferenceFragment) {
                val hadithRef = payload as String?

                if (task.isSuccessful) {
                    quranReference = (task.result as DocumentSnapshot).toObject(QuranReference::class.java)
                    // Html.fromHtml turns stored HTML into plain text, so tags are dropped and
                    // entities are decoded before display.
                    quranReference!!.ayatText = Html.fromHtml(quranReference!!.ayatText).toString()
                    quranReference!!.ayatEngTranslation =
                        Html.fromHtml(quranReference!!.ayatEngTranslation).toString()
                    // This builds the display label. For example, surahName "Al-Fatiha",
                    // surahNumber 1 and ayatNumber 5 give "[Al-Fatiha(1) : 5]".
                    quranReference!!.reference =
                        "[${quranReference!!.surahName}(${quranReference!!.surahNumber}) : ${quranReference!!.ayatNumber}]"
                    binding.masjid = quranReference
                    FirebaseFirestore.getInstance().collection("HadithReference").document(hadithRef!!).get()
                        .addOnCompleteListener(ReferenceCompleteListener(this, 3))
                }
            } }
            // Branch 11 handles the account-creation task. On success it saves the new user's
            // profile under the Firebase uid.
            11 ->        { with((payload as SignUpActvity)) {
                val view = target as View

                if (task.isSuccessful) {
                    // The view passed as target is enabled again only on success. On failure its
                    // enabled state is left as it was.
                    view.isEnabled = true
                    val user = (task.result as AuthResult).user
                    saveUser(user!!.uid)
                } else {
                    Utils.dismissProgressDialog(this)
                    Utils.showTastyToast(this, "Authentication failed. " + task.exception, 3)
                }
            } }
                else -> with((target as SignUpActvity)){
                // The final branch runs after the user profile is saved. The payload is that
                // profile, and existingUser decides between a new sign-up and an update.
                val user = payload as Users?

                if (task.isSuccessful) {
                    Utils.dismissProgressDialog(this)

                    // A null existingUser means a new sign-up: the admins are told, then the
                    // sign-up screen opens MainActivity or says the account is not active yet.
                    if (existingUser == null) {
                        // Admins subscribed to "salah_admin" receive the name, mobile and email
                        // typed into the form. saveNotification is false for this notification.
                        Utils.sendNotification(
                            this,
                            "New user added",
                            "Name: ${binding?.nameEdit?.text.toString()}\nMobile: ${binding?.phoneEdit?.text.toString()}\nEmail: ${binding?.emailEdit?.text.toString()}\n",
                            generateConditions = Utils.generateConditions(arrayListOf("salah_admin")),
                            saveNotification = false
                        )
                        Utils.showTastyToast(this, "User created successfully", 1)
                        // AddUserSuccess is built with the saved profile, and its onSuccess is
                        // called directly with null.
                        AddUserSuccess(user).onSuccess(null)
                    } else {
                        Utils.showTastyToast(this, "User updated successfully", 1)
                        val builder = AlertDialog.Builder(this)
                        builder.setTitle(R.string.app_name)
                        builder.setIcon(R.drawable.launcher_icon)
                        // When an existing user is updated, a dialog asks them to log in again.
                        // Its button is handled by DialogClickListener case 4.
                        builder.setMessage("Please try to login again we have to update your details from server")
                        builder.setPositiveButton("ok", DialogClickListener(this, 4))
                        builder.show()
                    }
                }
            }
        }

    }

}
