/*
 * Shows vehicles with a checkbox each and records the chosen ones by setting isChecked on the
 * items themselves. The checkbox state listener writes that flag into items at the position stored
 * in the checkbox tag. A click adjusts selectedCount, rebinds every row and notifies the
 * FilterChangedListener. checkedItems is rebuilt from the flags on each read, separately from
 * selectedCount.
 */
package app.vehicle.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.DetailItemBinding
import callback.FilterChangedListener
import com.calrevo.ffts.model.local.vehiclemanage.MyVehicle
import com.google.android.material.checkbox.MaterialCheckBox

class VehicleCheckAdapter(private val onSelectedItemChange: FilterChangedListener) :
    RecyclerView.Adapter<VehicleCheckAdapter.VehicleCheckHolder>() {

    private var items = ArrayList<MyVehicle>()
    /**
     * Changed only by clicks, one up or down at a time; setItems leaves it unchanged.
     */
    var selectedCount = 0
        private set

    val checkedItems: ArrayList<MyVehicle>
        get() {
            val selectedItems = items.filter { it.isChecked }
            return ArrayList(selectedItems)
        }

    inner class VehicleCheckHolder(private val binding: DetailItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.checkBox.addOnCheckedStateChangedListener { checkBox, state ->
                binding.checkBox.isChecked = state == MaterialCheckBox.STATE_CHECKED
                val position = checkBox.tag as Int
                items[position].isChecked = state == MaterialCheckBox.STATE_CHECKED
            }
        }

        fun bind(item: MyVehicle, position: Int) {
            binding.labelOne.text = item.vehicleClass ?: "--"
            binding.labelTwo.text = item.groupName ?: "--"
            binding.labelThree.text = item.tagId ?: "--"
            binding.labelFour.text = item.status_display
            binding.labelFive.text = item.vrm

            // The tag must be set before isChecked, because setting isChecked can fire the state
            // listener, which reads the tag to find the item.
            binding.checkBox.tag = position
            binding.checkBox.isChecked = item.isChecked
            binding.checkBox.setOnClickListener {
                onItemClick(this@VehicleCheckAdapter, binding, it)
            }
        }

        private fun onItemClick(adapter: VehicleCheckAdapter, binding: DetailItemBinding, view: View) {
            // The checkbox toggles before its click listener runs, so isChecked here is the new
            // state: a tick adds one and an untick subtracts one.
            adapter.selectedCount += if (binding.checkBox.isChecked) 1 else -1
            adapter.notifyDataSetChanged()

            adapter.onSelectedItemChange.onFilterChanged()
        }
    }

    fun bindItem(holder: VehicleCheckHolder, position: Int) {
        val item: MyVehicle = items[position]
        holder.bind(item, position)
    }

    override fun onBindViewHolder(holder: VehicleCheckHolder, position: Int) {
        bindItem(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VehicleCheckHolder {
        val binding = DetailItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VehicleCheckHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setItems(data: ArrayList<MyVehicle>) {
        // The list is kept by reference, so isChecked flags are written into the caller's objects.
        items = data
        notifyDataSetChanged()
    }
}
