package org.syrivio.salahtime.ui.admin

import android.Manifest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import org.syrivio.salahtime.R
import org.syrivio.salahtime.TestSupport
import org.syrivio.salahtime.ui.add_student.AddStudentFragment
import org.syrivio.salahtime.ui.admin.AdminScreens.idleUntil
import standin.FirestoreMemory

/** J33: a student typed into the form is saved to "student" and the form is cleared. */
@RunWith(RobolectricTestRunner::class)
class AddStudentScreenTest {
    @After
    fun reset() = TestSupport.reset()

    @Test
    fun studentIsAdded() {
        val activity = AdminScreens.open(R.id.addStudentFragment, Manifest.permission.READ_CONTACTS)
        val fragment = AdminScreens.fragment<AddStudentFragment>(activity)
        fragment.binding.nameInput.setText("Yusuf")
        fragment.binding.detailInput.setText("9876543210")
        fragment.binding.saveButton.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "Student Added successfully" }

        val student = FirestoreMemory.readAll("student").values.single()
        assertEquals("Yusuf", student["name"])
        assertEquals("9876543210", student["mobileNo"])
        assertEquals("admin1", student["userId"])
        assertTrue(fragment.binding.nameInput.text.isEmpty())
    }
}
