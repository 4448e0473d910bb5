/*
 * Shows a list of Masjid items in a RecyclerView through data binding and can narrow that list
 * with a text filter. masjidList is the full source list and filteredList is the list actually
 * shown. Every count, bind and click reads filteredList. The filter builds its matches from
 * masjidList, then publishResults replaces the contents of filteredList and redraws all rows. The
 * three optional callbacks receive the item that was tapped.
 */
package unnamed

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import org.syrivio.salahtime.R
import org.syrivio.salahtime.model.Masjid
import java.util.Locale

class MasjidListAdapter(
    var masjidList: ArrayList<org.syrivio.salahtime.model.Masjid>,
    var onItemClick: ((org.syrivio.salahtime.model.Masjid) -> Unit)?,
    var onOptionClick: ((org.syrivio.salahtime.model.Masjid) -> Unit)?,
    var onItemAction: ((org.syrivio.salahtime.model.Masjid) -> Unit)?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    class MasjidViewHolder(val binding: MasjidListItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * This is a copy taken at construction, so changing or reassigning masjidList later does not
     * change what is shown until a filter runs.
     */
    val filteredList = ArrayList(masjidList)

    override fun getItemCount(): Int {
        Log.d("UserRVAdapter", "getItemCount: ${filteredList.size}")
        return filteredList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        Log.d("UserRVAdapter", "onBindViewHolder: ")
        // The cast holds because onCreateViewHolder only creates MasjidViewHolder instances.
        val masjidHolder = holder as MasjidViewHolder
        val masjid = filteredList[position]
        masjidHolder.binding.itemLayout.setOnClickListener {
            // The item is looked up by the bound position when the click happens, not when the row
            // is bound.
            onItemClick?.invoke(filteredList[position])
        }
        masjidHolder.binding.optionButton.setOnClickListener {
            onOptionClick?.invoke(filteredList[position])
        }
        masjidHolder.binding.actionButton.setOnClickListener {
            onItemAction?.invoke(filteredList[position])
        }
        masjidHolder.binding.setMasjid(masjid)
    }

    /**
     * Defining onCreateViewHolder() Function
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        Log.d("UserRVAdapter", "onCreateViewHolder: ")
        val dataBind: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.masjid_list_item_layout,
            parent,
            false
        )
        // This cast requires the layout to produce a MasjidListItemBinding.
        return MasjidViewHolder(dataBind as MasjidListItemBinding)
    }

    /**
     * Defining getFilter Function
     */
    override fun getFilter(): Filter {
        // Each call returns the same Filter instance.
        return filter
    }

    /**
     * Defining Filtering Function
     */
    private val filter = object : Filter() {

        override fun performFiltering(constraint: CharSequence): FilterResults {
            // This local list shadows the adapter's filteredList, so the list shown on screen does
            // not change until publishResults runs.
            val filteredList = mutableListOf<org.syrivio.salahtime.model.Masjid>()
            // An empty query matches every item.
            if (constraint.isEmpty()) {
                filteredList.addAll(masjidList)
            } else {
                // Leading and trailing characters up to and including space are trimmed after
                // lowercasing. For example, "  Noor " becomes "noor", which matches the name
                // "Masjid Noor".
                val queryStr = constraint.toString().lowercase(Locale.ROOT).trim { it <= ' ' }
                for (masjid in masjidList) {
                    // The match is a case-insensitive substring test on name, status or address.
                    // An item that matches in more than one field is still added only once.
                    if(masjid.name.lowercase(Locale.ROOT).contains(queryStr) ||
                        masjid.status.lowercase(Locale.ROOT).contains(queryStr) ||
                        masjid.address.lowercase(Locale.ROOT).contains(queryStr))
                        filteredList.add(masjid)
                }
            }

            val filterResults = FilterResults()
            filterResults.values = filteredList
            return filterResults
        }

        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            // Here filteredList is the adapter property, so its contents are replaced in place.
            filteredList.clear()
            filteredList.addAll(results.values as Collection<org.syrivio.salahtime.model.Masjid>)
            notifyDataSetChanged()
        }
    }
}
