/*
 * Shows ChargedTo options as a checkable RecyclerView list that can be narrowed by a text query.
 * Two lists are kept. allItems holds whatever setAllItems received. visibleItems drives item
 * count, binding, row clicks, checked counts and selectAll, and it changes only when the filter
 * publishes results, so rows appear only after a filter pass. A row tap flips isChecked on the
 * item object, which both lists share, so checked state carries across filtering.
 */
package app.checklist

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemCheckableRowBinding
import app.log.Logger
import com.calrevo.ffts.model.remote.account.ChargedTo
import ui.OnItemCheckListener

class ChargedToAdapter(private val context: Context, private val listener: OnItemCheckListener<ChargedTo>) :
    RecyclerView.Adapter<ChargedToAdapter.ChargedToHolder>(), Filterable {
    private var allItems = ArrayList<ChargedTo>()
    /**
     * Starts empty and is reassigned only in publishResults.
     */
    private var visibleItems = ArrayList<ChargedTo>()

    /**
     * Counts only the rows the current query shows, so checked items it hides are left out.
     */
    fun getCheckedCount(): Int {
        return visibleItems.count { it.isChecked }
    }

    fun getCheckedItems(): List<ChargedTo> {
        return visibleItems.filter { it.isChecked }
    }

    fun getAllItems(): List<ChargedTo> {
        return allItems
    }

    inner class ChargedToHolder(private val binding: ItemCheckableRowBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.divider.setOnClickListener {
                // The tag holds the position set in bind, so it indexes visibleItems as it stood
                // at the last bind.
                val item = visibleItems[it.tag as Int]
                item.isChecked = !item.isChecked
                binding.checkBox.isChecked = item.isChecked
                listener.onItemChecked(item, item.isChecked)
            }
            binding.titleText.visibility = View.GONE
        }

        fun bind(data: ChargedTo, position: Int) {
            binding.divider.tag = position
            binding.subtitleText.text = if (data.option_display.isNullOrEmpty()) "-" else data.option_display
            binding.checkBox.isChecked = data.isChecked
        }
    }

    override fun getItemCount(): Int {
        return visibleItems.size
    }

    override fun onBindViewHolder(holder: ChargedToHolder, position: Int) {
        holder.bind(visibleItems[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChargedToHolder {
        val binding = ItemCheckableRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ChargedToHolder(binding)
    }

    fun setAllItems(items: ArrayList<ChargedTo>) {
        allItems = items
        notifyDataSetChanged()
    }

    fun selectAll(isSelected: Boolean) {
        Logger.debug("selectAll()1. , isSelected: $isSelected, getCheckedItemCount:${getCheckedCount()}")
        // Only items the current query shows are changed; hidden ones keep their state.
        visibleItems.forEach { it.isChecked = isSelected }
        notifyDataSetChanged()
        Logger.debug("selectAll()2. , isSelected: $isSelected, getCheckedItemCount:${getCheckedCount()}")
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val query = charSequence.toString().trim()
                // Each word is matched on its own and the matches are joined, with duplicates
                // removed by id. For North(1), South(2) and East(3), the query "no so" gives
                // [North, South], and "north no" gives [North], because the second word's match is
                // already in the list. Two spaces in a row give an empty word, which every text
                // contains, so every item is then listed.
                val results = if (query.isNotEmpty()) {
                    val queryWords = query.split(" ")
                    val filteredList = ArrayList<ChargedTo>()

                    queryWords.forEach { word ->
                        allItems.filterTo(filteredList) { option ->
                            // items without a display text match every word
                            (option.option_display?.contains(word, ignoreCase = true) != false) &&
                                    !filteredList.any { it.id == option.id }
                        }
                    }
                    FilterResults().apply { values = filteredList }
                } else {
                    // A blank query publishes allItems itself, so visibleItems then points to the
                    // same list.
                    FilterResults().apply { values = allItems }
                }

                return results
            }

            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                // Runs on the UI thread after performFiltering has run on a worker thread. A value
                // that fails the cast, null included, leaves the list empty.
                visibleItems = try {
                    filterResults.values as ArrayList<ChargedTo>
                } catch (e: Exception) {
                    ArrayList()
                }
                Logger.debug("publishResults(), size: ${visibleItems.size}")
                notifyDataSetChanged()
            }
        }
    }
}
