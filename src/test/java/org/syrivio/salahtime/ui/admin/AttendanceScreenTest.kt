/*
 * Covers the attendance screen end to end. Students seeded into the FirestoreMemory "student"
 * collection load into the fragment's adapter, and rows are ticked through their checkboxes.
 * Submitting then writes one "attendance" document and shares the report as images.
 * ShadowPdfRenderer is installed so the PDF report can be rendered under Robolectric. The second
 * test opens the screen by hand, so submit can be tapped before the student query's answer is
 * delivered.
 */
package org.syrivio.salahtime.ui.admin

import android.Manifest
import android.content.Intent
import android.net.Uri
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.syrivio.salahtime.R
import org.syrivio.salahtime.TestSupport
import org.syrivio.salahtime.AppStart
import org.robolectric.RuntimeEnvironment
import com.google.android.material.navigation.NavigationView
import standin.StandIns
import org.syrivio.salahtime.AppStart.idleUntil
import org.syrivio.salahtime.ShadowPdfRenderer
import org.syrivio.salahtime.ui.attendence.AttendenceFragment
import standin.FirestoreMemory
import unnamed.StudentAdapter
import java.io.File

/** J32: the seeded students are listed, the ticked ones are submitted as present, and the report is shared as images. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowPdfRenderer::class, ShadowPdfRenderer.ShadowPage::class])
class AttendanceScreenTest {
    @After
    fun reset() = TestSupport.reset()

    @Test
    fun attendanceIsSubmittedWithTheRightCountsAndShared() {
        // Seeded in an order that is not alphabetical, so the list check below shows that the
        // screen sorts by name. Each userId is "u-" followed by the document id.
        for ((id, name) in listOf("s1" to "Hamza", "s2" to "Ali", "s3" to "Bilal")) {
            FirestoreMemory.write("student", id, mapOf("name" to name, "userId" to "u-$id"))
        }
        val activity = AdminScreens.open(R.id.attendenceFragment, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val fragment = AdminScreens.fragment<AttendenceFragment>(activity)
        // The adapter exists only once the student query has answered, so the test polls for it.
        idleUntil { fragment.studentAdapter != null }
        assertEquals(listOf("Ali", "Bilal", "Hamza"), fragment.studentAdapter.studentList.map { it.name })

        // Ticks positions 0 and 2 (ids s2 and s1) and leaves position 1 (s3) unticked, which gives
        // 2 present and 1 absent out of 3.
        for (position in listOf(0, 2)) {
            AdminScreens.row<StudentAdapter.StudentViewHolder>(fragment.binding.recyclerView, position).binding.presentCheck.performClick()
        }
        fragment.binding.btnSubmit.performClick()
        idleUntil { FirestoreMemory.readAll("attendance").isNotEmpty() }

        val attendance = FirestoreMemory.readAll("attendance").values.single()
        // The counts are read through Number so that either an Int or a Long stored value passes.
        assertEquals(3L, (attendance["totalCount"] as Number).toLong())
        assertEquals(2L, (attendance["presentCount"] as Number).toLong())
        assertEquals(1L, (attendance["absentCount"] as Number).toLong())
        assertEquals(listOf("Ali", "Hamza"), attendance["presentStdName"])
        assertEquals(listOf("Bilal"), attendance["absentStdName"])
        // Present ids follow list order, not seed order, so s2's userId comes before s1's.
        assertEquals(listOf("u-s2", "u-s1"), attendance["presentStdId"])
        assertEquals(listOf("u-s3"), attendance["absentStdId"])
        // The stored date string must match the date the screen shows.
        assertEquals(fragment.binding.tvDate.text.toString(), attendance["attendanceDtStr"])
        assertEquals("admin1", attendance["userId"])

        var chooser: Intent? = null
        // The intent is captured inside the wait because nextStartedActivity removes the intent it
        // returns.
        idleUntil { shadowOf(activity).nextStartedActivity?.also { chooser = it } != null }
        val share = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.action)
        assertEquals("image/jpeg", share.type)
        // The chooser wraps an ACTION_SEND_MULTIPLE intent that carries exactly one image for this
        // report.
        assertEquals(1, share.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!.size)
        // The PDF is written under files/my_images, must be the only file there and must not be
        // empty.
        val report = File(activity.filesDir, "my_images").listFiles()!!.single()
        assertTrue(report.name.endsWith(".pdf") && report.length() > 0)

        // A second submit shares its own report only.
        fragment.binding.btnSubmit.performClick()
        // A new chooser is awaited. Its single stream shows that the first report's image is not
        // sent a second time.
        idleUntil { shadowOf(activity).nextStartedActivity?.also { chooser = it } != null }
        assertEquals(2, FirestoreMemory.readAll("attendance").size)
        val again = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(1, again.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!.size)
    }

    @Test
    fun submitTappedBeforeTheStudentsArriveSavesNothing() {
        // This student has no userId, because only whether any attendance document gets written
        // matters here.
        FirestoreMemory.write("student", "s1", mapOf("name" to "Hamza"))
        StandIns.currentUid = "admin1"
        AppStart.signIn("admin1", "admin", "Admin", null)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val activity = TestSupport.startMain()
        activity.findViewById<NavigationView>(R.id.nav_view)!!.menu.performIdentifierAction(R.id.attendenceFragment, 0)
        // The screen is shown, but the student query's answer has not been handed over yet.
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.executePendingTransactions()
        val fragment = AdminScreens.fragment<AttendenceFragment>(activity)
        fragment.binding.btnSubmit.performClick()
        // Waiting for the adapter lets the student answer arrive after the tap, so a late save
        // would already have been written before the empty check.
        idleUntil { fragment.studentAdapter != null }
        assertTrue(FirestoreMemory.readAll("attendance").isEmpty())
    }
}
