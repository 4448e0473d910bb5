package org.syrivio.salahtime.ui.admin

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.syrivio.salahtime.R
import org.syrivio.salahtime.TestSupport
import org.syrivio.salahtime.database.SalahDatabase
import org.syrivio.salahtime.ui.admin.AdminScreens.idleUntil
import org.syrivio.salahtime.ui.admin.AdminScreens.offMain
import org.syrivio.salahtime.ui.users.UsersFragment
import standin.FirestoreMemory
import standin.StandInServers
import standin.StandIns
import unnamed.UserRecyclerAdapter

/** J30: users load into the list and the Room cache, search filters them, deactivating one reaches Firestore, Room and the user. */
@RunWith(RobolectricTestRunner::class)
class UsersScreenTest {
    @After
    fun reset() {
        StandInServers.stop()
        TestSupport.reset()
    }

    @Test
    fun usersLoadSearchAndDeactivateOne() {
        StandIns.loadFirestoreData()
        FirestoreMemory.write("users", "u2", mapOf("name" to "Zaid", "email" to "zaid@example.org", "role" to "user",
            "isActive" to true, "uid" to "u2", "masjidId" to "masjidTaqwa"))
        FirestoreMemory.write("users", "u1", mapOf("name" to "Bilal", "phone" to "9876543210", "role" to "user",
            "isActive" to true, "uid" to "u1", "masjidId" to "masjidNoor"))
        FirestoreMemory.write("cloud_token", "t1", mapOf("userId" to "u1", "token" to "device-u1"))
        StandInServers.start()
        StandInServers.clearSentMessages()

        val activity = AdminScreens.open(R.id.usersFragment)
        val fragment = AdminScreens.fragment<UsersFragment>(activity)
        idleUntil { fragment.adapter != null }
        assertEquals("Total Users 2", fragment.binding.totalUsersView.text.toString())
        assertEquals(listOf("Bilal", "Zaid"), fragment.adapter.visibleUsers.map { it.name })
        AdminScreens.row<UserRecyclerAdapter.UserViewHolder>(fragment.binding.usersRecycler, 0)
        assertEquals("Masjid Noor(12 Station Road)", fragment.adapter.visibleUsers[0].masjidName)
        val dao = SalahDatabase.factory.getDatabase(activity).getAlarmDao()
        assertEquals(listOf("Bilal", "Zaid"), offMain { dao.getAll().map { it.name } })

        fragment.binding.searchView.setQuery("taqwa", false)
        idleUntil { fragment.adapter.visibleUsers.size == 1 }
        assertEquals("Zaid", fragment.adapter.visibleUsers[0].name)
        fragment.binding.searchView.setQuery("", false)
        idleUntil { fragment.adapter.visibleUsers.size == 2 }

        AdminScreens.row<UserRecyclerAdapter.UserViewHolder>(fragment.binding.usersRecycler, 0).binding.callButton.performClick()
        idleUntil { StandInServers.sentMessages().isNotEmpty() && offMain { dao.getAll()[0].isActive } == false }
        assertEquals(false, FirestoreMemory.read("users", "u1")["isActive"])
        assertEquals(true, FirestoreMemory.read("users", "u2")["isActive"])
        assertEquals(false, fragment.adapter.visibleUsers[0].isActive)
        val push = StandInServers.sentMessages().single()
        assertEquals("device-u1", push["to"].asString)
        assertEquals(false, push.getAsJsonObject("data")["userActive"].asBoolean)
    }
}
