/*
 * Shows driver account approval requests in a RecyclerView, one row per
 * RetrieveAllAccountApprovalListRespItem. setItems hands the list to submitList, which diffs it
 * against the current list on a single background thread before the rows update. Each row gets a
 * ViewHolder bound from getItem, and bind picks the body text from the item's request_by and
 * status. Row clicks look up the holder's current adapter position and pass the view and item to
 * the optional listener.
 */
package com.calrevo.ffts.ui.approval.driver.version2.approved

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemDriverAllAccountApprovalBinding
import app.log.Logger
import com.calrevo.ffts.R
import com.calrevo.ffts.model.remote.account.approval.driver.RetrieveAllAccountApprovalListRespItem
import com.veldevex.core.activity.BaseActivity
import java.util.concurrent.Executors
import ui.OnItemClickListener

class DriverApprovalListAdapter(
    private val activity: BaseActivity,
    private val listener: OnItemClickListener<RetrieveAllAccountApprovalListRespItem>?
) : ListAdapter<RetrieveAllAccountApprovalListRespItem, RecyclerView.ViewHolder>(
    AsyncDifferConfig.Builder(
        DIFF_CALLBACK
    ).setBackgroundThreadExecutor(
        Executors.newSingleThreadExecutor()
    ).build()
) {
    companion object {
        /**
         * Both checks rely only on the item's equals, so an item whose fields change counts as a
         * removal plus an insertion, not an in-place update.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<RetrieveAllAccountApprovalListRespItem>() {
            override fun areItemsTheSame(
                oldItem: RetrieveAllAccountApprovalListRespItem,
                newItem: RetrieveAllAccountApprovalListRespItem
            ): Boolean {
                return oldItem == newItem
            }
            
            override fun areContentsTheSame(
                oldItem: RetrieveAllAccountApprovalListRespItem,
                newItem: RetrieveAllAccountApprovalListRespItem
            ): Boolean {
                return oldItem == newItem
            }
        }
    }
    
    private var items: List<RetrieveAllAccountApprovalListRespItem> = ArrayList()
    
    /**
     * submitList runs asynchronously, so the displayed rows change only after the background diff
     * finishes, not when this call returns.
     */
    fun setItems(items: List<RetrieveAllAccountApprovalListRespItem>) {
        this.items = items
        submitList(items)
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemDriverAllAccountApprovalBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }
    
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Only this adapter's ViewHolder is ever created, so the safe cast and the let are guards
        // that skip binding rather than throw.
        item?.let {
            (holder as? ViewHolder)?.bind(position, it)
        }
    }
    
    /**
     * View holder
     * @property binding ItemDriverAllAccountApprovalBinding
     */
    inner class ViewHolder(private val binding: ItemDriverAllAccountApprovalBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // The listener is attached once per holder. The clicked row is found through the
            // holder's current adapter position.
            itemView.setOnClickListener {
                onItemClick(it)
            }
        }
        
        /**
         * On item click
         * @param itemView View
         */
        private fun onItemClick(itemView: View) {
            // The position is read at click time, not captured at bind time, so rows shifted by
            // later list updates still report the right item; NO_POSITION (holder being removed or
            // layout pending) makes the click a no-op.
            val position = adapterPosition
            if (position == RecyclerView.NO_POSITION) return
            val item = getItem(position)

            listener?.onItemClick(itemView, item)
        }
    
        /**
         * Bind
         * @param position Int
         * @param item RetrieveAllAccountApprovalListRespItem
         */
        fun bind(position: Int, item: RetrieveAllAccountApprovalListRespItem) {
            // The title joins the vehicle account name and approval id with a slash and a space,
            // for example name ABC and id 12 give "ABC/ 12".
            val titleText = "${item.designated_veh_ac_name}/ ${item.driver_approval_id}"
            binding.titleText.text = titleText
            
            var bodyText = ""
            Logger.info("sam, item.requestBy.toString(): ${item.request_by}")
            
            Logger.info("item.status?.lowercase(): ${item.status?.lowercase()}")
            // request_by is compared through a string template, so both a number 2 and the string
            // "2" match; status is lower-cased first, so "PENDING" matches and a null status never
            // does.
            if(
                "${item.request_by}" == "2" &&
                item.status?.lowercase() == "pending"
            ) {
                bodyText = activity.getString(R.string.pending_approval_by_fleet)
                // Only this branch sets the icon visibility, and it returns early so the shared
                // text assignment at the end is skipped.
                binding.iconImage.visibility = View.GONE
                binding.bodyText.text = bodyText
                
                return
            }
            
            if(
                "${item.request_by}" == "1" &&
                item.status?.lowercase() == "pending"
            ) {
                bodyText = "${activity.getString(R.string.request_for_fleet_approval_is_being_submitted)}: ${item.vrm?.toString()}"
            } else {
                bodyText = activity.getString(R.string.approved)
            }
            binding.bodyText.text = bodyText
        }

    }

}
