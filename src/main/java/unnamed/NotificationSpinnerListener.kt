package unnamed

import android.view.View
import android.widget.AdapterView
import org.syrivio.salahtime.ui.notifications.NotificationFragment

/**
 * Keeps the chosen masjid's topic in fragment.selectedItem; "All masjids" (position 0) leaves it
 * null, so the send goes to the general topics.
 */
class NotificationSpinnerListener(private val fragment: NotificationFragment) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        fragment.selectedItem = if (position == 0) null else fragment.spinnerAdapter.getItem(position)?.id
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        fragment.selectedItem = null
    }
}
