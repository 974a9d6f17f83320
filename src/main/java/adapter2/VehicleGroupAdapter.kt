/*
 * Shows VehicleGroupFilter rows in a RecyclerView, each with a checkbox. The checked state lives
 * on the items themselves, so it survives view recycling. addList installs the list. bind writes
 * each row's position into the card and checkbox tags, and the click handlers read that tag back
 * to find and flip the item, then report the new state to the optional listener. clearSelection,
 * getCheckedCount and getCheckedItems reset or read that same per-item flag.
 */
package adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.CardBinding
import app.log.Logger
import com.calrevo.ffts.model.local.vehiclemanage.VehicleGroupFilter
import com.calrevo.ffts.payment.model.constant.ItemMode
import ui.ClickTracker
import ui.OnItemCheckListener

class VehicleGroupAdapter(private val listener: OnItemCheckListener<VehicleGroupFilter>?) : RecyclerView.Adapter<VehicleGroupAdapter.VehicleGroupViewHolder>()
{
    var itemMode: ItemMode = ItemMode.Normal
    private var items: MutableList<VehicleGroupFilter> = mutableListOf()

    fun clearSelection() {
        items.forEach { it.isChecked = false }
        notifyDataSetChanged()
    }

    fun getCheckedCount(): Int {
        return items.filter { it.isChecked }.size
    }

    fun getCheckedItems(): List<VehicleGroupFilter> {
        return items.filter { it.isChecked }
    }

    inner class VehicleGroupViewHolder(private val binding: CardBinding): RecyclerView.ViewHolder(binding.root) {

        init {
            binding.cardView.setOnClickListener { onRowClick(it) }
            binding.checkBox.setOnClickListener { onCheckBoxClick(it) }
        }

        private fun onRowClick(v: View) {
            ClickTracker.preventDoubleClick(v)
            // The position comes from the tag set in bind, not from the holder, so it is only
            // valid once bind has run for this holder.
            val position = v.tag as Int
            val item = items[position]
            // Tapping the card does not change the box by itself, so both the view and the item
            // are flipped here.
            binding.checkBox.isChecked = !binding.checkBox.isChecked
            items[position].isChecked = !items[position].isChecked
            listener?.onItemChecked(item, binding.checkBox.isChecked)
        }

        private fun onCheckBoxClick(v: View) {
            ClickTracker.preventDoubleClick(v)
            val position = v.tag as Int
            val item = items[position]
            items[position].isChecked = !items[position].isChecked
            listener?.onItemChecked(item, binding.checkBox.isChecked)
        }

        fun bind(item: VehicleGroupFilter, position: Int) {
            // The click handlers read the item position from these tags.
            binding.cardView.tag = position
            binding.checkBox.tag = position
            // State is taken from the item so that a recycled view does not keep the previous
            // row's tick.
            binding.checkBox.isChecked = items[position].isChecked
            // A null or empty groupName shows as "-".
            binding.titleView.text = if(item.groupName.isNullOrEmpty()) "-" else item.groupName.toString()
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): VehicleGroupAdapter.VehicleGroupViewHolder {
        val binding = CardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VehicleGroupViewHolder(binding)
    }

    override fun onBindViewHolder(holder: VehicleGroupAdapter.VehicleGroupViewHolder, position: Int) {
        holder.bind(items[position], position)
    }

    fun addList(list: MutableList<VehicleGroupFilter>) {
        // The adapter keeps the caller's list itself, not a copy, and redraws every row.
        items = list
        notifyDataSetChanged()
        Logger.debug("addList(),count: $itemCount ${list}")
    }

}
