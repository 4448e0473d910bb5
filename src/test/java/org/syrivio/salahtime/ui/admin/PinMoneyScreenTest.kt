/*
 * Exercises the pin-money screen, whose people and credit/debit entries are kept in Room
 * (SalahDatabase), not in FirestoreMemory. Tapping a person's row opens an entries dialog, and its
 * add button opens a second dialog for one entry. Saving an entry updates the person's
 * totalAmount, and the row shows that value as its balance. Swiping a row through PinLayoutHelper
 * raises a confirm dialog: left with the positive button deletes the person, and right with the
 * neutral button clears only the entries. Room is queried through AdminScreens.offMain because the
 * database refuses the main thread.
 */
package org.syrivio.salahtime.ui.admin

import android.content.DialogInterface
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import com.google.android.material.navigation.NavigationView
import org.syrivio.salahtime.R
import org.syrivio.salahtime.TestSupport
import org.syrivio.salahtime.database.SalahDatabase
import org.syrivio.salahtime.database.entities.PinUser
import org.syrivio.salahtime.database.entities.PinUserTransaction
import org.syrivio.salahtime.AppStart.idleUntil
import org.syrivio.salahtime.ui.admin.AdminScreens.offMain
import org.syrivio.salahtime.ui.pin_money.PinMoneyFragment
import unnamed.PinLayoutHelper
import unnamed.PinMoneyAdapter
import unnamed.PinnedTransactionsAdapter

/** J35: a person is added, a credit and a debit give the balance, and deleting the person removes the entries too. */
@RunWith(RobolectricTestRunner::class)
class PinMoneyScreenTest {
    @After
    fun reset() = TestSupport.reset()

    @Test
    fun personCreditDebitBalanceAndDelete() {
        val activity = AdminScreens.open(R.id.pinMoneyFragment)
        val fragment = AdminScreens.fragment<PinMoneyFragment>(activity)
        fragment.binding.addButton.performClick()
        fragment.addUserBinding.nameInput.setText("Ahmed")
        fragment.addUserBinding.phoneInput.setText("9876543210")
        fragment.addUserBinding.saveButton.performClick()
        // The new person shows up in the adapter's data, so the test waits on pins rather than on
        // the add dialog.
        idleUntil { fragment.pinAdapter.pins.size == 1 }
        assertEquals("Total persons: 1", fragment.binding.totalText.text.toString())

        val person = AdminScreens.row<PinMoneyAdapter.PinViewHolder>(fragment.binding.recyclerView, 0)
        person.itemView.performClick()
        val entries = ShadowDialog.getLatestDialog() as AlertDialog
        // Both entries go through the same entries dialog, which stays open: a 500 credit, then a
        // 200 debit, so the balance is 500 - 200 = 300.
        addEntry(entries, "500", debit = false)
        // totalAmount is held as text, so each wait compares strings.
        idleUntil { fragment.pinAdapter.pins[0].totalAmount == "500" }
        addEntry(entries, "200", debit = true)
        idleUntil { fragment.pinAdapter.pins[0].totalAmount == "300" }
        entries.dismiss()
        // The row is fetched again after the dialog closes, because the holder taken earlier may
        // have been rebound.
        val row = AdminScreens.row<PinMoneyAdapter.PinViewHolder>(fragment.binding.recyclerView, 0)
        assertEquals("Balance: 300", row.binding.amountText.text.toString())

        // The id is kept before the delete, since the adapter is empty afterwards.
        val id = fragment.pinAdapter.pins[0].id
        // PinLayoutHelper is built directly and onSwiped is called on it, in place of a drag
        // gesture.
        PinLayoutHelper(fragment, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT).onSwiped(row, ItemTouchHelper.LEFT)
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { fragment.pinAdapter.pins.isEmpty() }
        val transactions = SalahDatabase.factory.getDatabase(activity).transactionDao()
        // SUM over no rows yields null in SQLite, so both nulls mean no entries remain for the
        // deleted person's id.
        assertNull(offMain { transactions.getTotalCredit(id) })
        assertNull(offMain { transactions.getTotalDebit(id) })
    }

    @Test
    fun aLeftScreenNoLongerFollowsThePeople() {
        val activity = AdminScreens.open(R.id.pinMoneyFragment)
        val left = AdminScreens.fragment<PinMoneyFragment>(activity)
        idleUntil { left.binding.totalText.text.toString() == "Total persons: 0" }
        val menu = activity.findViewById<NavigationView>(R.id.nav_view).menu
        menu.performIdentifierAction(R.id.nav_home, 0)
        menu.performIdentifierAction(R.id.pinMoneyFragment, 0)
        ShadowLooper.idleMainLooper()
        val reopened = AdminScreens.fragment<PinMoneyFragment>(activity)
        // The person is inserted straight into Room, so only a live observer of the table can
        // notice it.
        offMain { SalahDatabase.factory.getDatabase(activity).pinDao().insertUser(PinUser("Ahmed", "9876543210")) }
        idleUntil { reopened.binding.totalText.text.toString() == "Total persons: 1" }
        // The left fragment's view still exists but keeps its old count.
        assertEquals("Total persons: 0", left.binding.totalText.text.toString())
    }

    @Test
    fun deletedEntryAndClearedEntriesSetTheBalance() {
        val db = SalahDatabase.factory.getDatabase(RuntimeEnvironment.getApplication())
        // Seeds one person with a 500 credit and a 200 debit, and stores a balance of 300 through
        // updatePinStatus before the screen opens.
        val id = offMain {
            val id = db.pinDao().insertUser(PinUser("Ahmed", "9876543210")).toInt()
            db.transactionDao().insertTransaction(PinUserTransaction("gift", "500", id, "CREDIT", "01-01-2024"))
            db.transactionDao().insertTransaction(PinUserTransaction("books", "200", id, "DEBIT", "02-01-2024"))
            db.pinDao().updatePinStatus(300L, id)
            id
        }
        val activity = AdminScreens.open(R.id.pinMoneyFragment)
        val fragment = AdminScreens.fragment<PinMoneyFragment>(activity)
        idleUntil { fragment.pinAdapter.pins.size == 1 }
        AdminScreens.row<PinMoneyAdapter.PinViewHolder>(fragment.binding.recyclerView, 0).itemView.performClick()
        val entries = ShadowDialog.getLatestDialog() as AlertDialog
        val list = entries.findViewById<RecyclerView>(R.id.recyclerView)!!
        idleUntil { list.adapter!!.itemCount == 2 }
        // The debit's position is looked up, not assumed, because the adapter decides the order of
        // the entries.
        val debit = (list.adapter as PinnedTransactionsAdapter).transactions.indexOfFirst { it.transactionType == "DEBIT" }
        AdminScreens.row<PinnedTransactionsAdapter.TransactionViewHolder>(list, debit).binding.deleteButton.performClick()
        // Deleting the 200 debit leaves 500 and one entry, so both the balance and the dialog list
        // must update.
        idleUntil { fragment.pinAdapter.pins[0].totalAmount == "500" && list.adapter!!.itemCount == 1 }
        entries.dismiss()

        val row = AdminScreens.row<PinMoneyAdapter.PinViewHolder>(fragment.binding.recyclerView, 0)
        // A right swipe followed by the neutral button clears the entries but keeps the person,
        // and the balance drops to 0.
        PinLayoutHelper(fragment, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT).onSwiped(row, ItemTouchHelper.RIGHT)
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        idleUntil { fragment.pinAdapter.pins[0].totalAmount == "0" }
        assertEquals("Ahmed", fragment.pinAdapter.pins.single().name)
        // A null credit sum shows that the 500 credit was removed along with the debit.
        assertNull(offMain { db.transactionDao().getTotalCredit(id) })
    }

    /**
     * Each call opens a fresh entry dialog from the entries dialog and saves it. Credit is the
     * default type, so only a debit ticks a radio button.
     */
    private fun addEntry(entries: AlertDialog, amount: String, debit: Boolean) {
        entries.findViewById<Button>(R.id.addButton)!!.performClick()
        val entry = ShadowDialog.getLatestDialog() as AlertDialog
        entry.findViewById<EditText>(R.id.amountInput)!!.setText(amount)
        entry.findViewById<EditText>(R.id.noteInput)!!.setText("monthly")
        if (debit) entry.findViewById<RadioButton>(R.id.debitRadio)!!.isChecked = true
        entry.findViewById<Button>(R.id.saveButton)!!.performClick()
    }
}
