/*
 * Shows approved designated-driver entries in a RecyclerView and lets the user narrow them with a
 * search string. setAllItems() stores the source list, but the adapter only ever displays
 * filteredItems, which the Filter fills. performFiltering builds a matching list off the main
 * thread, and publishResults swaps it in, refreshes the rows and notifies the filter listener.
 * Each row's view tag holds its position, so the click handler can look up the tapped item in
 * filteredItems.
 */
package com.calrevo.ffts.ui.approval.designated.approved

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import callback.FilterChangedListener
import com.calrevo.ffts.R
import com.calrevo.ffts.model.remote.account.approval.DesignatedApprovedListItem
import app.binding.ItemCardBinding
import app.log.Logger
import ui.ClickTracker
import ui.OnItemClickListener

class DesignatedApprovedAdapter(
    private val context: Context,
    private val listener: OnItemClickListener<DesignatedApprovedListItem>?,
    private val filterChangedListener: FilterChangedListener
) :
    RecyclerView.Adapter<DesignatedApprovedAdapter.DesignatedApprovedViewHolder>(),
    Filterable {

    private var allItems = ArrayList<DesignatedApprovedListItem>()
    private var filteredItems: List<DesignatedApprovedListItem> = ArrayList()

    /**
     * Replaces only the source list; rows come from filteredItems, so a filter pass must run
     * afterwards for new data to appear.
     */
    fun setAllItems(allItems: ArrayList<DesignatedApprovedListItem>) {
        this.allItems = allItems
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return filteredItems.size
    }

    override fun getFilter() = object : Filter() {
        override fun performFiltering(charSequence: CharSequence): FilterResults {
            val keyword = charSequence.toString()
                .trim()
            val filtered: List<DesignatedApprovedListItem>
            if (keyword.isEmpty()) {
                filtered = allItems
            } else {
                // Terms are OR-ed: an item is kept if its name or number contains any one term,
                // ignoring case. Example: "ali 012" first adds every item matching "ali", then the
                // items matching "012", in list order.
                val keywordList = keyword.split(" ")
                val result = ArrayList<DesignatedApprovedListItem>()
                for (k in keywordList) {
                    for (i in allItems) {
                        // A missing name or number matches no term
                        if (i.driver_ac_name?.contains(
                                k, ignoreCase = true
                            ) == true || i.driver_ac_no?.contains(
                                k, ignoreCase = true
                            ) == true
                        ) {
                            // Skips items already added under an earlier term, comparing by
                            // driver_approval_id, so each approval appears once.
                            var exist = false
                            for (r in result) {
                                if (r.driver_approval_id == i.driver_approval_id) {
                                    exist = true
                                }
                            }
                            if (!exist) {
                                result.add(i)
                            }
                        }
                    }
                }
                // filteredItems is only written in publishResults, on the main thread.
                filtered = result
            }
            val filterResults = FilterResults()
            filterResults.values = filtered
            return filterResults
        }

        override fun publishResults(
            charSequence: CharSequence,
            filterResults: FilterResults
        ) { // Now we have to inform the adapter about the new list filtered
            // Both branches of performFiltering produce an ArrayList, so the cast holds; any
            // failure, such as null values, falls back to an empty list.
            try {
                filteredItems = filterResults.values as ArrayList<DesignatedApprovedListItem>
            } catch (e: Exception) {
                filteredItems = ArrayList()
            }
            Logger.root.info("publishResults(), size: " + filteredItems.size)
            notifyDataSetChanged()
            // Runs after the rows are refreshed, so the listener sees the new item count.
            filterChangedListener.onFilterChanged()
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): DesignatedApprovedViewHolder {
        val binding = ItemCardBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return DesignatedApprovedViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DesignatedApprovedViewHolder, position: Int) {
        val item: DesignatedApprovedListItem = filteredItems[position]
        holder.bind(position, item)
    }

    inner class DesignatedApprovedViewHolder(private val binding: ItemCardBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            itemView.setOnClickListener {
                ClickTracker.preventDoubleClick(it)
                // The tag is the position stored by bind(), and it is used to index filteredItems.
                val position = it.tag as Int
                val item = filteredItems[position]
                listener?.onItemClick(it, item)
            }
        }

        @SuppressLint("SetTextI18n")
        fun bind(position: Int, item: DesignatedApprovedListItem) {
            itemView.tag = position

            // String concatenation prints a null name or number as the text null.
            val subText = item.driver_ac_name + "/ " + item.driver_ac_no
            binding.titleText.text = subText

            // A missing vehicle count is shown as 0.
            val textView = context.getString(R.string.designated_car_list) + " " + (item.num_vehicle?.toInt()
                ?: 0)
            binding.subtitleText.text = textView
        }
    }
}
