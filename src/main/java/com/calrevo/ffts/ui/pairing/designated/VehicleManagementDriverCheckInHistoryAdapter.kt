/*
 * Shows pairing history records in a RecyclerView, newest request first. addList parses each
 * item's req_datetime, sorts the list, and passes it to ListAdapter, whose differ compares old and
 * new lists on a background thread. Each CheckInViewHolder shows the driver name and account
 * number and the effective start and end times, and hides the time fields for rejected records.
 * Tapping a row flips the item's isChecked flag and expands or collapses a container, and bind
 * reads the same flag, so a recycled row shows the right state.
 */
package com.calrevo.ffts.ui.pairing.designated

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemVehicleManagementDriverCheckInHistoryBinding
import app.log.Logger
import com.calrevo.ffts.model.remote.pairing.PairingHistoryListItem
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.Executors

/**
 * Each adapter instance creates its own single-thread executor, and the differ runs there.
 */
class VehicleManagementDriverCheckInHistoryAdapter : ListAdapter<PairingHistoryListItem, RecyclerView.ViewHolder>(
    AsyncDifferConfig.Builder(ItemDiffCallback)
        .setBackgroundThreadExecutor(Executors.newSingleThreadExecutor())
        .build()
) {
    /**
     * Both checks use ==. Any change in a field makes DiffUtil treat the row as removed and
     * reinserted, not updated in place.
     */
    private object ItemDiffCallback : DiffUtil.ItemCallback<PairingHistoryListItem>() {
        override fun areItemsTheSame(oldItem: PairingHistoryListItem, newItem: PairingHistoryListItem): Boolean {
            return isSameItem(oldItem, newItem)
        }

        override fun areContentsTheSame(oldItem: PairingHistoryListItem, newItem: PairingHistoryListItem): Boolean {
            return isSameContent(oldItem, newItem)
        }

        fun isSameItem(oldItem: PairingHistoryListItem, newItem: PairingHistoryListItem): Boolean {
            return oldItem == newItem
        }

        fun isSameContent(oldItem: PairingHistoryListItem, newItem: PairingHistoryListItem): Boolean {
            return oldItem == newItem
        }
    }

    fun addList(list: List<PairingHistoryListItem>) {
        Logger.root.info( "addList().test, list.before sorting: $list")

        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)

        // Newest request first
        var sortedList = list.sortedWith { t1, t2 ->
            val c1 = try {sdf.parse(t1?.req_datetime ?: "") } catch (ex: Exception) {Logger.root.error(ex); null}
            // A null req_datetime becomes an empty string, and parsing it throws. That exception,
            // and any unparseable value, is logged and gives null.
            val c2 = try {sdf.parse(t2?.req_datetime ?: "") } catch (ex: Exception) {Logger.root.error(ex); null}
            // Items without a parseable date sort after dated ones. Two undated items compare
            // equal, and sortedWith is stable, so they keep their input order.
            if(c1 == null || c2 == null) {
                if (c1 == null && c2 == null) 0 else if (c1 == null) 1 else -1
            } else {
                val rc = c1.compareTo(c2)
                if (rc == 0) {
                    0
                } else {
                    // Negating reverses the ascending order. If t1 is later, rc is 1, it becomes
                    // -1, and t1 is placed before t2.
                    rc * -1
                }
            }
        }

        Logger.root.info( "addList().test, list.after sorting: $list")

        // The differ runs asynchronously, so the rows change only after the diff finishes.
        submitList(sortedList)
    }

    /**
     * Inner so the click handler can call the adapter's getItem.
     */
    inner class CheckInViewHolder(private val binding: ItemVehicleManagementDriverCheckInHistoryBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.rootLayout.setOnClickListener { view ->
                val index = adapterPosition
                // The holder has no position while it is being removed or its update is pending,
                // so the tap is ignored.
                if (index == RecyclerView.NO_POSITION) return@setOnClickListener
                val item = getItem(index)
                // The state lives on the list item itself, and the views are updated directly with
                // no notify call.
                item.isChecked = !item.isChecked

                binding.checkBox.isChecked = item .isChecked

                if (item.isChecked) {
                    showCheckedViews()
                } else {
                    hideCheckedViews()
                }
            }

            // These views are hidden once when the holder is created. bind never shows them, so
            // they stay hidden for the holder's lifetime.
            binding.timeView.visibility = View.GONE
            binding.emailView.visibility = View.GONE
            binding.countryView.visibility = View.GONE
            binding.nameView.visibility = View.GONE
            binding.addressView.visibility = View.GONE
        }

        private fun hideCheckedViews() {
            binding.containerLayout.visibility = View.GONE
            binding.addressView.visibility = View.GONE
        }



        private fun showCheckedViews() {
            binding.containerLayout.visibility = View.VISIBLE
            binding.addressView.visibility = View.GONE
        }

        fun bind(listItem: PairingHistoryListItem, position: Int) {
            binding.zipView.text = listItem.vrm

            val driver_account_name = listItem.driver_account_name

            val account_no = listItem.account_no

            // Name "A" with an empty account gives "A". Both values null or empty give "-".
            val driver_account_nameAndaccount_no = when {
                !driver_account_name.isNullOrEmpty() && !account_no.isNullOrEmpty() ->{
                    "${driver_account_name} / ${account_no}"
                }
                !driver_account_name.isNullOrEmpty() ->{
                    "${driver_account_name}"
                }
                !account_no.isNullOrEmpty() ->{
                    "${account_no}"
                }
                else -> {
                    "-"
                }
            }

            binding.titleView.text = driver_account_nameAndaccount_no


            // Each "T" becomes "/", so the separator between date and time shows as a slash. A
            // null or empty value shows as "--".
            val start_eff_datetime = listItem.start_eff_datetime?.replace("T","/")
            binding.phoneView.text = if (start_eff_datetime.isNullOrEmpty()) {"--"} else {"${start_eff_datetime}"}


            val end_eff_datetime = listItem.end_eff_datetime?.replace("T","/")
            binding.cityView.text = if (end_eff_datetime.isNullOrEmpty()) {"--"} else {"${end_eff_datetime}"}

            // Collapsed first, then expanded again at the end if the item is checked.
            binding.containerLayout.visibility = View.GONE

            // The match is exact and case-sensitive. Any other status, including null, shows the
            // fields. Both branches set visibility because holders are reused.
            if(listItem.veh_pairing_status == "Rejected"){

                binding.dateView.visibility = View.GONE
                binding.phoneView.visibility = View.GONE
                binding.amountView.visibility = View.GONE

                binding.cityView.visibility = View.GONE

            } else {
                binding.dateView.visibility = View.VISIBLE
                binding.phoneView.visibility = View.VISIBLE
                binding.amountView.visibility = View.VISIBLE
                binding.cityView.visibility = View.VISIBLE
            }


            binding.checkBox.isChecked = listItem.isChecked

            if (listItem.isChecked) {
                showCheckedViews()
            } else {
                hideCheckedViews()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckInViewHolder {
        val binding = ItemVehicleManagementDriverCheckInHistoryBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return CheckInViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only creates this holder type, so the check always passes here.
        if (holder is CheckInViewHolder) {
            holder.bind(getItem(position), position)
        }
    }
}
