/*
 * Shows company vehicles that can be selected for pairing, each row with vehicle details, a
 * favourite icon and a checkmark area. setList hands the list to the ListAdapter, which diffs it
 * on a single background thread. Tapping bottomLayout flips the item's isChecked flag in place,
 * shows or hides topLayout, then reports the new state to checkedListener. Tapping badgeText
 * forwards the bound item and view to clickListener. bind restores the checkmark from isChecked,
 * so selection survives recycling.
 */
package com.calrevo.ffts.ui.pairing.driver.fragment

import ui.OnItemCheckListener
import ui.OnItemClickListener
import callback.DataCallback

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.binding.ContentBinding

import com.calrevo.ffts.model.local.paring.CompanyVehicleParing
import com.calrevo.ffts.model.local.paring.PairingType

import java.util.concurrent.Executors

/**
 * Either listener may be null; then badge taps do nothing and row taps only change the row's own
 * checked state.
 */
class CompanyVehicleParingAdapter constructor(
    private val clickListener: OnItemClickListener<CompanyVehicleParing>?,
    private val checkedListener: OnItemCheckListener<CompanyVehicleParing>?,
    private val extraListener: DataCallback<CompanyVehicleParing>? = null,
) : ListAdapter<CompanyVehicleParing, RecyclerView.ViewHolder>
    (
    AsyncDifferConfig.Builder(diffCallback).setBackgroundThreadExecutor(
        Executors.newSingleThreadExecutor()
    ).build()
) {

    fun setList(list: List<CompanyVehicleParing>) {
        submitList(list)
    }

    // Every row uses the same view type
    override fun getItemViewType(position: Int): Int {
        getItem(position).viewType
        PairingType.UNPAIRED
        return 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A null item ends the bind early, leaving the holder's previous content in place.
        val model: CompanyVehicleParing = (getItem(position) ?: return)
        when (holder) {
            is ViewHolder -> {
                holder.bind(model, position)
            }
        }
    }

    /**
     * viewType is not read, since every row is built from ContentBinding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ContentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = ViewHolder(
            binding,
            clickListener,
            checkedListener,
            extraListener
        )
        return holder
    }

    inner class ViewHolder(
        private val binding: ContentBinding,
        private val clickListener: OnItemClickListener<CompanyVehicleParing>?,
        private val checkedListener: OnItemCheckListener<CompanyVehicleParing>?,
        private val extraListener: DataCallback<CompanyVehicleParing>?
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.bottomLayout.setOnClickListener {
                onCheckboxClick(it)
            }
        }

        private fun onCheckboxClick(view: View) {
            // The position is the holder's current adapter position.
            val position = adapterPosition
            if (position == RecyclerView.NO_POSITION) return
            val model: CompanyVehicleParing = getItem(position)
            // The item is changed in place, so no diff runs; bind later reads this flag to restore
            // topLayout.
            model.isChecked = !model.isChecked
            if (model.isChecked) {
                showCheckmark()
            } else {
                hideCheckmark()
            }
            // The listener is called after the view is updated and receives the new checked value.
            checkedListener?.onItemChecked(model, model.isChecked)
        }

        private fun onItemClick(
            model: CompanyVehicleParing, view: View
        ) {
            clickListener?.onItemClick(view, model)
        }

        private fun hideCheckmark() {
            binding.topLayout.visibility = View.GONE
        }

        private fun showCheckmark() {
            binding.topLayout.visibility = View.VISIBLE
        }


        fun bind(model: CompanyVehicleParing, position: Int) {
            binding.apply {
                captionText.text = model.vrm
                detailText.text = model.vehicleClass
                subtitleText.text = model.designatedVehAcctName
                titleText.text = model.designatedOptions
                // checkBox is cleared on every bind, and selection is shown through topLayout
                // instead, which the isChecked branch below sets.
                checkBox.isChecked = false
                topLayout.visibility = View.GONE
                dividerView.visibility = View.VISIBLE
                badgeText.visibility = View.VISIBLE
                // The listener is replaced on each bind so it captures the model now bound to this
                // holder, not one from an earlier position.
                badgeText.setOnClickListener {
                    onItemClick(
                        model, it
                    )
                }

                // Both branches set the icon, so a recycled holder never keeps an earlier item's
                // favourite icon.
                if (model.isFavouritePairing) {
                    iconImage.visibility = View.VISIBLE
                } else {
                    iconImage.visibility = View.GONE
                }
                if (model.isChecked) {
                    showCheckmark()
                } else {
                    hideCheckmark()
                }
            }
        }
    }

    companion object {
        private class DiffCallback : DiffUtil.ItemCallback<CompanyVehicleParing>() {
            override fun areItemsTheSame(
                oldItem: CompanyVehicleParing, newItem: CompanyVehicleParing
            ): Boolean {
                // Items count as the same only when equals holds, so an item whose equals result
                // changes is treated as removed and re-inserted rather than updated.
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: CompanyVehicleParing, newItem: CompanyVehicleParing
            ): Boolean {
                return oldItem == newItem
            }
        }

        private val diffCallback = DiffCallback()
    }
}
