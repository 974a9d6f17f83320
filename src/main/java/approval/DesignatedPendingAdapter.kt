/*
 * Shows pending approval items as a checkable RecyclerView list with a text filter.
 * setVisibleItems supplies the list that filtering searches, while items holds the filtered result
 * that binding, item count and check state all read. items starts empty and changes only in
 * publishResults. Checkbox changes, checkAll and uncheckAll write isChecked onto the items and
 * call onCheckChangedListener, and each publish calls onListUpdatedListener. The class keeps its
 * own lists and refreshes with notifyDataSetChanged.
 */
package approval

import callback.FilterChangedListener
import ui.OnItemClickListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.CheckItemBinding2
import app.log.Logger
import com.calrevo.ffts.model.remote.account.approval.driver.DesignatedPendingListItem
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.Executors

class DesignatedPendingAdapter(
    /**
     * 物件的點擊事件
     */
    private val itemClickListener: OnItemClickListener<DesignatedPendingListItem>?,
    /**
     * 核取方塊被勾選後的事件
     */
    private val onCheckChangedListener: FilterChangedListener,
    private val onListUpdatedListener: FilterChangedListener? = null
) : ListAdapter<DesignatedPendingListItem, DesignatedPendingAdapter.PendingViewHolder>(
    AsyncDifferConfig.Builder(diffCallback).setBackgroundThreadExecutor(Executors.newSingleThreadExecutor()).build()
), Filterable {

    /**
     * The displayed, filtered list. Adapter positions and checkbox tags index into it.
     */
    private var items: List<DesignatedPendingListItem> = ArrayList()

    /**
     * The list the filter searches. Setting it refreshes the view but leaves items unchanged, so
     * the new data appears only after a filter run.
     */
    private var visibleItems: ArrayList<DesignatedPendingListItem> = ArrayList()

    /**
     * The caller's list object is kept, not a copy, so later changes to it are seen by the next
     * filter run.
     */
    fun setVisibleItems(list: ArrayList<DesignatedPendingListItem>) {
        visibleItems = list
        notifyDataSetChanged()
    }

    /**
     * 全選
     */
    fun checkAll() {
        // Acts on items, the filtered list, so rows hidden by the filter keep their state. The
        // listener is told once, after the refresh.
        for (item in items) item.isChecked = true
        notifyDataSetChanged()
        onCheckChangedListener.onFilterChanged()
    }

    /**
     * 取得所有被勾選的項目
     */
    fun getCheckedItems(): ArrayList<DesignatedPendingListItem> {
        // Only rows in the current filtered list are checked here, so checked items hidden by the
        // filter are left out.
        val list = ArrayList<DesignatedPendingListItem>()
        for (item in items) {
            if (item.isChecked) {
                list.add(item)
            }
        }
        return list
    }

    /**
     * 取得所有項目
     */
    fun getVisibleItems(): ArrayList<DesignatedPendingListItem> {
        return visibleItems
    }

    override fun onBindViewHolder(holder: PendingViewHolder, position: Int) {
        // The position indexes items directly, which matches getItemCount.
        val item = items[position]
        item?.let { theItem ->
            holder.bind(theItem, position)
            // The click listener is set again on each bind so that it refers to the item now in
            // this row.
            holder.itemView.setOnClickListener {
                itemClickListener?.onItemClick(it, theItem)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PendingViewHolder {
        val binding = CheckItemBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
        return PendingViewHolder(binding, onCheckChangedListener)
    }

    /**
     * 全不選
     */
    fun uncheckAll() {
        for (item in items) item.isChecked = false
        notifyDataSetChanged()
        onCheckChangedListener.onFilterChanged()
    }

    override fun getItemCount() = items.size

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Each space-separated term is matched against the name and number. An item matching
             * any term is kept once, in the order the terms first match it: "ab 12" lists the
             * items containing "ab", then any new items containing "12". Two spaces in a row give
             * an empty term, which matches every item with a non-null name or number.
             */
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val query = charSequence.toString().trim()
                val filtered: List<DesignatedPendingListItem>
                if (query.isNotEmpty()) {
                    val queries = query.split(" ")
                    val temp = ArrayList<DesignatedPendingListItem>()
                    for (q in queries) {
                        for (item in getVisibleItems()) {
                            // The match ignores case. A null name or number does not match the
                            // term.
                            if (item.driver_ac_name?.contains(q, true) == true
                                || item.driver_ac_no?.contains(q, true) == true) {
                                // Items with an equal driver_approval_id are kept only once, as
                                // the first one found.
                                if (temp.none { it.driver_approval_id == item.driver_approval_id }) {
                                    temp.add(item)
                                }
                            }
                        }
                    }
                    // This runs on the filter's worker thread. publishResults sets the list
                    // on the main thread.
                    filtered = temp
                } else {
                    // A blank query passes the visible list object itself, so publishResults shows
                    // that same list.
                    filtered = getVisibleItems()
                }
                val results = FilterResults()
                results.values = filtered
                return results
            }

            @Suppress("UNCHECKED_CAST")
            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                // A null value, or a value that is not an ArrayList, gives an empty list.
                items = try {
                    filterResults.values as ArrayList<DesignatedPendingListItem>
                } catch (e: Exception) {
                    ArrayList()
                }
                Logger.root.info("publishResults(), size: ${items.size}")
                notifyDataSetChanged()
                onListUpdatedListener?.onFilterChanged()
            }
        }
    }

    inner class PendingViewHolder(
        private val binding: CheckItemBinding2,
        private val onCheckChangedListener: FilterChangedListener
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // The listener is set once per holder. It reads the row position from the tag that
            // bind sets and writes the new state into items at that position.
            binding.checkBox.setOnCheckedChangeListener { compoundButton, checked ->
                val p = compoundButton.tag as Int
                items[p].isChecked = checked
                onCheckChangedListener.onFilterChanged()
            }
        }

        fun bind(item: DesignatedPendingListItem, position: Int) {
            Logger.root.info("sam, item: $item")
            val displayFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH)
            val requestFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
            // If request_datetime fails to parse, datetime becomes the string "-". format then
            // rejects it, so the label also falls back to "-".
            val datetime = try {
                requestFormat.parse(item.request_datetime)
            } catch (e: Exception) {
                Logger.root.error(e)
                "-"
            }
            val title: String = try {
                displayFormat.format(datetime).toString()
            } catch (e: Exception) {
                Logger.root.warn(e)
                "-"
            }

            // The tag is set before isChecked, so the listener fired by the isChecked change
            // writes to this row's item, not to the holder's previous row.
            binding.checkBox.tag = position
            binding.titleText.text = "${item.driver_ac_name ?: ""}/ ${item.driver_ac_no}"
            binding.subtitleText.text = "${item.vrm ?: ""}"
            binding.labelText.text = title
            binding.checkBox.isChecked = item.isChecked
            binding.valueText.text = item.remark
            // The divider shows only when remark has text.
            if (item.remark.isNullOrEmpty()) binding.divider.visibility = View.GONE
            else binding.divider.visibility = View.VISIBLE
        }
    }

    companion object {
        /**
         * Rows count as the same item when the id and name match. Their contents count as equal
         * only if the remark also matches.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<DesignatedPendingListItem>() {
            override fun areContentsTheSame(oldItem: DesignatedPendingListItem, newItem: DesignatedPendingListItem): Boolean {
                return (oldItem.driver_approval_id == newItem.driver_approval_id
                        && oldItem.driver_ac_name == newItem.driver_ac_name
                        && oldItem.remark == newItem.remark)
            }

            override fun areItemsTheSame(oldItem: DesignatedPendingListItem, newItem: DesignatedPendingListItem): Boolean {
                return (oldItem.driver_approval_id == newItem.driver_approval_id
                        && oldItem.driver_ac_name == newItem.driver_ac_name)
            }
        }
    }

}
