/*
 * Shows vehicle groups as checkable rows; tapping a row's divider view flips that item's
 * isSelected and its checkbox. The selection is stored on the items in dataList, which items()
 * returns, so code that reads items() later sees the current choices.
 */
package com.calrevo.ffts.ui.account

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.CheckableRowBinding
import app.recycler2.BaseListAdapter

class VehicleGroupAdapter(
    act: Activity,
    dataList: ArrayList<VehicleGroupData>
) : BaseListAdapter<VehicleGroupAdapter.VehicleGroupViewHolder>() {

    /**
     * The reference is read-only from outside, but the items in it are changed in place by taps.
     */
    var dataList: ArrayList<VehicleGroupData> = dataList
        private set

    private val inflater = LayoutInflater.from(act)

    override fun items(): List<VehicleGroupData> {
        return dataList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VehicleGroupViewHolder {
        val binding = CheckableRowBinding.inflate(inflater, parent, false)
        return VehicleGroupViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * The id equals the position, so it stays tied to an item only while the list order is
     * unchanged.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onBindViewHolder(holder: VehicleGroupViewHolder, position: Int) {
        holder.bind(dataList[position], position)
    }

    inner class VehicleGroupViewHolder(private val binding: CheckableRowBinding) :
        BaseListAdapter.BaseViewHolder(binding.root) {

        init {
            // Set once per holder; the row index comes from the tag that bind writes.
            binding.dividerView.setOnClickListener { toggleCheck(this@VehicleGroupAdapter, this, it) }
        }

        private fun toggleCheck(adapter: VehicleGroupAdapter, holder: VehicleGroupViewHolder, view: View) {
            val index = view.tag as Int
            val selected = !adapter.dataList[index].isSelected
            adapter.dataList[index].isSelected = selected
            // The checkbox is updated directly instead of notifying the adapter, so the row is not
            // rebound.
            holder.binding.checkBox.isChecked = selected
        }

        fun bind(data: VehicleGroupData, index: Int) {
            // A missing group shows a blank label.
            binding.labelText.text = data.group?.vehicle_group ?: ""
            binding.dividerView.tag = index
            binding.checkBox.isChecked = data.isSelected
        }
    }

}
