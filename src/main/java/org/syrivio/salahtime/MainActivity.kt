/*
 * Hosts the app's main screen: a toolbar, a floating button and a navigation drawer tied to a
 * Navigation component host, with drawer entries revealed according to login, active and role
 * flags read from AppPreference. onCreate sets up views and navigation first. It then schedules a
 * background job and subscribes to Firebase Messaging topics. When online and logged in, it also
 * sends the messaging token and syncs the user document in Firestore. Drawer taps go through
 * onNavigationItemSelected and toolbar menu taps through onOptionsItemSelected; both read the
 * navController field, so they assume onCreate has already assigned it.
 */
package org.syrivio.salahtime

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.work.WorkManager

import com.google.android.gms.tasks.Task
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.navigation.NavigationView
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.messaging.FirebaseMessaging

import kotlinx.coroutines.launch

import org.syrivio.salahtime.connectivity.NetworkSchedulerService
import org.syrivio.salahtime.ui.login.LoginActivity
import org.syrivio.salahtime.ui.signup.SignUpActvity
import org.syrivio.salahtime.utils.AppPreference
import org.syrivio.salahtime.utils.Utils

import androidx.navigation.Navigation
import unnamed.FabClickListener
import unnamed.FirestoreFailureListener
import unnamed.FirestoreListeners
import unnamed.SaveUserTokenAction
import unnamed.SubscriptionResultListener

class MainActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener {

    /**
     * Built in onCreate with the drawer; onSupportNavigateUp reads it to decide between opening
     * the drawer and navigating up.
     */
    private lateinit var appBarConfiguration: AppBarConfiguration
    private lateinit var drawerLayout: DrawerLayout
    /**
     * Assigned in onCreate after setContentView; the drawer and options handlers navigate through
     * it, so they must not run before that assignment.
     */
    private lateinit var navController: NavController

    /**
     * The controller is looked up again from the host view instead of the field. navigateUp opens
     * the drawer when the current destination is one of the top-level ids and otherwise pops the
     * back stack. Only when it does neither does the default up handling run.
     */
    override fun onSupportNavigateUp(): Boolean {
        val controller = Navigation.findNavController(this, R.id.nav_host_fragment)
        return NavigationUI.navigateUp(controller, appBarConfiguration) || super.onSupportNavigateUp()
    }



    /**
     * The !! makes a null topic throw NullPointerException before any subscription starts. In
     * onCreate the masjid-id call passes a fallback of "salah_time" to getString. The async result
     * goes to SubscriptionResultListener together with the topic name.
     */
    fun subscribeToTopic(branchName: String?) {
        FirebaseMessaging.getInstance().subscribeToTopic(branchName!!)
            .addOnCompleteListener(SubscriptionResultListener(branchName, 0))

    }

    /**
     * onCreate registers this activity as the listener after setupWithNavController, which
     * replaces the listener that call installed. That is why the else branch has to call
     * onNavDestinationSelected itself. Every branch falls through to closing the drawer, and true
     * is returned so the tap always counts as handled.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.nav_add_topic -> {
                // The analytics event below is logged whether or not navigation was allowed.
                if (Utils.isUserLoginAndActive()) {
                    navController.navigate(R.id.global_action_nav_add_topic)
                } else {
                    Utils.showTastyToast(this, "Please try later! your details verifying by admin once done u able to create topic", 3)
                }
                Utils.logEvent(this, "TOPIC_EVENT")
            }

            R.id.nav_login -> {
                // finish() removes this activity, so pressing back from the login screen does not
                // return here.
                val intent = Intent(this, LoginActivity::class.java)
                startActivity(intent)
                finish()
            }

            R.id.nav_logout -> {
                Utils.showLogoutDialog(this)
            }

            R.id.userDetailActivity -> {
                // When offline or not active the tap does nothing visible, and the drawer still
                // closes.
                if (Utils.isNetworkAvailableWithOutToast(this) && Utils.isUserLoginAndActive()) {
                    val intent = Intent(this, SignUpActvity::class.java)
                    intent.putExtra("whichType", "user_detail")
                    startActivity(intent)
                }
            }

            else -> {
                // A null title skips only the analytics event; navigation below is still
                // attempted.
                item.title?.let {
                    Utils.logEvent(
                        this,
                        it.toString()
                    )
                }

                NavigationUI.onNavDestinationSelected(item, navController)
            }
        }

        // The drawer is found again by id even though drawerLayout holds the same view after
        // onCreate.
        findViewById<DrawerLayout>(R.id.drawer_layout).close()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {


        super.onCreate(savedInstanceState)
        Log.d("MainActivity", "onCreate: $intent")
        // Creates the AppPreference singleton with this context. Every later call uses the
        // no-argument getInstance()!!, so this line has to come first.
        AppPreference.getInstance(this);
        setContentView(R.layout.activity_main)

        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        val fab: FloatingActionButton = findViewById(R.id.fab)
        // Job id 0 is used on every onCreate. Scheduling again with the same id replaces the
        // pending job rather than adding a second one. With these settings the job waits at least
        // 1000 ms and needs charging and any network, until the 2000 ms deadline.
        val builder = JobInfo.Builder(
            0,
            ComponentName(this, NetworkSchedulerService::class.java)
        )
        // Set deadline which is the maximum scheduling latency.
        // The job will be run by this deadline even if other requirements are not met.
        val myJobInfo = builder.setRequiresCharging(true)
            .setMinimumLatency(1000).setOverrideDeadline(2000)
            .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY).setPersisted(true)
            .build()
        (getSystemService(JOB_SCHEDULER_SERVICE) as JobScheduler).schedule(myJobInfo)
        // A single shared listener instance handles the floating button; the click logic is not
        // kept in this activity.
        fab.setOnClickListener(FabClickListener.instance)
        drawerLayout = findViewById(R.id.drawer_layout)
        val navView: NavigationView = findViewById(R.id.nav_view)
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.

        appBarConfiguration = AppBarConfiguration(
  setOf(
                R.id.salahTimeFragment,
                R.id.nav_home,
                R.id.masjidFragment,
                R.id.nav_feedback,
                R.id.nav_tap_count,
                R.id.nav_templete,
                R.id.nav_add_topic,
                R.id.usersFragment,
                R.id.attendenceFragment,
                R.id.addStudentFragment,
                R.id.pinMoneyFragment,
                R.id.jumaListFragment,
                R.id.ayatSearchFragment,
                R.id.hadithSearchFragment,
                R.id.usersFragment,
                R.id.userDetailActivity,
                R.id.reachUsFragment,
             R.id.nav_app_tour,
                R.id.nav_settings,
                R.id.nav_programs
            )
            , drawerLayout
        )
        navController = Navigation.findNavController(this, R.id.nav_host_fragment)
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration)

        NavigationUI.setupWithNavController(navView, navController)

        // This must stay after setupWithNavController, or that call's own listener would replace
        // this one and the special cases above would stop running.
        navView.setNavigationItemSelectedListener(this)

        // item is reused: first the logout entry, then the add-topic entry, which is shown only
        // for active users further down.
        var item : MenuItem?
        if (AppPreference.getInstance()!!.getBoolean(AppPreference.Key.IS_LOGIN)) {
            item = navView.menu.findItem(R.id.nav_logout)
            item.isVisible = true
            item = navView.menu.findItem(R.id.nav_add_topic)

            val manageUserMenuItem: MenuItem = navView.menu.findItem(R.id.usersFragment)
            val manageMasjidMenuItem: MenuItem = navView.menu.findItem(R.id.masjidListFragment)
            val manageStudentMenuItem: MenuItem = navView.menu.findItem(R.id.addStudentFragment)
            val manageAttendanceMenuItem: MenuItem = navView.menu.findItem(R.id.attendenceFragment)
            val addMasjidMenuItem: MenuItem = navView.menu.findItem(R.id.masjidFragment)
            val manageJumaMenuItem: MenuItem = navView.menu.findItem(R.id.jumaFragment)
            val manageMasjidTempleteMenuItem: MenuItem = navView.menu.findItem(R.id.nav_templete)
            val manageMoneyMenuItem: MenuItem = navView.menu.findItem(R.id.pinMoneyFragment)
            val intialSearchMenuItem: MenuItem = navView.menu.findItem(R.id.usersFragment)
            val homeFeedbackItem: MenuItem = navView.menu.findItem(R.id.nav_feedback)
            val userDetailItem: MenuItem = navView.menu.findItem(R.id.userDetailActivity)
            val sendNotificationItem: MenuItem = navView.menu.findItem(R.id.nav_notification)


            // These entries need an active account on top of being logged in. The profile entry
            // below shows for every logged-in user.
            if (Utils.isUserLoginAndActive()) {
                addMasjidMenuItem.isVisible = true
                item.isVisible = true
                manageJumaMenuItem.isVisible = true
                homeFeedbackItem.isVisible = true

            }
            userDetailItem.isVisible = true
            // The role is compared ignoring case, so "Admin" also unlocks these items. The topic
            // check further down uses exact equality, so only lowercase "admin" subscribes to
            // salah_admin.
            if (AppPreference.getInstance()!!.getString(AppPreference.Key.ROLE).equals("admin", true)) {
                if (AppPreference.getInstance()!!.getBoolean(AppPreference.Key.IS_ACTIVE)) {
                    manageUserMenuItem.isVisible = true
                    manageMasjidMenuItem.isVisible = true
                    manageStudentMenuItem.isVisible = true
                    manageAttendanceMenuItem.isVisible = true

                    manageMasjidTempleteMenuItem.isVisible = true
                    manageMoneyMenuItem.isVisible = true
                    intialSearchMenuItem.isVisible = true
                    sendNotificationItem.isVisible = true

                }
            }
            // The header is the first view at index 0. Name, email and role fall back to the app
            // name, "NA" and "NA" when unset.
            val headerView : View = navView.getHeaderView(0)
            val navUsername : android.widget.TextView = headerView.findViewById(R.id.nameTv)
            navUsername.setText("Name: "+ AppPreference.getInstance()!!.getString(AppPreference.Key.NAME, getString(R.string.app_name)))
            val email : android.widget.TextView = headerView.findViewById(R.id.emailTv)
            email.setText("Email: "+AppPreference.getInstance()!!.getString(AppPreference.Key.EMAIL, "NA"))
            val status : android.widget.TextView = headerView.findViewById(R.id.statusTv)
            status.setText("Role: "+AppPreference.getInstance()!!.getString(AppPreference.Key.ROLE, "NA"))

            val textView: android.widget.TextView = headerView.findViewById(R.id.versionTv)
            textView.setText("Version: 1.2.4")
        } else {
            // A logged-out user gets only the version text and the login entry.
            val textView: android.widget.TextView = navView.getHeaderView(0).findViewById(R.id.versionTv)
            textView.setText("Version: 1.2.4")
            item = navView.menu.findItem(R.id.nav_login)
            item.isVisible = true
        }




        // Topic subscriptions are chosen in this order: the user's masjid topic, then the mandate
        // topic, then the general topic, then the admin topic.
        if (AppPreference.getInstance()!!.getBoolean(AppPreference.Key.IS_LOGIN)) {

            subscribeToTopic(AppPreference.getInstance()!!.getString(AppPreference.Key.USER_MASJID_ID, "salah_time"))
            subscribeToTopic("salah_mandate_topic")

            Log.d("MainActivity", "onCreate: ${AppPreference.getInstance()!!.getBoolean("allNotifications")}")
            // Presence of the key is checked in the named preferences file, while its value is
            // read through AppPreference. For example, if the key is absent the user subscribes to
            // salah_time; if it is stored as false, no subscription happens here. Nothing in this
            // code unsubscribes.
            if(getSharedPreferences("org.example.salahtime_preferences", MODE_PRIVATE).contains("allNotifications")){
                if(AppPreference.getInstance()!!.getBoolean("allNotifications")){
                    subscribeToTopic("salah_time")
                }
            }else{
                subscribeToTopic("salah_time")
            }
            if(AppPreference.getInstance()!!.getString(AppPreference.Key.ROLE) == "admin") {
                subscribeToTopic("salah_admin")
            }
        } else {
            // Logged-out users always receive the general and mandate topics.
            subscribeToTopic("salah_time")
            subscribeToTopic("salah_mandate_topic")
        }

        if (Utils.isNetworkAvailableWithOutToast(this)) {
            if (AppPreference.getInstance()!!.getBoolean(AppPreference.Key.IS_LOGIN)) {
                // The token request is skipped once IS_TOKEN_SENT is true. Its result goes to
                // SaveUserTokenAction.
                if (!AppPreference.getInstance()!!.getBoolean(AppPreference.Key.IS_TOKEN_SENT)) {
                    FirebaseMessaging.getInstance().token.addOnCompleteListener(
                        SaveUserTokenAction(SaveUserTokenAction.INSTANCE, 0)
                    )
                }
            }
            if (AppPreference.getInstance()!!.getBoolean(AppPreference.Key.IS_LOGIN)) {
                if (!AppPreference.getInstance()!!.getBoolean(AppPreference.Key.IS_UID_UPDATED)) {
                    // Writes the stored USER_ID into the "uid" field of users/<USER_ID>. A
                    // Firestore update fails when that document does not exist, and the outcome
                    // goes to the uidUpdate listener.
                    FirebaseFirestore.getInstance().collection("users").document(AppPreference.getInstance()!!.getString(AppPreference.Key.USER_ID)).update("uid", AppPreference.getInstance()!!.getString(AppPreference.Key.USER_ID)).addOnCompleteListener(
                        FirestoreListeners.uidUpdate
                    )
                }

            }

        }

        if (AppPreference.getInstance()!!.getBoolean(AppPreference.Key.IS_LOGIN)) {

            // Unlike the block above, this refresh is not gated by the network check; it runs
            // whenever the stored details are judged a day old.
            if (Utils.isOneDayAgoUserDetails()) {
                lifecycleScope.launch {
                    // get() already runs asynchronously, so the coroutine only starts the task. On
                    // failure the Task calls both listeners: the complete listener and the failure
                    // listener.
                    val userTask: Task<DocumentSnapshot> = FirebaseFirestore.getInstance().collection("users").document(AppPreference.getInstance()!!.getString(AppPreference.Key.USER_ID)).get()
                    userTask.addOnCompleteListener(FirestoreListeners.userDetails)
                    userTask.addOnFailureListener(FirestoreFailureListener(this@MainActivity, 0))
                }
            }
        }
        // Every onCreate cancels all WorkManager work enqueued by the app.
        WorkManager.getInstance(this).cancelAllWork()
    }


    /**
     * Returning true lets the inflated menu be displayed.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.main, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.invite_friends) {
            // Any exception from building or launching the share chooser is caught and ignored.
            // The share event is logged either way.
            try {
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "text/plain"
                var body = "Download the SalahTime Example Apps\n\n"
                body += """
                    Let me recommend you this application
                    
                    https://salahtime.example/app
                    
                    
                """.trimIndent()
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Download the SalahTime ahle hadees ")
                shareIntent.putExtra(Intent.EXTRA_TEXT, body)
                startActivity(Intent.createChooser(shareIntent, "choose one"))
            } catch (e: Exception) {
            }
            Utils.logEvent(this, "APP_SHARE_EVENT")
            return true
        }
        // Settings and app tour are reached through global actions, so they work from any
        // destination. Both log their own analytics event.
        if (item.itemId == R.id.nav_settings) {
            navController.navigate(R.id.global_action_nav_settings)
            Utils.logEvent(this, "SETTINGS_MENU_EVENT")
            return true
        }
        if (item.itemId == R.id.app_tour) {
            navController.navigate(R.id.global_action_app_tour)
            Utils.logEvent(this, "APP_TOUR_MENU_SCREEN")
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Runs before the options menu is shown. It only hides settings for logged-out users and never
     * makes the entry visible again.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        if (!AppPreference.getInstance()!!.getBoolean(AppPreference.Key.IS_LOGIN)) {
            menu.findItem(R.id.nav_settings).isVisible = false
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onStop() {
        // Stops NetworkSchedulerService if it was started as a service. The job scheduled in
        // onCreate stays registered with JobScheduler.
        stopService(Intent(this, NetworkSchedulerService::class.java))
        super.onStop()
    }

    override fun onDestroy() {

        super.onDestroy()
    }

    /**
     * Only delegates to the default handling; this activity does not inspect permission results.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onStart() {
        super.onStart()
    }
}
