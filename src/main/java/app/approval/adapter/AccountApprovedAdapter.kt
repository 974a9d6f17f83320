/*
 * Shows AccountApproved entries in a RecyclerView using two row layouts, chosen per item by its
 * viewType: approved rows, and pending rows that have a checkbox and a tappable label.
 * getItemViewType maps each item to a constant, and onCreateViewHolder inflates the matching
 * binding. onBindViewHolder casts the holder back using the same rule, so the three methods must
 * keep the same mapping. Whole-row taps go through ClickTracker to onItemClick, and label taps in
 * pending rows go to the optional onActionClick.
 */
package app.approval.adapter

import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.ItemApprovedBinding
import app.binding.SelectionItemBinding
import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.approval.AccountApproved
import com.calrevo.ffts.model.local.approval.ApprovalType
import ui.ClickTracker
import ui.NavigationHelper
import ui.OnActionListener
import ui.OnItemClickListener
import java.util.concurrent.Executors

/**
 * The executor given to the differ computes list diffs off the main thread, and ListAdapter
 * applies the results back on the main thread.
 */
class AccountApprovedAdapter(
    private val onItemClick: OnItemClickListener<AccountApproved>,
    private val onActionClick: OnActionListener<AccountApproved>?
) : ListAdapter<AccountApproved, RecyclerView.ViewHolder>(
    AsyncDifferConfig.Builder(DIFF_CALLBACK)
        .setBackgroundThreadExecutor(Executors.newSingleThreadExecutor())
        .build()
) {

    /**
     * The swap is asynchronous: getItem and currentList keep the old list until the diff on the
     * background executor finishes.
     */
    fun submitAccountList(list: List<AccountApproved>) {
        submitList(list)
    }

    override fun getItemViewType(position: Int): Int {
        val current = getItem(position)
        // Any type other than APPROVED falls through to ITEM_SELECTED and gets a
        // PendingViewHolder, e.g. APPROVED gives 1 and an ApprovedViewHolder.
        return if (current.viewType == ApprovalType.APPROVED)
            ITEM_APPROVED else ITEM_SELECTED

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val current = getItem(position)
        current?.let {
            // This repeats the rule in getItemViewType, so the cast matches the holder created for
            // this position's view type.
            if (getItem(position).viewType == ApprovalType.APPROVED) {
                val binding = holder as ApprovedViewHolder
                binding.bind(it)
            } else {
                val binding = holder as PendingViewHolder
                binding.bind(it)
            }


            // The listener is replaced on every bind and captures the item bound now, so a
            // recycled row reports its current item; here this is the adapter.
            holder.itemView.setOnClickListener { view ->
                onItemClicked(this, it, view)
            }
        }


    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // viewType is the value from getItemViewType, so 1 gets the approved layout and any other
        // value gets the selection layout.
        return if (viewType == ITEM_APPROVED) {
            // Inflate ItemApprovedBinding for Approved items
            val approvedBinding = ItemApprovedBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            ApprovedViewHolder(approvedBinding)
        } else {
            // Inflate SelectionItemBinding for pending items
            val selectedBinding = SelectionItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            PendingViewHolder(selectedBinding, onActionClick)
        }


    }

    private fun onItemClicked(
        adapter: AccountApprovedAdapter,
        pendingVehicle: AccountApproved,
        view: View
    ) {
        // The view goes through ClickTracker before the caller's listener runs.
        ClickTracker.preventDoubleClick(view)
        adapter.onItemClick.onItemClick(view, pendingVehicle)
    }

    companion object {
        private const val ITEM_APPROVED = 1
        private const val ITEM_SELECTED = 2
        /**
         * A single stateless callback instance is shared by every adapter through the companion
         * object.
         */
        private val DIFF_CALLBACK = AccountApprovedDiffCallback()
    }

    class ApprovedViewHolder(
        private val binding: ItemApprovedBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: AccountApproved) {

            // Approved rows put spaces around the slash, while pending rows do not, e.g. name
            // "North" and number "42" show as "North / 42" here and "North/42" there.
            val combinedText = "${item.name} / ${item.designated_veh_ac_no}"
            binding.nameText.text = combinedText
            // A null vehicleCount shows "0", so a missing count and a zero count look the same.
            binding.countText.text = item.vehicleCount?.toString() ?: "0"
        }
    }

    class PendingViewHolder(
        private val binding: SelectionItemBinding,
        private val listener: OnActionListener<AccountApproved>?
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: AccountApproved) {
            val combinedText = "${item.name}/${item.designated_veh_ac_no}"
            // The safe calls mean layouts without valueText, summaryText or statusText skip those
            // assignments silently.
            binding.valueText?.text = combinedText
            // A string template turns a null vrm into the text "null" after the resolved prefix.
            binding.titleText.text = "${NavigationHelper.getString(R.string.vrm_)} ${item.vrm}"
            binding.summaryText?.text = item.date
            binding.statusText?.text = item.vehicleType

            // Checkbox only toggles visibility inside this item
            binding.selectCheckBox.setOnCheckedChangeListener { _, isChecked ->
                onCheckedChanged(binding, isChecked)
            }

            // Tapping the label notifies the action listener
            binding.labelText.setOnClickListener {
                onItemClicked(this@PendingViewHolder, item, it)
            }
        }


        private fun onCheckedChanged(item: SelectionItemBinding, isChecked: Boolean) {

            // GONE rather than INVISIBLE, so unchecking collapses the row and frees the space of
            // these views.
            if (isChecked) {
                item.statusText?.visibility = View.VISIBLE
                item.container.visibility = View.VISIBLE
                item.divider.visibility = View.VISIBLE
            } else {
                item.statusText?.visibility = View.GONE
                item.container.visibility = View.GONE
                item.divider.visibility = View.GONE

            }
        }

        private fun onItemClicked(
            pendingChild: PendingViewHolder,
            item: AccountApproved,
            view: View
        ) {
            // If the adapter was built with a null onActionClick, label taps do nothing.
            pendingChild.listener?.onAction(item)
        }


    }

    /**
     * Both checks use ==, so identity and content are judged by the same equality; if equals
     * compares fields, an edited item is treated as a removal plus an insertion, not as a change
     * in place.
     */
    private class AccountApprovedDiffCallback : DiffUtil.ItemCallback<AccountApproved>() {

        override fun areItemsTheSame(oldItem: AccountApproved, newItem: AccountApproved) =
            oldItem == newItem

        override fun areContentsTheSame(oldItem: AccountApproved, newItem: AccountApproved) =
            oldItem == newItem
    }
}
