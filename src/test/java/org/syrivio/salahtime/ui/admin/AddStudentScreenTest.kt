/*
 * Drives the add-student screen through AdminScreens, which signs in an admin, opens the drawer
 * entry and hands back the activity. The test then fills the fragment's bound inputs and checks
 * the outcome in the FirestoreMemory "student" collection and in the latest toast. The second test
 * opens the screen without READ_CONTACTS, so the screen shows its own explanation dialog, and that
 * dialog's OK button must lead to a runtime permission request.
 */
package org.syrivio.salahtime.ui.admin

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import org.syrivio.salahtime.R
import org.syrivio.salahtime.TestSupport
import org.syrivio.salahtime.ui.add_student.AddStudentFragment
import org.syrivio.salahtime.AppStart.idleUntil
import standin.FirestoreMemory

/** J33: a form without a name is refused; a student typed into the form is saved to "student" and the form is cleared. */
@RunWith(RobolectricTestRunner::class)
class AddStudentScreenTest {
    /**
     * Runs after every test, pass or fail, so TestSupport can put back the shared state that the
     * test changed.
     */
    @After
    fun reset() = TestSupport.reset()

    @Test
    fun studentIsAdded() {
        val activity = AdminScreens.open(R.id.addStudentFragment, Manifest.permission.READ_CONTACTS)
        val fragment = AdminScreens.fragment<AddStudentFragment>(activity)
        // Only the number is filled at first, so the first save can be refused for the missing
        // name alone.
        fragment.binding.detailInput.setText("9876543210")
        fragment.binding.saveButton.performClick()
        assertEquals("Enter student name", ShadowToast.getTextOfLatestToast())
        fragment.binding.nameInput.setText("Yusuf")
        fragment.binding.saveButton.performClick()
        // The save finishes asynchronously, so the store is read only after the success toast has
        // appeared.
        idleUntil { ShadowToast.getTextOfLatestToast() == "Student Added successfully" }

        // single() also proves that the refused first click wrote nothing, because exactly one
        // student document must exist.
        val student = FirestoreMemory.readAll("student").values.single()
        assertEquals("Yusuf", student["name"])
        assertEquals("9876543210", student["mobileNo"])
        // The owner id comes from the admin signed in by AdminScreens.open, not from the form.
        assertEquals("admin1", student["userId"])
        assertTrue(fragment.binding.nameInput.text.isEmpty())
    }

    @Test
    fun withoutContactsPermissionOkAsksForIt() {
        // No permission is granted here, so the screen shows its dialog as soon as it opens.
        val activity = AdminScreens.open(R.id.addStudentFragment)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_CONTACTS), request.requestedPermissions.toList())
        // The contacts request is expected to carry request code 2.
        assertEquals(2, request.requestCode)
    }
}
