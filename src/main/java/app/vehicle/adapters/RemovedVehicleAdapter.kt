/*
 * Shows removed vehicles in a list that can be narrowed by a text query, with rows that expand to
 * show a footer of dates. updateList stores the full list in sourceList, the filter builds a
 * subset from it, and publishResults swaps that subset into filteredList. filteredList is the list
 * that binding, tapping and the item count read. Each row's position is stored as the tag of its
 * container, so a tap can find its vehicle in filteredList and flip its isExpended flag, which
 * bind reads back when the row is recycled.
 */
package app.vehicle.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import app.binding.AbstractListItemBinding
import app.log.Logger
import callback.FilterChangedListener
import com.calrevo.ffts.model.local.vehiclemanage.MyRemovedVehicle
import java.text.SimpleDateFormat
import java.util.Locale

class RemovedVehicleAdapter(private val onFilterChangedListener: FilterChangedListener) :
    RecyclerView.Adapter<RemovedVehicleAdapter.RemovedVehicleHolder>(), Filterable {

    /**
     * The full, unfiltered list, read only by the filter.
     */
    private var sourceList: List<MyRemovedVehicle> = ArrayList()
    /**
     * The rows actually shown; it is replaced only in publishResults, not by updateList.
     */
    private var filteredList: List<MyRemovedVehicle> = ArrayList()

    inner class RemovedVehicleHolder(private val binding: AbstractListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.containerLayout.setOnClickListener {
                onItemClick(this@RemovedVehicleAdapter, this, it)
            }
        }

        private fun onItemClick(adapter: RemovedVehicleAdapter, vh: RemovedVehicleHolder, view: View) {
            // view.tag is the position set in bind, so it indexes filteredList as it was when this
            // row was bound.
            val carItem = adapter.filteredList[view.tag as Int]
            // The footer is toggled on the view directly rather than through a rebind; the flag is
            // then flipped so the next bind of this item shows the same state.
            vh.binding.footerLayout.visibility = if (carItem.isExpended) View.GONE else View.VISIBLE
            carItem.isExpended = !carItem.isExpended
        }

        private fun bindDates(vehicle: MyRemovedVehicle) {
            val locale = Locale.ENGLISH
            val formatMain = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", locale)
            val formatNew = SimpleDateFormat("yyyy-MM-dd/HH:mm", locale)

            // A null date is parsed as an empty string, which throws; any parse failure leaves a
            // String in place of a Date.
            val dateCreatedObject = try {
                formatMain.parse(vehicle.issue_date ?: "")
            } catch (e: Exception) {
                ""
            }

            val dateAssociatedObject = try {
                formatMain.parse(vehicle.asso_date ?: "")
            } catch (e: Exception) {
                ""
            }

            val dateRemovedObject = try {
                formatMain.parse(vehicle.removal_date ?: "")
            } catch (e: Exception) {
                ""
            }

            // Formatting a String or anything else that isn't a Date throws, so a missing or
            // unparsable date shows as --; a parsed value keeps the date, hours and minutes, drops
            // the seconds, and puts a slash between date and time.
            var dateCreated = "--"
            try {
                dateCreated = formatNew.format(dateCreatedObject)
            } catch (e: Exception) {
            }

            binding.countText.text = dateCreated

            var dateAssociated = "--"
            try {
                dateAssociated = formatNew.format(dateAssociatedObject)
            } catch (e: Exception) {
            }

            binding.actionText.text = dateAssociated

            var dateRemoved = "--"
            try {
                dateRemoved = formatNew.format(dateRemovedObject)
            } catch (e: Exception) {
            }

            binding.statusText.text = dateRemoved
        }

        fun bind(item: MyRemovedVehicle, position: Int) {
            // This tag is what onItemClick uses to look up the vehicle.
            binding.containerLayout.tag = position
            binding.captionText.text = item.vrm ?: "--"
            binding.titleText.text = item.vehicle_class ?: "--"
            binding.subtitleText.text = item.tag_id ?: "--"
            binding.footerLayout.visibility = if (item.isExpended) View.VISIBLE else View.GONE
            bindDates(item)
        }
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence): FilterResults {
                val query = constraint.toString().trim()
                val result: List<MyRemovedVehicle>
                if (query.isEmpty()) {
                    result = sourceList
                } else {
                    // Splitting on single spaces turns a double space into an empty token, and
                    // indexOf of an empty token is 0, so such a query matches every vehicle.
                    val tokens = query.split(" ")
                    val resultList = ArrayList<MyRemovedVehicle>()
                    // Tokens are OR-ed: a vehicle is kept if its VRM contains any token, ignoring
                    // case, and it is added only once, checked by vehicleId; for the query "ab
                    // 12", vehicles matching ab come first in source order, then those matching
                    // only 12.
                    for (token in tokens) {
                        Logger.debug("********* start, queryWord: $token")
                        for (item in sourceList) {
                            val indexOfVRM = item.vrm?.indexOf(token, 0, true)
                            Logger.debug("indexOfVRM: $indexOfVRM")
                            // Vehicles without a VRM match every query word
                            if (indexOfVRM == null || indexOfVRM != -1) {
                                val existingItem = resultList.firstOrNull { it.vehicleId == item.vehicleId }
                                if (existingItem == null) {
                                    resultList.add(item)
                                }
                            }
                        }
                    }
                    result = resultList
                }

                val filterResults = FilterResults()
                filterResults.values = result
                return filterResults
            }

            override fun publishResults(constraint: CharSequence, results: FilterResults) {
                filteredList = try {
                    // A result that cannot be cast to ArrayList leaves the shown list empty.
                    results.values as ArrayList<MyRemovedVehicle>
                } catch (e: Exception) {
                    ArrayList()
                }

                Logger.debug("publishResults(), size: ${filteredList.size}")
                notifyDataSetChanged()
                // The listener is told only after the rows are refreshed.
                onFilterChangedListener.onFilterChanged()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RemovedVehicleHolder {
        val binding = AbstractListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RemovedVehicleHolder(binding)
    }

    override fun onBindViewHolder(holder: RemovedVehicleHolder, position: Int) {
        holder.bind(filteredList[position], position)
    }

    override fun getItemCount(): Int {
        return filteredList.size
    }

    /**
     * Only sourceList is replaced; the rows shown stay those in filteredList until a filter result
     * is published.
     */
    fun updateList(list: List<MyRemovedVehicle>) {
        sourceList = list
        Logger.debug("updateDataList() - Adapter, $list")
        notifyDataSetChanged()
    }
}
