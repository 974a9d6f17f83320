/*
 * Shows VehicleParing entries in a RecyclerView using three row layouts: history rows, rows with a
 * VRM, and rows without one. getItemViewType picks the layout from viewType and vrm, and
 * onBindViewHolder repeats the same test so it can cast each holder to the class that
 * onCreateViewHolder built. Each bind writes the adapter position into the tag of its clickable
 * views. Click handlers read that tag back to find the entry in items, then toggle isChecked, open
 * the delete dialog, or forward the entry to onViewGroupClick. A confirmed deletion only reaches
 * the caller through onDelete; the adapter never removes the entry itself.
 */
package com.calrevo.ffts.ui.pairing.designated

import callback.DataCallback

import ui.ClickTracker

import dialog.DialogHelper

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.paring.PairingType
import com.calrevo.ffts.model.local.paring.VehicleParing

import app.binding.DetailRowsBinding
import app.binding.ItemDesignatedParingDetailVehicleGroupBinding
import app.binding.ItemDriverCheckInHistoryBinding

import com.veldevex.core.activity.BaseActivity

import securestore.SecurePreferences

/**
 * act supplies strings and hosts the confirmation dialog. onDelete receives an entry only after
 * the user confirms, and onViewGroupClick receives the entry whose subtitle was tapped in a row
 * without a VRM.
 */
class DesignatedPairingAdapter(
    private val act: BaseActivity,
    private val onDelete: DataCallback<VehicleParing>,
    private val onViewGroupClick: DataCallback<VehicleParing>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only assigning a new list runs this setter and rebinds every row. Adding, removing or
     * editing entries in the current list does not notify the adapter.
     */
    var items: ArrayList<VehicleParing> = arrayListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    companion object {
        /**
         * onCreateViewHolder matches only VRM and EMPTY, so any other type, including HISTORY,
         * falls to its else branch and builds a history row.
         */
        private const val VIEW_TYPE_VRM = 0x1
        private const val VIEW_TYPE_HISTORY = 0x2
        private const val VIEW_TYPE_EMPTY = 0x3
    }

    override fun getItemCount(): Int = items.size

    /**
     * HISTORY is checked before vrm, so a history entry that has a VRM still gets the history
     * layout. For example, viewType HISTORY with vrm "AB12" gives VIEW_TYPE_HISTORY, and any other
     * viewType with that vrm gives VIEW_TYPE_VRM. A null or empty vrm gives VIEW_TYPE_EMPTY.
     */
    override fun getItemViewType(position: Int): Int {
        val e = items[position]
        if (e.viewType == PairingType.HISTORY) return VIEW_TYPE_HISTORY

        if (!e.vrm.isNullOrEmpty()) return VIEW_TYPE_VRM

        return VIEW_TYPE_EMPTY
    }

    /**
     * These checks run in the same order as in getItemViewType, so each cast matches the holder
     * created for that type. Changing one method without the other would throw ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val e = items[position]
        if (e.viewType == PairingType.HISTORY) {
            (holder as HistoryViewHolder).bind(e, position)
            return
        }

        if (!e.vrm.isNullOrEmpty()) {
            (holder as VrmViewHolder).bind(e, position)
            return
        }

        (holder as EmptyVrmViewHolder).bind(e, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_VRM -> VrmViewHolder(
                DetailRowsBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )

            VIEW_TYPE_EMPTY -> EmptyVrmViewHolder(
                ItemDesignatedParingDetailVehicleGroupBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )

            else -> HistoryViewHolder(
                ItemDriverCheckInHistoryBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }
    }

    /**
     * Only the dialog's confirm action passes the entry on, through onDeleteConfirmed to onDelete.
     */
    private fun showDeleteConfirmation(entity: VehicleParing) {
        // Results of these lookups are not used.
        entity.vrm?.length
        SecurePreferences.instance.designatedPairingName
        DialogHelper.showDialog(act, act.getString(R.string.txt_reminder),
            act.getString(R.string.nondesignated_car_delete_alert),
            { v -> onDeleteConfirmed(entity, v) }, R.string.conform_yes_button_color, true)
    }

    /**
     * The view v is ignored; the entity captured when the dialog opened is what gets forwarded.
     */
    private fun onDeleteConfirmed(entity: VehicleParing, v: View) {
        onDelete.onData(entity)
    }

    /**
     * Listeners are attached once per holder in init, not on every bind. They find their entry
     * through the position tag that bind writes, so a recycled holder acts on its current row.
     */
    inner class VrmViewHolder(private val binding: DetailRowsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.rightPanel.setOnClickListener { v -> onCheckClick(this@DesignatedPairingAdapter, this, v) }
            binding.titleView.setOnClickListener { v -> onDeleteClick(this@DesignatedPairingAdapter, v) }
        }

        /**
         * Toggles isChecked on the entry and the leftPanel, then notifies a full data change,
         * which rebinds every visible row. The tag is cast to Int, so bind must have run on this
         * holder before any click.
         */
        private fun onCheckClick(adapter: DesignatedPairingAdapter, holder: VrmViewHolder, v: View) {
            val idx = v.tag as Int
            val entity = adapter.items[idx]
            if (entity.isChecked) {
                entity.isChecked = false
                holder.hideCheck()
            } else {
                entity.isChecked = true
                holder.showCheck()
            }
            adapter.notifyDataSetChanged()
        }

        /**
         * Looks up the entry through the titleView tag and hands it to the adapter's confirmation
         * dialog.
         */
        private fun onDeleteClick(adapter: DesignatedPairingAdapter, v: View) {
            ClickTracker.preventDoubleClick(v)
            val idx = v.tag as Int
            val entity = adapter.items[idx]
            adapter.showDeleteConfirmation(entity)
        }

        /**
         * In this row the checked state appears as leftPanel visibility; GONE also removes the
         * panel from layout.
         */
        private fun hideCheck() {
            binding.leftPanel.visibility = View.GONE
        }

        private fun showCheck() {
            binding.leftPanel.visibility = View.VISIBLE
        }

        /**
         * A missing vrm, vehicleClass or designatedOptions shows "--", while a missing
         * vehicleGroup shows a string resource. Both tags are set here because the click handlers
         * depend on them.
         */
        fun bind(item: VehicleParing, position: Int) {
            binding.rightPanel.tag = position
            binding.titleView.tag = position
            binding.noteView.text = if (!item.vrm.isNullOrEmpty()) item.vrm else "--"
            binding.dateView.text = if (!item.vehicleClass.isNullOrEmpty()) item.vehicleClass else "--"
            binding.priceView.text = if (!item.designatedOptions.isNullOrEmpty()) item.designatedOptions else "--"
            binding.statusView.text = if (!item.vehicleGroup.isNullOrEmpty()) item.vehicleGroup else act.getString(
                R.string.not_allow_prompt_btn_text
            )
            // The check box and leftPanel both follow isChecked, so a reused holder does not keep
            // the previous entry's state.
            binding.agreeCheckBox.isChecked = item.isChecked
            // The delete control and divider are visible only for UNPAIRED entries, so only those
            // rows can start a deletion.
            if (item.viewType == PairingType.UNPAIRED) {
                binding.dividerView.visibility = View.VISIBLE
                binding.titleView.visibility = View.VISIBLE
            } else {
                binding.dividerView.visibility = View.GONE
                binding.titleView.visibility = View.GONE
            }
            if (item.isChecked) {
                showCheck()
            } else {
                hideCheck()
            }
        }
    }

    /**
     * In history rows, isChecked expands or collapses rowLayout; there is no check box.
     */
    inner class HistoryViewHolder(private val binding: ItemDriverCheckInHistoryBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.constraintRoot.setOnClickListener { v -> onCheckClick(this@DesignatedPairingAdapter, this, v) }
        }

        /**
         * Only this holder's views change here; no notify call follows the toggle.
         */
        private fun onCheckClick(adapter: DesignatedPairingAdapter, holder: HistoryViewHolder, v: View) {
            val idx = v.tag as Int
            val entity = adapter.items[idx]
            entity.isChecked = !entity.isChecked
            if (entity.isChecked) {
                holder.showCheck()
            } else {
                holder.hideCheck()
            }
        }

        private fun hideCheck() {
            binding.rowLayout.visibility = View.GONE
        }

        private fun showCheck() {
            binding.rowLayout.visibility = View.VISIBLE
        }

        /**
         * rowLayout is hidden first and shown again only if the entry is checked, so a reused
         * holder starts collapsed.
         */
        fun bind(item: VehicleParing, position: Int) {
            binding.constraintRoot.tag = position
            binding.labelB.text = item.vrm
            binding.subtitleView.text = item.pairingDate
            binding.labelA.text = item.unpairDate
            binding.rowLayout.visibility = View.GONE
            // Entries with status "Reject" hide both date labels; any other status shows them.
            if (item.status == "Reject") {
                binding.subtitleView.visibility = View.GONE
                binding.labelA.visibility = View.GONE
            } else {
                binding.subtitleView.visibility = View.VISIBLE
                binding.labelA.visibility = View.VISIBLE
            }
            if (item.isChecked) {
                showCheck()
            } else {
                hideCheck()
            }
        }
    }

    /**
     * Row for entries without a VRM. Besides check and delete, it has a details link that forwards
     * the entry to onViewGroupClick.
     */
    inner class EmptyVrmViewHolder(private val binding: ItemDesignatedParingDetailVehicleGroupBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.cardContainer.setOnClickListener { v -> onCheckClick(this@DesignatedPairingAdapter, this, v) }
            binding.labelTitle.setOnClickListener { v -> onDeleteClick(this@DesignatedPairingAdapter, v) }
            binding.labelSubtitle.setOnClickListener { v -> onDetailsClick(this@DesignatedPairingAdapter, v) }
        }

        /**
         * Each tap keeps the entry, the check box and contentLayout in step, without notifying the
         * adapter.
         */
        private fun onCheckClick(adapter: DesignatedPairingAdapter, holder: EmptyVrmViewHolder, v: View) {
            val idx = v.tag as Int
            val entity = adapter.items[idx]
            entity.isChecked = !entity.isChecked
            holder.binding.checkBox.isChecked = entity.isChecked
            if (entity.isChecked) {
                holder.showCheck()
            } else {
                holder.hideCheck()
            }
        }

        private fun onDeleteClick(adapter: DesignatedPairingAdapter, v: View) {
            ClickTracker.preventDoubleClick(v)
            val idx = v.tag as Int
            val entity = adapter.items[idx]
            adapter.showDeleteConfirmation(entity)
        }

        /**
         * Reads the labelSubtitle tag set in bind and passes the matching entry to the caller's
         * onViewGroupClick.
         */
        private fun onDetailsClick(adapter: DesignatedPairingAdapter, v: View) {
            ClickTracker.preventDoubleClick(v)
            val idx = v.tag as Int
            val entity = adapter.items[idx]
            adapter.onViewGroupClick.onData(entity)
        }

        private fun hideCheck() {
            binding.contentLayout.visibility = View.GONE
        }

        private fun showCheck() {
            binding.contentLayout.visibility = View.VISIBLE
        }

        /**
         * Each listener resolves its entry through its own view's tag, so bind tags every
         * clickable view and also the check box.
         */
        fun bind(item: VehicleParing, position: Int) {
            binding.labelSubtitle.tag = position
            binding.labelDetail.text = if (!item.designatedOptions.isNullOrEmpty()) item.designatedOptions else "--"
            binding.labelMeta.text = if (!item.vehicleGroup.isNullOrEmpty()) item.vehicleGroup else act.getString(
                R.string.not_allow_prompt_btn_text
            )
            // contentLayout is hidden before the isChecked test below, so a reused holder starts
            // collapsed.
            binding.contentLayout.visibility = View.GONE
            binding.checkBox.isChecked = item.isChecked
            binding.checkBox.tag = position
            binding.cardContainer.tag = position
            binding.labelTitle.tag = position
            // As in the VRM row, the delete label only shows for UNPAIRED entries, so only those
            // rows can reach showDeleteConfirmation.
            if (item.viewType == PairingType.UNPAIRED) {
                binding.divider.visibility = View.VISIBLE
                binding.labelTitle.visibility = View.VISIBLE
            } else {
                binding.divider.visibility = View.GONE
                binding.labelTitle.visibility = View.GONE
            }
            if (item.isChecked) {
                showCheck()
            } else {
                hideCheck()
            }
        }
    }
}
