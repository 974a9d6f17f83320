/*
 * Shows the list handed to setData as it is and keeps each row's check state on its item's
 * isChecked. bind reads that flag, taps write it, getCheckedItems filters on it, and selectAll or
 * unselectAll overwrite it before a full rebind.
 */
package adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.CheckItemBinding2
import com.calrevo.ffts.model.remote.pairing.PairingDriverListItem
import ui.OnItemCheckListener

/**
 * The designated account's paired drivers, one checkable row each (driver name and number, vehicle,
 * paired since); each check change is told to [checkListener].
 */
class PairedDriverAdapter(
    private val activity: Activity,
    private val checkListener: OnItemCheckListener<PairingDriverListItem>,
) : RecyclerView.Adapter<PairedDriverAdapter.Holder>() {
    private var items: ArrayList<PairingDriverListItem> = ArrayList()

    fun setData(list: ArrayList<PairingDriverListItem>) {
        // The list is kept, not copied, and nothing is notified here, so the rows change only on
        // the next refresh.
        items = list
    }

    /**
     * Returns a new list of the checked items in list order; it is empty when none is checked.
     */
    fun getCheckedItems(): ArrayList<PairingDriverListItem> = ArrayList(items.filter { it.isChecked })

    fun selectAll() = check(true)

    fun unselectAll() = check(false)

    private fun check(checked: Boolean) {
        items.forEach { it.isChecked = checked }
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(CheckItemBinding2.inflate(LayoutInflater.from(activity), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) = holder.bind(items[position])

    inner class Holder(private val binding: CheckItemBinding2) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: PairingDriverListItem) {
            // A recycled row still carries the listener for its previous item. Clearing it first
            // stops the next line from changing that item or telling checkListener.
            binding.checkBox.setOnCheckedChangeListener(null)
            binding.checkBox.isChecked = item.isChecked
            // A null name or number shows as empty, so when both are null the text is "/ ".
            binding.titleText.text = "${item.driver_acct_name ?: ""}/ ${item.driver_acct_no ?: ""}"
            binding.subtitleText.text = item.vrm ?: ""
            binding.labelText.text = item.start_eff_datetime ?: ""
            binding.divider.visibility = View.GONE
            binding.valueText.text = item.veh_pairing_status_display ?: ""
            binding.checkBox.setOnCheckedChangeListener { _, checked ->
                item.isChecked = checked
                checkListener.onItemChecked(item, checked)
            }
        }
    }
}
