/*
 * Lists VehicleGroup cards that can be ticked and searched by name. vehicleGroups holds every
 * group and filteredVehicleGroups holds the ones shown. Both hold the same objects, so a tick made
 * on a shown card is seen in the full list and survives a new filter. Filtering replaces the shown
 * list and notifies FilterChangedListener before redrawing.
 */
package app.vehicle.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.CardSummaryBinding2
import app.log.Logger
import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.vehiclemanage.VehicleGroup
import callback.FilterChangedListener
import ui.ClickTracker

class VehicleGroupAdapter(
    private val context: Context,
    private val onFilterChangedListener: FilterChangedListener
) : RecyclerView.Adapter<VehicleGroupAdapter.VehicleGroupViewHolder>(), Filterable {
    /**
     * Vehicle group
     */

    private var vehicleGroups: MutableList<VehicleGroup> = mutableListOf()
    private var filteredVehicleGroups: MutableList<VehicleGroup> = mutableListOf()


    /**
     * Counts only groups in the shown list, so a ticked group hidden by the current filter is left
     * out.
     */
    val checkedVehicleGroups: ArrayList<VehicleGroup>
        get() = ArrayList(filteredVehicleGroups.filter { it.isChecked })

    /**
     * The full list keeps the caller's list object itself, while the shown list is a fresh copy of
     * it.
     */
    fun addList(list: ArrayList<VehicleGroup>) {
        Logger.info("addList(),count: ${list.size} $list")
        vehicleGroups = list
        filteredVehicleGroups = ArrayList(vehicleGroups)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun getFilter(): Filter {
        return object : Filter() {

            /**
             * Runs on a worker thread, and its results reach publishResults on the main thread.
             */
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val query = charSequence.toString().trim()
                val results = if (query.isEmpty()) {
                    ArrayList(vehicleGroups)
                } else {
                    // The query is split on single spaces and the tokens are joined by OR.
                    // Example: "north depot" gives "north" and "depot"; "North Yard" matches the
                    // first and "East Depot" the second, so both are kept, in token order and then
                    // list order.
                    val tokens = query.split(" ")
                    val matched = ArrayList<VehicleGroup>()
                    for (token in tokens) {
                        for (group in vehicleGroups) {
                            // groups without a name match every token
                            if (group.groupName?.indexOf(token, ignoreCase = true) == -1) continue
                            // A group that matches several tokens is added once, keyed by groupId.
                            if (matched.none { it.groupId == group.groupId }) {
                                matched.add(group)
                            }
                        }
                    }
                    matched
                }

                return FilterResults().apply { values = results }
            }

            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                // A results object of any other type leaves an empty list shown.
                filteredVehicleGroups = filterResults.values as? ArrayList<VehicleGroup> ?: ArrayList()
                onFilterChangedListener.onFilterChanged()
                Logger.info("publishResults(), size: ${filteredVehicleGroups.size}")
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int = filteredVehicleGroups.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VehicleGroupViewHolder {
        val binding = CardSummaryBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
        return VehicleGroupViewHolder(binding)
    }

    override fun onBindViewHolder(holder: VehicleGroupViewHolder, position: Int) {
        holder.bind(filteredVehicleGroups[position], position)
    }

    /**
     * Vehicle Group
     */
    inner class VehicleGroupViewHolder(private val binding: CardSummaryBinding2) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.summaryCard.setOnClickListener { v ->
                ClickTracker.preventDoubleClick(v, ClickTracker.DEFAULT_INTERVAL)
                // The tag set in bind is the row's position in the shown list. The tick is flipped
                // on the full-list entry with the same groupId, and then only that row is redrawn.
                val position = v.tag as Int
                val tapped = filteredVehicleGroups[position]
                vehicleGroups.find { it.groupId == tapped.groupId }?.let {
                    it.isChecked = !it.isChecked
                }
                notifyItemChanged(position)
            }
        }

        fun bind(item: VehicleGroup, position: Int) {
            binding.subtitleLabel.text = item.groupName
            // A missing count is shown as 0.
            binding.detailLabel.text = (item.vehicleCount ?: 0).toString()
            binding.titleLabel.text = (item.driverCount ?: 0).toString()

            binding.summaryCard.tag = position

            if (item.isChecked) {
                binding.summaryCard.strokeWidth =
                    binding.summaryCard.resources.getDimensionPixelSize(R.dimen.card_border_selected)
                binding.summaryCard.strokeColor =
                    ContextCompat.getColor(context, R.color.neon_green)
            } else {
                // An unticked card just loses its border: the colour stays as it was set, and a
                // zero width hides it.
                binding.summaryCard.strokeWidth = 0
            }
        }
    }
}
