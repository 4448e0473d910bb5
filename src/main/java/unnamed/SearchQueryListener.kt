package unnamed

import androidx.appcompat.widget.SearchView
import org.syrivio.salahtime.ui.masjid_list.MasjidListFragment

/** Search box of the masjid list: each change filters the rows by name, status or address. */
class SearchQueryListener(private val fragment: MasjidListFragment) : SearchView.OnQueryTextListener {

    override fun onQueryTextSubmit(query: String): Boolean {
        fragment.adapter?.filter?.filter(query)
        return false
    }

    override fun onQueryTextChange(newText: String): Boolean {
        // Before the list has loaded there is no adapter and nothing to filter.
        fragment.adapter?.filter?.filter(newText)
        return false
    }
}
