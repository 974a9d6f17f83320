/*
 * Shows vehicle classes as checkable rows in a RecyclerView and keeps each row's checked state on
 * the item itself. setData checks the classes whose IDs appear in the saved filter config, then
 * replaces the list. Tapping a row flips its item, updates the checkbox and reports the item to
 * the listener. The count, selection and select-all methods read or change those same objects, so
 * the list handed to setData is changed in place.
 */
package checklist

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemCheckableRowBinding
import com.calrevo.ffts.model.local.transaction.TransactionFilterConfig
import com.calrevo.ffts.model.remote.vehicle.VehicleClassLisItem
import ui.OnItemCheckListener

/** The vehicle classes as checkable rows; the classes of the saved filter start checked. */
class VehicleTypeAdapter(
    private val context: Context,
    private val listener: OnItemCheckListener<VehicleClassLisItem>,
) : RecyclerView.Adapter<VehicleTypeAdapter.Holder>() {
    private var items: List<VehicleClassLisItem> = emptyList()

    fun checkedCount(): Int = items.count { it.isChecked }

    fun checkedItems(): List<VehicleClassLisItem> = items.filter { it.isChecked }

    /**
     * Changes every item but does not call the listener, so callers must read checkedItems or
     * checkedCount afterwards to see the result.
     */
    fun setAllChecked(checked: Boolean) {
        items.forEach { it.isChecked = checked }
        notifyDataSetChanged()
    }

    fun setData(config: TransactionFilterConfig?, list: List<VehicleClassLisItem>) {
        // A null config or a null vehicleType gives an empty ID list, so every class starts
        // unchecked.
        val saved = config?.vehicleType.orEmpty().map { it.ti_veh_class_id }
        // Overwrites isChecked on the caller's objects. For example, with saved IDs [2, 5], an
        // item with ID 3 that was checked before ends up unchecked.
        list.forEach { it.isChecked = it.ti_veh_class_id in saved }
        items = list
        notifyDataSetChanged()
    }

    inner class Holder(private val binding: ItemCheckableRowBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.titleText.visibility = View.GONE
            // Set once per holder; the item is found through the position that bind stores in the
            // tag, so a recycled holder acts on the item it last showed.
            binding.divider.setOnClickListener {
                val item = items[it.tag as Int]
                item.isChecked = !item.isChecked
                binding.checkBox.isChecked = item.isChecked
                listener.onItemChecked(item, item.isChecked)
            }
        }

        fun bind(item: VehicleClassLisItem, position: Int) {
            binding.divider.tag = position
            binding.subtitleText.text = item.getVehicleClassName(context) ?: "-"
            binding.checkBox.isChecked = item.isChecked
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ItemCheckableRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) = holder.bind(items[position], position)
}
