/*
 * Shows vehicle groups as cards, one of them marked as selected, with a text filter over the group
 * names. setGroups stores the full list and a copy for display, the filter builds a subset of the
 * full list, and publishResults swaps that subset into displayedGroups. Binding, the item count
 * and getSelectedGroup all read displayedGroups. The selection is only an index into
 * displayedGroups: a tap stores the card's tag there and rebinds everything, so only the card at
 * that index gets a stroke.
 */
package app.vehicle.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.CardSummaryBinding2
import app.log.Logger
import callback.FilterChangedListener
import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.vehiclemanage.VehicleGroup
import ui.ClickTracker

class VehicleGroupSelectAdapter(private val context: Context, private val listener: FilterChangedListener) :
    RecyclerView.Adapter<VehicleGroupSelectAdapter.VehicleGroupSelectHolder>(), Filterable {

    private var allGroups  = mutableListOf<VehicleGroup>()
    private var displayedGroups = mutableListOf<VehicleGroup>()
    /**
     * Starts at 0, so the first shown group counts as selected; it is kept across setGroups and
     * filtering, so afterwards it names whichever group sits at that index.
     */
    private var selectedPosition: Int = 0

    /**
     * Returns null when nothing is shown or the index is past the end, for example index 3 with
     * two groups shown.
     */
    fun getSelectedGroup(): VehicleGroup? {
        if (itemCount != 0) {
            if (selectedPosition in 0 until itemCount) {
                return displayedGroups[selectedPosition]
            }
        }
        return null
    }

    inner class VehicleGroupSelectHolder(private val binding: CardSummaryBinding2) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.summaryCard.setOnClickListener {
                onItemClick(this@VehicleGroupSelectAdapter, it)
            }
        }

        private fun onItemClick(adapter: VehicleGroupSelectAdapter, view: View) {
            ClickTracker.preventDoubleClick(view, ClickTracker.DEFAULT_INTERVAL)
            // The tag is the position set in bind; rebinding all rows is what clears the stroke
            // from the previously selected card.
            adapter.selectedPosition = view.tag as Int
            adapter.notifyDataSetChanged()
        }

        fun bind(item: VehicleGroup, position: Int) {
            binding.subtitleLabel.text = item.groupName
            binding.detailLabel.text = (item?.vehicleCount ?: 0).toString()
            binding.titleLabel.text = (item?.driverCount ?: 0).toString()

            binding.summaryCard.tag = position
            // Highlight the selected card with a coloured stroke
            if (position == selectedPosition) {
                binding.summaryCard.strokeWidth =
                    binding.summaryCard.resources.getDimensionPixelSize(R.dimen.dim_2)
                binding.summaryCard.strokeColor = ContextCompat.getColor(context, R.color.va_tone)
            } else {
                // Unselected cards only lose their stroke width; the colour keeps its last value,
                // which does not show at width 0.
                binding.summaryCard.strokeWidth = 0
            }
        }
    }

    fun setGroups(list: ArrayList<VehicleGroup>) {
        Logger.debug("addList(),count: ${list.size} $list")
        // allGroups keeps the caller's list itself while displayedGroups gets a copy, so filtering
        // never changes the list that is searched.
        allGroups = list
        displayedGroups = ArrayList(list)
        notifyDataSetChanged()
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence): FilterResults {
                val query = constraint.toString().trim()
                val filtered: MutableList<VehicleGroup>
                if (query.isEmpty()) {
                    filtered = ArrayList(allGroups)
                } else {
                    // Splitting on single spaces means a double space yields an empty token, which
                    // matches every group.
                    val tokens = query.split(" ")
                    val resultList = ArrayList<VehicleGroup>()
                    for (token in tokens) {
                        for (item in allGroups) {
                            // A group without a name yields null, which is not -1, so it matches
                            // every token; otherwise this is a case-insensitive substring test,
                            // and matches from all tokens are merged and kept once per groupId.
                            if(item.groupName?.indexOf(token, 0, true) != -1 ) {
                                val existingItem = resultList.firstOrNull { it.groupId == item.groupId }
                                if (existingItem == null) {
                                    resultList.add(item)
                                }
                            }
                        }
                    }
                    filtered = resultList
                }

                val filterResults = FilterResults()
                filterResults.values = filtered
                return filterResults
            }

            override fun publishResults(constraint: CharSequence, results: FilterResults) {
                displayedGroups = try {
                    // A result that cannot be cast falls back to an empty list.
                    results.values as ArrayList<VehicleGroup>
                } catch (e: Exception) {
                    ArrayList()
                }


                // The listener is called before the rows are refreshed.
                listener.onFilterChanged()
                Logger.debug("publishResults(), size: ${displayedGroups.size}")
                notifyDataSetChanged()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VehicleGroupSelectHolder {
        val binding = CardSummaryBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
        return VehicleGroupSelectHolder(binding)
    }

    override fun onBindViewHolder(holder: VehicleGroupSelectHolder, position: Int) {
        val vehicleGroup = displayedGroups[position]
        holder.bind(vehicleGroup, position)
    }

    override fun getItemCount(): Int {
        return displayedGroups.size
    }
}
