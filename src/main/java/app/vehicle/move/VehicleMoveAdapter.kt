/*
 * Shows vehicle items as rows of five text fields and a checkbox, keeping checked state on the
 * items' isChecked flags so getCheckedItems and getCheckedCount read the data list, not the views.
 * A row tap flips the checkbox, and the checkbox listener finds the item through the position
 * stored in the view tag, writes the state and calls the FilterChangedListener. bind sets both
 * tags before updating the checkbox because that update can fire the listener.
 */
package app.vehicle.move

import callback.FilterChangedListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.DetailItemBinding
import app.log.Logger
import app.ui.base.BaseFragment
import com.calrevo.ffts.model.remote.account.RetrieveVehicleItem
import ui.ClickTracker

class VehicleMoveAdapter(
    private val fragment: BaseFragment,
    private var dataList: ArrayList<RetrieveVehicleItem>,
    private val onCheckedChangeListener: FilterChangedListener
) : RecyclerView.Adapter<VehicleMoveAdapter.ItemViewHolder>() {

    fun getCheckedItems(): ArrayList<RetrieveVehicleItem> {
        // Copies the list, not the items, so later toggles still change the returned elements.
        return ArrayList(dataList.filter { it.isChecked })
    }

    fun getCheckedCount(): Int {
        return dataList.count { it.isChecked }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding =
            DetailItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        onBindItem(holder, position)
    }

    fun onBindItem(holder: ItemViewHolder, position: Int) {
        val info = dataList[position]
        holder.bind(info, position)
    }

    fun updateDataList(dataList: ArrayList<RetrieveVehicleItem>) {
        Logger.root.info("updateDataList(), dataList.size: ${dataList.size}\n selectVehicleDataList: $dataList")
        this.dataList = dataList
        // Rebinds every row, which also resets each row's position tags to match the new list.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = dataList.size

    /**
     * Yields null rather than throwing for an index outside the list, such as 5 with 3 items; a
     * tag that is not an Int also yields null, so the tap or toggle is dropped.
     */
    private fun getItemAt(position: Int): RetrieveVehicleItem? = dataList.getOrNull(position)

    /**
     * Resolves the vehicle item from a view's tag (position index).
     */
    private fun getItemByTag(tag: Any): RetrieveVehicleItem? =
        (tag as? Int)?.let { getItemAt(it) }

    inner class ItemViewHolder(private val binding: DetailItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.contentLayout.setOnClickListener { view ->
                ClickTracker.preventDoubleClick(view)
                getItemByTag(view.tag ?: return@setOnClickListener)?.let {
                    binding.checkBox.isChecked = !it.isChecked
                }
            }
            // Fires on every state change, including ones made by updateCheckBox during bind; any
            // state other than checked, such as indeterminate, stores false on the item.
            binding.checkBox.addOnCheckedStateChangedListener { buttonView, state ->
                Logger.root.info("onCheckedChangeListener(), buttonView.tag: ${buttonView.tag}, isChecked: $state")
                // state 1 is the checked state
                buttonView.tag?.let { getItemByTag(it) }?.isChecked = state == 1
                onCheckedChangeListener.onFilterChanged()
            }
        }

        private fun String?.valueOrDash(): String = if (this.isNullOrEmpty()) "--" else this

        private fun updateCheckBox(item: RetrieveVehicleItem) {
            with(binding.checkBox) {
                visibility = View.VISIBLE
                // Fires the checked-state listener only if the recycled view held the other state;
                // the listener then writes the same value back and calls onFilterChanged.
                isChecked = item.isChecked
            }
        }

        fun bind(item: RetrieveVehicleItem, position: Int) {
            Logger.root.info("MyVehiclesActionMoveAdapter.ItemViewHolder.bind(), position: $position")

            binding.contentLayout.tag = position
            binding.checkBox.tag = position

            binding.labelFive.text = item.vrm.valueOrDash()
            binding.labelOne.text = item.vehicle_class.valueOrDash()
            binding.labelThree.text = item.tag_id.valueOrDash()
            binding.labelTwo.text = item.vehicle_group.valueOrDash()
            binding.labelFour.text = item.status_display.takeIf { !it.isNullOrEmpty() } ?: "--"

            Logger.root.info("bind(), Edit itemViewMode: $position ")
            updateCheckBox(item)
        }
    }
}
