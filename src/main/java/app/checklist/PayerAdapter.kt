/*
 * Shows Payer options as a checkable RecyclerView list that can be narrowed by a text query.
 * setAllItems stores the full list in allItems. visibleItems is replaced only when the filter
 * publishes, and it backs counts, binding, clicks and selectAll, so nothing shows until a filter
 * has run. A row tap flips isChecked on the item object and passes the new state to the listener;
 * since the objects are shared, a change of query keeps selections.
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
import com.calrevo.ffts.model.remote.account.Payer
import ui.OnItemCheckListener

class PayerAdapter(private val context: Context, private val listener: OnItemCheckListener<Payer>) :
    RecyclerView.Adapter<PayerAdapter.PayerHolder>(), Filterable {
    private var allItems = ArrayList<Payer>()
    /**
     * Filled only by publishResults; empty until the first filter pass.
     */
    private var visibleItems = ArrayList<Payer>()

    /**
     * Items hidden by the current query are not counted, even when checked.
     */
    fun getCheckedCount(): Int {
        return visibleItems.count { it.isChecked }
    }

    fun getCheckedItems(): List<Payer> {
        return visibleItems.filter { it.isChecked }
    }

    /**
     * Returns the stored list itself, so changes the caller makes reach the adapter.
     */
    fun getAllItems(): ArrayList<Payer> {
        return allItems
    }

    inner class PayerHolder(private val binding: ItemCheckableRowBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.divider.setOnClickListener {
                // Uses the position that bind wrote into the tag to find the row's item in
                // visibleItems.
                val item = visibleItems[it.tag as Int]
                item.isChecked = !item.isChecked
                binding.checkBox.isChecked = item.isChecked
                listener.onItemChecked(item, item.isChecked)
            }
            binding.titleText.visibility = View.GONE
        }

        fun bind(data: Payer, position: Int) {
            binding.divider.tag = position
            binding.subtitleText.text = if (data.option_display.isNullOrEmpty()) "-" else data.option_display
            binding.checkBox.isChecked = data.isChecked
        }
    }

    override fun getItemCount(): Int {
        return visibleItems.size
    }

    override fun onBindViewHolder(holder: PayerHolder, position: Int) {
        holder.bind(visibleItems[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PayerHolder {
        val binding = ItemCheckableRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PayerHolder(binding)
    }

    fun setAllItems(items: ArrayList<Payer>) {
        allItems = items
        notifyDataSetChanged()
    }

    fun selectAll(isSelected: Boolean) {
        Logger.debug("selectAll()1. , isSelected: $isSelected, getCheckedItemCount:${getCheckedCount()}")
        // Changes only the items the current query shows.
        visibleItems.forEach { it.isChecked = isSelected }
        notifyDataSetChanged()
        Logger.debug("selectAll()2. , isSelected: $isSelected, getCheckedItemCount:${getCheckedCount()}")
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val query = charSequence.toString().trim()
                // Any word matching adds the item, and an item with the same id is never added
                // twice. With Alpha(1), Beta(2) and Gamma(3), "alp gam" gives [Alpha, Gamma], and
                // "alpha al" gives [Alpha] alone. A double space makes an empty word, which every
                // text contains, so every item is then listed.
                val results = if (query.isNotEmpty()) {
                    val queryWords = query.split(" ")
                    val filteredList = ArrayList<Payer>()

                    queryWords.forEach { word ->
                        allItems.filterTo(filteredList) { option ->
                            // items without a display text match every word
                            (option.option_display?.contains(word, ignoreCase = true) != false) &&
                                    !filteredList.any { it.id == option.id }
                        }
                    }
                    FilterResults().apply { values = filteredList }
                } else {
                    // An empty or blank query hands over allItems itself rather than a copy.
                    FilterResults().apply { values = allItems }
                }

                return results
            }

            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                // Called on the UI thread once the worker-thread filtering ends. A failed cast,
                // null included, falls back to an empty list.
                visibleItems = try {
                    filterResults.values as ArrayList<Payer>
                } catch (e: Exception) {
                    ArrayList()
                }
                Logger.debug("publishResults(), size: ${visibleItems.size}")
                notifyDataSetChanged()
            }
        }
    }
}
