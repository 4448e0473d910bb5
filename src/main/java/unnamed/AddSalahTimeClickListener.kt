/*
 * Turns taps on the add-salah-time screen into navigation, activity launches, a confirmation
 * dialog or a push notification. Each instance is bound to one role by the option given at
 * construction, so every click on it takes the same branch. The feature-card path compares the
 * tapped view against the fragment's bound card views and navigates through the controller found
 * from the binding root, logging an analytics event for most cards. The other two paths read
 * shared fragment state: the wrong-entry dialog hands the fragment to its positive listener, and
 * the update request uses the selected masjid's id and name.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.navigation.Navigation.findNavController
import org.syrivio.salahtime.R
import org.syrivio.salahtime.ui.add_salah_time.AddSalahTimeFragment
import org.syrivio.salahtime.ui.login.LoginActivity
import org.syrivio.salahtime.ui.qibla_finder.CompassActivity
import org.syrivio.salahtime.ui.signup.SignUpActvity
import org.syrivio.salahtime.utils.AppPreference
import org.syrivio.salahtime.utils.Utils

/**
 * Shared click listener for [AddSalahTimeFragment]; [option] selects the handler:
 * 0 for the feature cards, 1 for the wrong-entry confirmation, anything else for
 * the salah time update request.
 */
class AddSalahTimeClickListener(
    val fragment: AddSalahTimeFragment,
    val option: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (option) {
            0 -> onFeatureCardClick(view)
            1 -> confirmWrongEntry(view)
            else -> requestSalahTimeUpdate(view)
        }
    }

    /**
     * Branches are tested in order and the first card equal to the view wins. A null view, or any
     * view not bound here, matches nothing, so only the debug line below runs.
     */
    private fun onFeatureCardClick(view: View?) {
        Log.d(fragment.logTag, "setupFeaturesClick: ")

        when {
            view == fragment.bindAddSalahTime.addMasjidCv -> {
                // Navigation only happens when the fragment reports a logged-in, active user, but
                // the event below is logged either way. The event therefore counts taps, not
                // completed navigations. The Friday-topic and settings cards follow the same
                // pattern.
                if (fragment.isLoggedInAndActive()) {
                    findNavController(fragment.bindAddSalahTime.root)
                        .navigate(R.id.home_to_add_masjid, Bundle(), null)
                }
                Utils.logEvent(fragment.requireContext(), "ADD_MASJID_EVENT")
            }

            view == fragment.bindAddSalahTime.salahTimeCv -> {
                // This card stays on the current screen and only scrolls the scroll view back to
                // its top.
                fragment.bindAddSalahTime.scrollView.fullScroll(View.FOCUS_UP)
                Utils.logEvent(fragment.requireContext(), "SALAH_TIME_EVENT")
            }

            view == fragment.bindAddSalahTime.ayatSearchCv -> {
                findNavController(fragment.bindAddSalahTime.root)
                    .navigate(R.id.home_to_ayat_search, Bundle(), null)
                Utils.logEvent(fragment.requireContext(), "AYAT_SEARCH_EVENT")
            }

            view == fragment.bindAddSalahTime.hadithSearchCv -> {
                findNavController(fragment.bindAddSalahTime.root)
                    .navigate(R.id.home_to_hadith_search, Bundle(), null)
                Utils.logEvent(fragment.requireContext(), "HADITH_SEARCH_EVENT")
            }

            view == fragment.bindAddSalahTime.nearByMasjidCv -> {
                findNavController(fragment.bindAddSalahTime.root)
                    .navigate(R.id.home_to_near_by_masjid, Bundle(), null)
                Utils.logEvent(fragment.requireContext(), "NEAR_BY_MASJID_EVENT")
            }

            view == fragment.bindAddSalahTime.programCv -> {
                findNavController(fragment.bindAddSalahTime.root)
                    .navigate(R.id.home_to_programs, Bundle(), null)
                Utils.logEvent(fragment.requireContext(), "PROGRAM_EVENT")
            }

            view == fragment.bindAddSalahTime.ramadhanTimesCv -> {
                findNavController(fragment.bindAddSalahTime.root)
                    .navigate(R.id.home_to_ramadhan_times, Bundle(), null)
                Utils.logEvent(fragment.requireContext(), "RAMADHAN_TIMES_EVENT")
            }

            view == fragment.bindAddSalahTime.reachUsCv -> {
                findNavController(fragment.bindAddSalahTime.root)
                    .navigate(R.id.home_to_reach_us, Bundle(), null)
                Utils.logEvent(fragment.requireContext(), "REACH_US_EVENT")
            }

            view == fragment.bindAddSalahTime.addFridayTopicCv -> {
                Log.d(fragment.logTag, "addFridayTopicCv: ")

                if (fragment.isLoggedInAndActive()) {
                    findNavController(fragment.bindAddSalahTime.root)
                        .navigate(R.id.home_to_add_friday_topic, Bundle(), null)
                }
                Utils.logEvent(fragment.requireContext(), "FRIDAY_TOPIC_EVENT")
            }

            view == fragment.bindAddSalahTime.upComingfridayTopicsCv -> {
                findNavController(fragment.bindAddSalahTime.root)
                    .navigate(R.id.home_to_upcoming_friday_list, Bundle(), null)
                Utils.logEvent(fragment.requireContext(), "UPCOMING_FRIDAY_EVENT")
            }

            view == fragment.bindAddSalahTime.prayerStartTimeCv -> {
                findNavController(fragment.bindAddSalahTime.root)
                    .navigate(R.id.home_to_prayer_start_times, Bundle(), null)
                Utils.logEvent(fragment.requireContext(), "PRAYER_TIMES_EVENT")
            }

            view == fragment.bindAddSalahTime.rateAppCv -> {
                // The store page comes with the configuration: until it has one there is nothing
                // to open.
                val url = fragment.config?.url ?: return
                val rateIntent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(url)
                )
                // The viewer for the store page is started in its own task rather than on top of
                // this one.
                rateIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                fragment.startActivity(rateIntent)
                // Reached only when a URL existed, because the early return above skips both the
                // launch and this event.
                Utils.logEvent(fragment.requireContext(), "RATE_APP_EVENT")
            }

            view == fragment.bindAddSalahTime.pinMoneyCv -> {
                findNavController(fragment.bindAddSalahTime.root)
                    .navigate(R.id.home_to_pin_money, Bundle(), null)
                Utils.logEvent(fragment.requireContext(), "PIN_MONEY_EVENT")
            }

            view == fragment.bindAddSalahTime.feedbackCv -> {
                findNavController(fragment.bindAddSalahTime.root)
                    .navigate(R.id.home_to_feedback, Bundle(), null)
                Utils.logEvent(fragment.requireContext(), "FEEDBACK_EVENT")
            }

            view == fragment.bindAddSalahTime.asmaUlHusnaCv -> {
                findNavController(fragment.bindAddSalahTime.root)
                    .navigate(R.id.home_to_asma_ul_husna, Bundle(), null)
                Utils.logEvent(fragment.requireContext(), "ASMA_UL_HUSNA")
            }

            view == fragment.bindAddSalahTime.yourDetailCv -> {
                // This card checks only for login, not for the active state the gated cards
                // require. A logged-in but inactive user can still open the detail screen, while a
                // logged-out user gets only the toast.
                if (fragment.isUserLoggedIn()) {
                    val intent = Intent(fragment.requireContext(), SignUpActvity::class.java)
                    intent.putExtra("whichType", "user_detail")
                    fragment.startActivity(intent)
                } else {
                    Utils.showTastyToast(
                        fragment.requireContext(),
                        "Login Required for this feature",
                        2
                    )
                }
                Utils.logEvent(fragment.requireContext(), "USER_DETAIL_EVENT")
            }

            view == fragment.bindAddSalahTime.settingsCv -> {
                if (fragment.isLoggedInAndActive()) {
                    findNavController(fragment.bindAddSalahTime.root)
                        .navigate(R.id.global_action_nav_settings, Bundle(), null)
                }
                Utils.logEvent(fragment.requireContext(), "SETTINGS_EVENT")
            }

            view == fragment.bindAddSalahTime.registrationCv -> {
                // Registration opens the login activity with no login check, since it is the way
                // in for logged-out users.
                val intent = Intent(fragment.requireContext(), LoginActivity::class.java)
                fragment.startActivity(intent)
                Utils.logEvent(fragment.requireContext(), "REGISTRATION_LOGIN_EVENT")
            }

            view == fragment.bindAddSalahTime.logoutCv -> {
                // The event is logged as soon as the dialog is shown, before the user confirms or
                // cancels.
                Utils.showLogoutDialog(fragment.requireContext())
                Utils.logEvent(fragment.requireContext(), "LOGOUT_EVENT")
            }

            // This card and the two after it navigate or launch without logging an analytics
            // event.
            view == fragment.bindAddSalahTime.appTourCv -> {
                findNavController(fragment.bindAddSalahTime.root)
                    .navigate(R.id.home_to_app_tour, Bundle(), null)
            }

            view == fragment.bindAddSalahTime.tapCountCv -> {
                findNavController(fragment.bindAddSalahTime.root)
                    .navigate(R.id.home_to_tap_count, Bundle(), null)
            }

            view == fragment.bindAddSalahTime.qiblaFinderCv -> {
                // The compass activity receives its toolbar title and two drawable resource ids as
                // int extras, so the dial and qibla images are chosen here rather than in that
                // activity.
                val compassIntent = Intent(fragment.requireContext(), CompassActivity::class.java)
                compassIntent.putExtra("toolbar_title", "Qibla Finder")
                compassIntent.putExtra("drawable_dial", R.drawable.dial)
                compassIntent.putExtra("drawable_qibla", R.drawable.qibla)
                fragment.startActivity(compassIntent)
            }
        }
    }

    /**
     * Defaults are applied to the builder first, and then the message and both buttons are set on
     * top of them. The deletion itself is left to the positive listener, which gets the fragment
     * and the wrong-entry tag. The shared negative listener instance handles cancel.
     */
    private fun confirmWrongEntry(view: View?) {
        val confirmDialog = ConfirmDialogBuilder(
            fragment.requireActivity()
        )
        confirmDialog.applyDefaults()
        confirmDialog.setMessage("Are you sure the entry is wrong?")
        confirmDialog.setPositiveButton(
            "yes delete it",
            DialogPositiveListener(fragment, DialogPositiveListener.WRONG_ENTRY)
        )
        confirmDialog.setNegativeListener(DialogButtonListeners.INSTANCE)
        confirmDialog.show()
    }

    private fun requestSalahTimeUpdate(view: View?) {
        // The id is read once and used both as the notification's id argument and as the only
        // element of the conditions list, so both always refer to the same masjid.
        val masjidId = fragment.selectedMasjidId

        // Arguments are evaluated before the call, so a null selected id makes the !! throw before
        // any notification is sent. The sender name comes from the preference store; if the
        // instance or the stored name is null, the template prints the text null in its place.
        Utils.sendNotification(
            fragment.requireContext(),
            "Salah time update request for ${fragment.selectedMasjidName}",
            "${AppPreference.getInstance()
                ?.getString(AppPreference.Key.NAME)} requesting you to update salah time",
            "ADD_SALAH_TIME_SCREEN",
            masjidId, Utils.generateConditions(
                arrayListOf(
                    masjidId!!
                )
            ),
            notificationInterface = object : Utils.NotificationInterface {
                override fun sent() {
                }

                override fun invalidId() {
                }
            }
        )
    }
}
