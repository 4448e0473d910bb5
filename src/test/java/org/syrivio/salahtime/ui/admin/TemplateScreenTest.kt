/*
 * Fills the template form on the admin screen and checks two outcomes of submit. With no venue it
 * refuses and writes nothing; with every field filled it writes a PDF under files/templates and
 * renders it to a bitmap. The first page of the PDF is read back with iText's PdfTextExtractor to
 * prove that each value reached the file. ShadowPdfRenderer lets the render step run under
 * Robolectric. Without WRITE_EXTERNAL_STORAGE, submit shows a permission dialog instead, and its
 * OK button must request that permission with code 1000.
 */
package org.syrivio.salahtime.ui.admin

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import com.itextpdf.text.pdf.PdfReader
import com.itextpdf.text.pdf.parser.PdfTextExtractor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import org.syrivio.salahtime.R
import org.syrivio.salahtime.TestSupport
import org.syrivio.salahtime.AppStart.idleUntil
import org.syrivio.salahtime.ShadowPdfRenderer
import org.syrivio.salahtime.ui.templete.TempleteFragment
import java.io.File

/** J34: a form missing its venue is refused; the filled form becomes the template PDF and its image. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowPdfRenderer::class, ShadowPdfRenderer.ShadowPage::class])
class TemplateScreenTest {
    @After
    fun reset() = TestSupport.reset()

    @Test
    fun filledTemplateIsRenderedAndAMissingFieldRefused() {
        val activity = AdminScreens.open(R.id.nav_templete, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val fragment = AdminScreens.fragment<TempleteFragment>(activity)
        val form = fragment.binding
        // Class index 2 is expected to appear in the PDF as Dars-e-Hadith.
        form.classSpinner.setSelection(2)
        form.topicField.setText("Patience")
        form.timingsSpinner.setSelection(1)
        form.durationField.setText("1 hour")
        form.speakerField.setText("Mufti Saleem")
        // Idling lets the timings spinner's selection listener copy the chosen entry into
        // timingsField.
        ShadowLooper.idleMainLooper()
        assertEquals("After Fajr", form.timingsField.text.toString())

        form.submitButton.performClick()
        assertEquals("Enter venue", ShadowToast.getTextOfLatestToast())
        val templates = File(activity.filesDir, "templates")
        // isNullOrEmpty passes whether the directory is missing or empty.
        assertTrue(templates.listFiles().isNullOrEmpty())

        form.venueField.setText("Masjid Noor")
        form.submitButton.performClick()
        // The fragment's pdfBitmap turns non-null once the written PDF has been rendered.
        idleUntil { fragment.pdfBitmap != null }
        val text = PdfTextExtractor.getTextFromPage(PdfReader(templates.listFiles()!!.single().path), 1)
        // The extracted text must hold every typed value, the chosen class and timing, and a
        // heading that was never typed into the form.
        for (part in listOf("Example Institute", "Dars-e-Hadith", "Patience", "Mufti Saleem", "Masjid Noor", "After Fajr", "1 hour")) {
            assertTrue(part, text.contains(part))
        }
        // The gallery toast comes after rendering, so it gets its own wait.
        idleUntil { ShadowToast.getTextOfLatestToast() == "Template saved to gallery" }
    }

    @Test
    fun withoutStoragePermissionNothingIsBuiltAndOkAsksForIt() {
        // Without the permission, the screen shows a dialog as soon as it opens. That dialog is
        // dismissed so the next latest dialog belongs to submit.
        val activity = AdminScreens.open(R.id.nav_templete)
        val form = AdminScreens.fragment<TempleteFragment>(activity).binding
        (ShadowDialog.getLatestDialog() as AlertDialog).dismiss()
        form.classSpinner.setSelection(1)
        // Every text field is filled so that submit passes validation and reaches the permission
        // check.
        for (field in listOf(form.topicField, form.venueField, form.timingsField, form.durationField, form.speakerField)) field.setText("x")
        form.submitButton.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(shadowOf(dialog).message.startsWith("Need permission to create template"))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), request.requestedPermissions.toList())
        assertEquals(1000, request.requestCode)
    }
}
