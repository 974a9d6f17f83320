/*
 * Shows a row of filter tabs in which position 0 is a fixed "all" tab and each later position maps
 * to dataList[position - 1], so there is always one more tab than there are categories.
 * selectedIndex holds the highlighted position. A click moves the selection, redraws the old and
 * new tabs, and reports the chosen category, or null for the "all" tab, through the callback.
 * updateData replaces the list and returns the selection to the "all" tab.
 */
package com.calrevo.ffts.ui.inbox

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.SingleTextBinding2
import callback.DataCallback
import com.calrevo.ffts.R
import com.calrevo.ffts.model.remote.inbox.NotificationFilterCategory
import ui.ClickTracker

class NotificationFilterAdapter(
    private val activity: Activity,
    private var dataList: List<NotificationFilterCategory>,
    private val onTabSelectListener: DataCallback<NotificationFilterCategory?>
) : RecyclerView.Adapter<NotificationFilterAdapter.FilterViewHolder>() {

    /**
     * This is the adapter position of the highlighted tab, where 0 is the "all" tab. Assigning it
     * from outside changes no styling until those items are rebound.
     */
    var selectedIndex = 0
    private val inflater = LayoutInflater.from(activity)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        val binding = SingleTextBinding2.inflate(inflater, parent, false)
        return FilterViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        // For example, three categories give four tabs, at positions 0 to 3.
        return (1 + dataList.size)
    }

    fun updateData(dataList: List<NotificationFilterCategory>) {
        this.dataList = dataList
        // The selection goes back to 0 because the old index may point past the new list. The
        // callback is not told of this reset.
        selectedIndex = 0
        notifyDataSetChanged()
    }

    inner class FilterViewHolder(private val binding: SingleTextBinding2) : RecyclerView.ViewHolder(binding.root) {

        init {
            // The listener is attached once per holder and reads the position from the view's tag
            // written in bind, because a recycled holder can show a different position later.
            binding.root.setOnClickListener { view ->
                ClickTracker.preventDoubleClick(view)
                val selectedTabIndex = view.tag as Int
                // Clicking the tab that is already selected does nothing and fires no callback.
                if (selectedIndex == selectedTabIndex) {
                    return@setOnClickListener
                }
                // The old index is kept so both tabs get rebound with their new styles. For
                // example, moving from 0 to 2 notifies positions 0 and 2, then passes dataList[1]
                // to the callback.
                val selectedItem = selectedIndex
                selectedIndex = selectedTabIndex
                notifyItemChanged(selectedItem)
                notifyItemChanged(selectedTabIndex)

                onTabSelectListener.onData(
                    if (selectedTabIndex > 0) dataList[selectedTabIndex - 1] else null
                )

            }
        }

        fun bind(index: Int) {
            // set text for each tab
            if (index == 0) {
                binding.root.text = activity.getString(R.string.notification_category_all_mail)
            } else {
                // Tab index is offset by one because index 0 is the "all" tab.
                binding.root.text = dataList[index - 1].category_desc
            }

            // set tag for clickListener
            binding.root.tag = index

            // set styles for each tab
            binding.root.setBackgroundResource(if (index == selectedIndex) R.drawable.background_notification_tab_selected else R.drawable.background_notification_tab_unselected)
            binding.root.setTextColor(ContextCompat.getColor(activity, if (index == selectedIndex) R.color.widget_activity_tab_text_active_blue else R.color.widget_activity_tab_text_inactive))

        }

    }

}
