/*
 * Registers a user, or updates an existing user's profile, from a form of name, email, phone,
 * masjid and password, and stores the result as a document in the Firestore "users" collection
 * keyed by the account's uid. signUp runs validateInput, then either creates a Firebase Auth
 * account, whose success handler passes the new uid to saveUser, or, when existingUser is set,
 * calls saveUser directly with the stored user id. saveUser reads state filled in asynchronously
 * elsewhere: masjidId comes from the spinner listener and configCollection from the config query
 * started in onCreate. Failure handlers dismiss the progress dialog and re-enable the submit
 * button so the user can retry.
 */
package org.syrivio.salahtime.ui.signup

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.util.Patterns
import android.view.View
import android.widget.AdapterView
import android.widget.AdapterView.OnItemSelectedListener
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.QuerySnapshot
import org.syrivio.salahtime.MainActivity
import org.syrivio.salahtime.R
import unnamed.SignUpBinding
import org.syrivio.salahtime.model.ConfigCollection
import org.syrivio.salahtime.model.Masjid
import org.syrivio.salahtime.model.Users
import org.syrivio.salahtime.pojo.SpinnerItem
import org.syrivio.salahtime.ui.login.LoginActivity
import org.syrivio.salahtime.utils.AppPreference
import org.syrivio.salahtime.utils.SpinnerAdapter
import org.syrivio.salahtime.utils.Utils
import unnamed.SignUpViewModel
import unnamed.MasjidViewModel
import unnamed.SignUpMasjidLoader
import unnamed.TaskCallbackHandler
import java.util.ArrayList
import java.util.regex.Pattern

class SignUpActvity : AppCompatActivity(), SignUpViewModel.SignUpListener {

    companion object {
        /**
         * Spinner position that validateInput treats as no masjid chosen.
         */
        const val INITIAL_INDEX = 0
    }

    lateinit var binding: SignUpBinding
    private lateinit var viewModel: SignUpViewModel
    /**
     * Stays null until the spinner reports a selection; saveUser writes whatever value it holds.
     */
    private var masjidId: String? = null
    /**
     * Null until the config query in onCreate returns a document, so an early saveUser sees null.
     */
    private var configCollection: ConfigCollection? = null
    @JvmField var spinnerItems: ArrayList<SpinnerItem>? = null
    @JvmField var spinnerAdapter: SpinnerAdapter? = null
    @JvmField var whichType: String = ""
    /**
     * When non-null, the form acts as a profile edit: password checks and account creation are
     * skipped and the stored role is kept.
     */
    var existingUser: Users? = null
    /**
     * Removed in onDestroy so no Firestore callbacks reach a destroyed activity.
     */
    @JvmField var userListener: ListenerRegistration? = null
    fun saveUser(uid: String) {
        val docRef = FirebaseFirestore.getInstance()
            .collection("users")
            .document(uid)

        val users = Users()
        users.name = binding.nameEdit.text.toString()
        users.phone = binding.phoneEdit.text.toString()
        users.email = binding.emailEdit.text.toString()
        users.masjidId = masjidId
        users.uid = uid
        // Set as soon as the write is started, before its outcome is known.
        AppPreference.getInstance()!!.put(AppPreference.Key.IS_UID_UPDATED, true)
        var registerUserAsActive=true
        // Defaults to active when the config has not loaded yet or its flag is null.
        configCollection?.register_user_as_active?.let {
            registerUserAsActive=it
        }
        users.isActive = registerUserAsActive
        // New users get "user"; an existing user's role is copied as is, even when that role is
        // null.
        var role: String? ="user"
        existingUser?.let {
            role=it.role
        }
        users.role = role

        // Completion goes to TaskCallbackHandler with this activity and the built Users; failure
        // shows the error and re-enables submit.
        docRef.set(users)
            .addOnCompleteListener(this, TaskCallbackHandler(this, users, 12) as OnCompleteListener<Void>)
            .addOnFailureListener(UserFailure())
    }

    inner class AddUserSuccess(val users: Users?) : OnSuccessListener<Void> {
        override fun onSuccess(aVoid: Void?) {
            // Active users, or an existing admin, are saved locally and sent to MainActivity;
            // anyone else sees the pending-activation toast and the screen closes.
            if (users?.isActive == true || existingUser?.role == "admin") {
                Utils.dismissProgressDialog()
                AppPreference.getInstance()!!.saveUser(users)

                startActivity(Intent(this@SignUpActvity, MainActivity::class.java))
                finish()
            } else {
                Utils.showTastyToast(this@SignUpActvity, "User registered successfully but not active yet please contact to admin.", 4)
                Utils.dismissProgressDialog()
                finish()
            }


        }

    }

    private inner class UserFailure : OnFailureListener {
        override fun onFailure(e: java.lang.Exception) {
            Utils.showTastyToast(this@SignUpActvity, e.message, 3)
            Utils.dismissProgressDialog()
            binding.submitButton.isEnabled = true
        }

    }

    private inner class CreateUserSuccess : OnSuccessListener<AuthResult> {
        override fun onSuccess(authResult: AuthResult?) {
            // saveUser runs only when the result carries a user; its uid becomes the Firestore
            // document id.
            authResult?.user?.let {
                saveUser(it.uid)
            }
        }

    }

    private inner class CreateUserFailure(val view: View) : OnFailureListener {
        override fun onFailure(e: java.lang.Exception) {
            Utils.showTastyToast(this@SignUpActvity, e.message, 3)
            Utils.dismissProgressDialog()
            view.isEnabled = true

        }

    }

    override fun onDestroy() {
        userListener?.remove()
        super.onDestroy()
    }

    override fun login(v: View?) {
        startActivity(Intent(this, LoginActivity::class.java))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppPreference.getInstance(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_signup)
        // Only the first document of the config collection is used; an empty result leaves
        // configCollection null.
        FirebaseFirestore.getInstance().collection("config_collection").get().addOnSuccessListener {
            val collection = it.toObjects(ConfigCollection::class.java).firstOrNull() ?: return@addOnSuccessListener
            configCollection = collection
            Log.d( "UserDetailFragment","onCreate: ${collection.register_user_as_active}")
            Log.d( "UserDetailFragment","onCreate: ${collection.hijri_active}")

        }
        viewModel = ViewModelProvider(this).get(SignUpViewModel::class.java)

        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        viewModel.listener = this
        // A "user_detail" type makes choosing a masjid mandatory in validateInput.
        if (intent != null && intent.getStringExtra("whichType") != null) {
            whichType = intent.getStringExtra("whichType")!!
        }
        ViewModelProvider(this).get(MasjidViewModel::class.java).loadMasjids(this, SignUpMasjidLoader(this) as (ArrayList<Masjid>) -> Unit)

        binding.masjidSpinner.onItemSelectedListener = SpinnerListener()

    }






    override fun signUp(v: View?) {
        if (!validateInput()) {
            return
        }
        Utils.hideKeyboard(this)
        // Disabled to block repeated submits while the request is in flight; every failure path
        // turns it back on.
        v?.isEnabled = false
        Utils.showProgressDialog(this@SignUpActvity, null)
        // v must be non-null from here on, because it is the view re-enabled by the failure paths.
        val view = v!!
        if (Utils.isNetworkAvailable(this)) {
            val email = binding.emailEdit.text.toString()

            val password = binding.passwordEdit.text.toString()
            // Profile edits skip Firebase Auth and reuse the user id kept in preferences.
            if (existingUser != null) {
                saveUser(AppPreference.getInstance()!!.getString(AppPreference.Key.USER_ID))
            } else {
                val auth = FirebaseAuth.getInstance()

                auth.createUserWithEmailAndPassword(email, password)
                    .addOnSuccessListener(this, CreateUserSuccess())
                    .addOnFailureListener(CreateUserFailure(view))
            }

        } else {
            // Without a network connection the dialog closes and the button comes back without any
            // message.
            Utils.dismissProgressDialog()
            view.isEnabled = true
        }
    }


    /**
     * Checks run in a fixed order and stop at the first failure, putting the error on that field
     * only, so at most one error appears at a time.
     */
    private fun validateInput(): Boolean {
        if (TextUtils.isEmpty(binding.nameEdit.text.toString())) {
            binding.nameEdit.error = "Please enter name"
            return false
        }
        if (binding.nameEdit.text.toString().length < 3) {
            binding.nameEdit.error = "Please enter at least three characters"
            return false
        }
        if (TextUtils.isEmpty(binding.emailEdit.text.toString())) {
            binding.emailEdit.error = "Please enter email"
            return false
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(binding.emailEdit.text.toString()).matches()) {
            binding.emailEdit.error = "Please enter valid email"
            return false
        }

        if (TextUtils.isEmpty(binding.phoneEdit.text.toString())) {
            binding.phoneEdit.error = "Please enter  phone"
            return false
        }
        // Exactly ten digits, the first from 6 to 9: "9876543210" passes, while "5876543210" and
        // the nine-digit "987654321" fail.
        val regex = "^[6-9]\\d{9}$"

        val phonePattern: Pattern = Pattern.compile(regex)

        if (!phonePattern.matcher(binding.phoneEdit.text.toString()).matches()) {
            binding.phoneEdit.error = "Please enter valid phone"
            return false
        }

        // Other values of whichType let position 0 through without a masjid choice.
        if (whichType.equals("user_detail", ignoreCase = true) && binding.masjidSpinner.selectedItemPosition == INITIAL_INDEX) {
            // The selected view can be null, for example when the spinner has no adapter items, so
            // the message falls back to a toast.
            val textView = binding.masjidSpinner.selectedView
            if (textView != null) {
                (textView as TextView).error = "Please select  masjid where you do pray regularly,if masjid not available or contact admin"
            } else {
                Utils.showTastyToast(
                    this,
                    "Please select  masjid where you do pray regularly, if your masjid not available contact admin",
                    3
                )
            }

            return false
        }
        // The own profile's edit hides both password fields and keeps the password out of it.
        if (existingUser != null) return true
        val newPassword: String = binding.passwordEdit.text.toString()

        if (newPassword.isEmpty()) {
            binding.passwordEdit.error = "Please enter  password"
            return false
        }
        // Anything under six characters fails, so "abc12" is rejected.
        if (newPassword.length < 6) {
            binding.passwordEdit.error = "Please enter valid password"
            return false
        }
        val confirmPassword: String = binding.confirmPasswordEdit.text.toString()

        if (confirmPassword.isEmpty()) {
            binding.confirmPasswordEdit.error = "Please enter  confirm password"
            return false
        }
        if (confirmPassword.length < 6) {
            binding.confirmPasswordEdit.error = "Please enter valid confirm password"
            return false
        }
        // Both fields have already passed the same length checks, so this only compares their
        // contents.
        if (newPassword != confirmPassword) {
            binding.confirmPasswordEdit.error = "Confirm password not matching with password"
            return false
        }
        return true
    }

    /**
     * Builds the spinner from a Firestore masjid query, one item per masjid in result order; on
     * failure it shows the error and leaves the spinner as it was.
     */
    private inner class MasjidLoader : OnCompleteListener<QuerySnapshot> {
        override fun onComplete(task: Task<QuerySnapshot>) {
            if (!task.isSuccessful) {
                Utils.showTastyToast(this@SignUpActvity, task.exception?.message, 3)
                return
            }
            spinnerItems = ArrayList()
            val masjids = task.result.toObjects(

                    Masjid::class.java
                )
            for (i in masjids.indices) {
                val item = SpinnerItem(masjids[i].name, masjids[i].docId)
                spinnerItems!!.add(item)
            }
            spinnerAdapter = SpinnerAdapter(this@SignUpActvity, spinnerItems!!)
            binding.masjidSpinner.adapter = spinnerAdapter
            if (existingUser != null) {
                val index: Int = whichArgumentItem(
                    this@SignUpActvity, masjids, existingUser!!.masjidId!!
                )
                binding.masjidSpinner.setSelection(index)
                // Re-enables the spinner so an existing user can pick another masjid.
                binding.masjidSpinner.isEnabled = true
            }
        }
    }

    /**
     * Linear scan for the first masjid whose docId equals selected; with docIds a, b, c, "b" gives
     * 1 and an unknown "z" falls back to 0.
     */
    fun whichArgumentItem(context: Context, masjids: List<Masjid?>, selected: String): Int {
        for (i in masjids.indices) {
            if (masjids[i]!!.docId == selected) {
                return i
            }
        }
        return 0
    }

    private inner class SpinnerListener : OnItemSelectedListener {
        override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // position indexes spinnerItems directly, so that list must hold the same items in the
            // same order as the adapter.
            masjidId = spinnerItems!![position].id
        }

        override fun onNothingSelected(adapterView: AdapterView<*>?) {}
    }

}
