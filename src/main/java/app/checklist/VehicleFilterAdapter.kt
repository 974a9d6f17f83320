/*
 * Shows VehicleFilterData options as a checkable RecyclerView list that can be narrowed by a text
 * query. setAllItems stores the options in allItems with every one unchecked. visibleItems backs
 * counts, binding, clicks and selectAll and is replaced only when the filter publishes, so a
 * filter pass is needed before rows appear. A row tap flips isChecked on the shared item object,
 * so selections survive a change of query.
 */
package app.checklist

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemCheckableRowBinding
import app.log.Logger
import com.calrevo.ffts.model.remote.transaction.filter.VehicleFilterData
import ui.OnItemCheckListener

class VehicleFilterAdapter(private val listener: OnItemCheckListener<VehicleFilterData>) :
    RecyclerView.Adapter<VehicleFilterAdapter.VehicleFilterHolder>(), Filterable {
    private var allItems = listOf<VehicleFilterData>()
    /**
     * Reassigned only by publishResults; empty until then.
     */
    private var visibleItems = listOf<VehicleFilterData>()

    inner class VehicleFilterHolder(private val binding: ItemCheckableRowBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.divider.setOnClickListener {
                // The tag holds the position from bind, which indexes visibleItems as of that
                // bind.
                val item = visibleItems[it.tag as Int]
                item.isChecked = !item.isChecked
                binding.checkBox.isChecked = item.isChecked
                listener.onItemChecked(item, item.isChecked)
            }
        }

        fun bind(data: VehicleFilterData, position: Int) {
            binding.divider.tag = position
            // A missing display text shows as an empty label. The title view keeps its layout
            // visibility.
            binding.subtitleText.text = data.option_display ?: ""
            binding.checkBox.isChecked = data.isChecked
        }
    }

    fun getCheckedCount(): Int {
        // Checked items hidden by the current query are not counted.
        return visibleItems.count { it.isChecked }
    }

    fun getCheckedItems(): List<VehicleFilterData> {
        return visibleItems.filter { it.isChecked }
    }

    fun getAllItems(): List<VehicleFilterData> {
        return allItems
    }

    override fun getItemCount(): Int {
        return visibleItems.size
    }

    override fun onBindViewHolder(holder: VehicleFilterHolder, position: Int) {
        holder.bind(visibleItems[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VehicleFilterHolder {
        val binding = ItemCheckableRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VehicleFilterHolder(binding)
    }

    fun setAllItems(items: List<VehicleFilterData>) {
        // Clears the checked flag on the caller's objects before storing them, so earlier
        // selections on them are lost.
        items.forEach { it.isChecked = false }
        allItems = items
        notifyDataSetChanged()
    }

    fun selectAll(isSelected: Boolean) {
        Logger.debug("selectAll()1. , isSelected: $isSelected, getCheckedItemCount:${getCheckedCount()}")
        // Only the items the current query shows are changed.
        visibleItems.forEach { it.isChecked = isSelected }
        notifyDataSetChanged()
        Logger.debug("selectAll()2. , isSelected: $isSelected, getCheckedItemCount:${getCheckedCount()}")
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val query = charSequence.toString().trim()
                // Words are matched one by one and their matches are joined, skipping ids already
                // listed. With Truck(1), Van(2) and Bus(3), "tr va" gives [Truck, Van], and "van
                // va" gives [Van] alone. Consecutive spaces yield an empty word, which every text
                // contains, so every item is then listed.
                val results = if (query.isNotEmpty()) {
                    val queryWords = query.split(" ")
                    val filteredList = ArrayList<VehicleFilterData>()

                    queryWords.forEach { word ->
                        allItems.filterTo(filteredList) { option ->
                            // items without a display text match every word
                            (option.option_display?.contains(word, ignoreCase = true) != false) &&
                                    !filteredList.any { it.id == option.id }
                        }
                    }
                    FilterResults().apply { values = filteredList }
                } else {
                    Logger.debug("query.isNullOrEmpty()")
                    // Publishes the stored allItems list itself, not a copy.
                    FilterResults().apply { values = allItems }
                }

                return results
            }

            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                // Runs on the UI thread after the worker-thread filtering. Any value that fails
                // the cast, null included, leaves the list empty.
                visibleItems = try {
                    filterResults.values as ArrayList<VehicleFilterData>
                } catch (e: Exception) {
                    ArrayList()
                }
                Logger.debug("publishResults(), size: ${visibleItems.size}")
                notifyDataSetChanged()
            }
        }
    }
}
