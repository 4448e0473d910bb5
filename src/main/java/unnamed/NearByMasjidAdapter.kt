/*
 * Lists the nearby masjids in a RecyclerView and narrows them by search text. It keeps two copies
 * of the given list. allMasjids is only read in this class, and every search runs over it.
 * nearByMasjidsQueried holds the rows that are drawn, and its contents are replaced each time a
 * filter result is published. Each row shows its distance to one decimal place, or nothing when
 * the distance is null.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import org.syrivio.salahtime.R
import org.syrivio.salahtime.model.NearByMasjid

/**
 * Rows of the nearby masjids, in the given order (nearest first); the search keeps those whose
 * name or address holds the query. A tap hands the row's masjid to onClick (PositionClickListener
 * kind 1).
 */
class NearByMasjidAdapter(
    nearByMasjids: ArrayList<NearByMasjid>,
    @JvmField val onClick: (NearByMasjid) -> Unit
) : RecyclerView.Adapter<NearByMasjidAdapter.ViewHolder>(), Filterable {

    class ViewHolder(val binding: NearbyMasjidItemLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Copied from the constructor argument, so later additions to or removals from the caller's
     * list do not change what a search runs over.
     */
    private val allMasjids = ArrayList(nearByMasjids)

    /** The rows shown: all masjids, or the ones the last search matched. */
    @JvmField
    val nearByMasjidsQueried = ArrayList(nearByMasjids)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context),
            R.layout.nearby_masjid_item_layout, parent, false))
    }

    override fun getItemCount(): Int = nearByMasjidsQueried.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val masjid = nearByMasjidsQueried[position]
        holder.binding.masjidNameTv.text = masjid.masjidName
        holder.binding.addressTv.text = masjid.address
        // Locale.US keeps the decimal point a dot; a distance of 2.346 is shown as "2.3 km".
        holder.binding.distanceTv.text = masjid.distance?.let { String.format(Locale.US, "%.1f km", it) } ?: ""
        holder.binding.root.setOnClickListener(PositionClickListener(this, holder, 1))
    }

    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            // A null or blank query becomes the empty string, which every name contains, so
            // clearing the search brings back all rows.
            val query = constraint?.toString()?.trim()?.lowercase(Locale.ROOT) ?: ""
            // A null name or address counts as empty, so such a field matches only the empty
            // query.
            val matches = allMasjids.filter {
                (it.masjidName ?: "").lowercase(Locale.ROOT).contains(query) ||
                    (it.address ?: "").lowercase(Locale.ROOT).contains(query)
            }
            return FilterResults().apply { values = matches; count = matches.size }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults) {
            nearByMasjidsQueried.clear()
            // The Filter framework calls publishResults on the main thread, so the shown list is
            // only changed there, never from the worker thread that runs performFiltering.
            nearByMasjidsQueried.addAll(results.values as List<NearByMasjid>)
            notifyDataSetChanged()
        }
    }
}
