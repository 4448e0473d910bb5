package unnamed

import org.syrivio.salahtime.model.Masjid
import org.syrivio.salahtime.pojo.SpinnerItem
import org.syrivio.salahtime.ui.notifications.NotificationFragment
import org.syrivio.salahtime.utils.SpinnerAdapter

/**
 * Fills the notification screen's masjid spinner once the masjids are loaded: first "All masjids"
 * (no topic: the send goes to everyone), then each approved masjid, whose doc id is its topic.
 */
class NotificationObserver(private val fragment: NotificationFragment) : (ArrayList<Masjid>) -> Unit {

    override fun invoke(masjids: ArrayList<Masjid>) {
        // The load can finish after the user has left the screen.
        if (!fragment.isAdded) return
        val items = arrayListOf(SpinnerItem("All masjids", ""))
        masjids.filter { it.status == "approved" }.forEach { items.add(SpinnerItem(it.name, it.docId)) }
        fragment.spinnerAdapter = SpinnerAdapter(fragment.requireContext(), items)
        fragment.binding.spinner.adapter = fragment.spinnerAdapter
    }
}
