/*
 * Covers the admin users list. The list is read from the FirestoreMemory "users" collection,
 * cached in Room through getAdminDao, filtered by a SearchView and sorted by name. Deactivating a
 * user updates the Firestore document, the Room row and the adapter, and pushes a message to the
 * device in "cloud_token". That message is read back from StandInServers.sentMessages. A reopened
 * screen shows the Room cache until the total is tapped, and a failed Firestore update must leave
 * every copy untouched.
 */
package org.syrivio.salahtime.ui.admin

import org.junit.After
import android.net.ConnectivityManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.google.android.material.navigation.NavigationView
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowProgressDialog
import org.robolectric.shadows.ShadowToast
import org.syrivio.salahtime.R
import org.syrivio.salahtime.TestSupport
import org.syrivio.salahtime.database.SalahDatabase
import org.syrivio.salahtime.AppStart.idleUntil
import org.syrivio.salahtime.ui.admin.AdminScreens.offMain
import org.syrivio.salahtime.ui.users.UsersFragment
import standin.FirestoreMemory
import standin.StandInServers
import standin.StandIns
import unnamed.UserRecyclerAdapter

/** J30: users load into the list and the Room cache, search filters them, deactivating one reaches Firestore, Room and the user. */
@RunWith(RobolectricTestRunner::class)
class UsersScreenTest {
    /**
     * The servers are stopped before the general reset, so a started server never outlives its
     * test.
     */
    @After
    fun reset() {
        StandInServers.stop()
        TestSupport.reset()
    }

    @Test
    fun usersLoadSearchAndDeactivateOne() {
        // The seed data adds a third user listed as "Seed Admin", which is why three users are
        // counted from the two written here.
        StandIns.loadFirestoreData()
        FirestoreMemory.write("users", "u2", mapOf("name" to "Zaid", "email" to "zaid@example.org", "role" to "user",
            "isActive" to true, "uid" to "u2", "masjidId" to "masjidTaqwa"))
        FirestoreMemory.write("users", "u1", mapOf("name" to "Bilal", "phone" to "9876543210", "role" to "user",
            "isActive" to true, "uid" to "u1", "masjidId" to "masjidNoor"))
        // The token row links u1 to a device, so the deactivation push has somewhere to go.
        FirestoreMemory.write("cloud_token", "t1", mapOf("userId" to "u1", "token" to "device-u1"))
        StandInServers.start()

        val activity = AdminScreens.open(R.id.usersFragment)
        val fragment = AdminScreens.fragment<UsersFragment>(activity)
        idleUntil { fragment.adapter != null }
        assertEquals("Total Users 3", fragment.binding.totalUsersView.text.toString())
        // Sorted by name even though u2 was written before u1.
        assertEquals(listOf("Bilal", "Seed Admin", "Zaid"), fragment.adapter.visibleUsers.map { it.name })
        // Row 0 is laid out and bound before its masjidName is checked.
        AdminScreens.row<UserRecyclerAdapter.UserViewHolder>(fragment.binding.usersRecycler, 0)
        assertEquals("Masjid Noor(12 Station Road)", fragment.adapter.visibleUsers[0].masjidName)
        val dao = SalahDatabase.factory.getDatabase(activity).getAdminDao()
        // The Room cache holds the same three users in the same order.
        assertEquals(listOf("Bilal", "Seed Admin", "Zaid"), offMain { dao.getAll().map { it.name } })

        // No user's name contains "taqwa", so this match comes from the masjid data of u2
        // (masjidTaqwa).
        fragment.binding.searchView.setQuery("taqwa", false)
        idleUntil { fragment.adapter.visibleUsers.size == 1 }
        assertEquals("Zaid", fragment.adapter.visibleUsers[0].name)
        // An empty query brings all three users back.
        fragment.binding.searchView.setQuery("", false)
        idleUntil { fragment.adapter.visibleUsers.size == 3 }

        // On this screen the row's callButton is the deactivate action.
        AdminScreens.row<UserRecyclerAdapter.UserViewHolder>(fragment.binding.usersRecycler, 0).binding.callButton.performClick()
        // Both the push and the Room write are awaited, because they finish independently.
        idleUntil { StandInServers.sentMessages().isNotEmpty() && offMain { dao.getAll()[0].isActive } == false }
        assertEquals(false, FirestoreMemory.read("users", "u1")["isActive"])
        assertEquals(true, FirestoreMemory.read("users", "u2")["isActive"])
        assertEquals(false, fragment.adapter.visibleUsers[0].isActive)
        val push = StandInServers.sentMessages().single()
        // The push is addressed to u1's token, and its data marks the user as inactive.
        assertEquals("device-u1", push["to"].asString)
        assertEquals(false, push.getAsJsonObject("data")["userActive"].asBoolean)
    }

    @Test
    fun reopenedScreenShowsTheCacheUntilRefreshed() {
        StandIns.loadFirestoreData()
        FirestoreMemory.write("users", "u1", mapOf("name" to "Bilal", "isActive" to true, "uid" to "u1", "masjidId" to "masjidNoor"))
        val activity = AdminScreens.open(R.id.usersFragment)
        idleUntil { AdminScreens.fragment<UsersFragment>(activity).adapter != null }
        // u2 is written after the first load, so only a refresh can show it.
        FirestoreMemory.write("users", "u2", mapOf("name" to "Zaid", "isActive" to false, "uid" to "u2", "masjidId" to "masjidTaqwa"))

        val menu = activity.findViewById<NavigationView>(R.id.nav_view).menu
        menu.performIdentifierAction(R.id.nav_home, 0)
        menu.performIdentifierAction(R.id.usersFragment, 0)
        ShadowLooper.idleMainLooper()
        val reopened = AdminScreens.fragment<UsersFragment>(activity)
        idleUntil { reopened.adapter != null }
        // The reopened screen lists the Room cache, which lacks u2.
        assertEquals(listOf("Bilal", "Seed Admin"), reopened.adapter.visibleUsers.map { it.name })

        // Tapping the total refetches from Firestore, which brings u2 in.
        reopened.binding.totalUsersView.performClick()
        idleUntil { reopened.adapter.visibleUsers.size == 3 }
        assertEquals("Total Users 3", reopened.binding.totalUsersView.text.toString())
    }

    @Test
    fun aUserWithoutTheActiveFlagIsListedAsInactive() {
        // The document has no isActive field at all.
        FirestoreMemory.write("users", "u1", mapOf("name" to "Bilal", "uid" to "u1", "masjidId" to "masjidNoor"))
        val fragment = AdminScreens.fragment<UsersFragment>(AdminScreens.open(R.id.usersFragment))
        idleUntil { fragment.adapter != null }
        AdminScreens.row<UserRecyclerAdapter.UserViewHolder>(fragment.binding.usersRecycler, 0)
        assertEquals("Current Status: Inactive", fragment.adapter.visibleUsers[0].currentStatus)
    }

    @Test
    fun offlineWithoutTheCacheLeavesNoWaitingDialog() {
        // Home is opened first and its progress dialog is allowed to close, so the later check
        // concerns only the users screen.
        val activity = AdminScreens.open(R.id.nav_home)
        idleUntil { ShadowProgressDialog.getLatestDialog()?.isShowing == false }
        // A null active network makes the screen treat the device as offline, and it has no cache
        // yet.
        shadowOf(activity.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        activity.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.usersFragment, 0)
        ShadowLooper.idleMainLooper()
        assertFalse(ShadowProgressDialog.getLatestDialog().isShowing)
    }

    @Test
    fun failedDeactivationChangesNothing() {
        // No seed data is loaded, so u1 is the only user and sits at row 0.
        FirestoreMemory.write("users", "u1", mapOf("name" to "Bilal", "isActive" to true, "uid" to "u1"))
        FirestoreMemory.write("cloud_token", "t1", mapOf("userId" to "u1", "token" to "device-u1"))
        StandInServers.start()
        val activity = AdminScreens.open(R.id.usersFragment)
        val fragment = AdminScreens.fragment<UsersFragment>(activity)
        idleUntil { fragment.adapter != null }

        // Deleting the document makes the Firestore update on it fail.
        FirestoreMemory.delete("users", "u1")
        AdminScreens.row<UserRecyclerAdapter.UserViewHolder>(fragment.binding.usersRecycler, 0).binding.callButton.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast()?.startsWith("Unable to deactivate user") == true }
        // The sleep and idle give any late callback time to run, so the checks below cannot pass
        // just because work is still pending.
        Thread.sleep(300)
        ShadowLooper.idleMainLooper()
        assertEquals(true, fragment.adapter.visibleUsers[0].isActive)
        val dao = SalahDatabase.factory.getDatabase(activity).getAdminDao()
        assertEquals(true, offMain { dao.getAll()[0].isActive })
        assertTrue(StandInServers.sentMessages().isEmpty())
    }
}
