/*
 * Shows pairing history records, newest request first, where tapping a row expands or collapses
 * its details section. addList sorts the incoming records by req_datetime and passes the sorted
 * list to submitList, which diffs it against the current list on a single background thread before
 * updating rows. A row's expanded state is kept in its record's isChecked flag, not in the holder.
 * onItemClick flips that flag, and bind applies it again whenever a recycled holder shows the
 * record. Records with status "Rejected" show no start or end date views.
 */
package com.calrevo.ffts.ui.pairing.designated

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.calrevo.ffts.model.remote.pairing.PairingHistoryListItem
import app.binding.ItemDriverCheckInHistoryBinding
import app.log.Logger
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.Executors

/**
 * Each adapter instance creates its own single-thread executor for list diffing.
 */
class DriverCheckInHistoryAdapter :
    ListAdapter<PairingHistoryListItem, RecyclerView.ViewHolder>(
        AsyncDifferConfig
            .Builder(diffCallback)
            .setBackgroundThreadExecutor(Executors.newSingleThreadExecutor())
            .build()
    ) {

    /**
     * Creates a new ViewHolder.
     * @param parent ViewGroup
     * @param viewType Int
     * @return HistoryViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemDriverCheckInHistoryBinding.inflate(inflater, parent, false)
        return HistoryViewHolder(binding)
    }

    /**
     * Bind data with ViewHolder.
     * @param holder RecyclerView.ViewHolder
     * @param position Int
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HistoryViewHolder) {
            val item = getItem(position)
            holder.bind(item, position)
        }
    }

    inner class HistoryViewHolder(private val binding: ItemDriverCheckInHistoryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Initializes the ViewHolder with click listeners and hides unnecessary views.
         */
        init {
            // The listener is set once per holder and reads the position at click time, so it
            // still finds the right record after the holder is reused for another row.
            binding.constraintRoot.setOnClickListener { view ->
                onItemClick(this@DriverCheckInHistoryAdapter, this, view)
            }
            // bind never touches these five views, so they stay hidden for every record this
            // holder shows.
            binding.labelE.visibility = View.GONE
            binding.descriptionView.visibility = View.GONE
            binding.labelC.visibility = View.GONE
            binding.titleView.visibility = View.GONE
            binding.statusView.visibility = View.GONE
        }

        private fun onItemClick(adapter: DriverCheckInHistoryAdapter, holder: HistoryViewHolder, view: View) {
            // The holder's current adapter position is used rather than the position from the last bind.
            val position = holder.adapterPosition
            if (position == RecyclerView.NO_POSITION) return
            val vehicleData = adapter.getItem(position)
            // The flag is flipped on the record held in the list, so a later bind of that record
            // restores the same expanded or collapsed state.
            vehicleData.isChecked = !vehicleData.isChecked
            holder.binding.checkBox.isChecked = vehicleData.isChecked
            if (vehicleData.isChecked) holder.showDetails()
            else holder.hideDetails()
        }

        private fun hideDetails() {
            binding.rowLayout.visibility = View.GONE
        }

        private fun showDetails() {
            binding.rowLayout.visibility = View.VISIBLE
        }

        fun bind(vehicleData: PairingHistoryListItem, position: Int) {
            binding.labelB.text = vehicleData.vrm
            // The "T" between date and time becomes "/", so "yyyy-MM-ddTHH:mm:ss" displays as
            // "yyyy-MM-dd/HH:mm:ss". A null date leaves the text null.
            binding.subtitleView.text = vehicleData.start_eff_datetime?.replace("T", "/")
            binding.labelA.text = vehicleData.end_eff_datetime?.replace("T", "/")
            binding.rowLayout.visibility = View.GONE
            binding.checkBox.isChecked = vehicleData.isChecked
            // The match is exact and case-sensitive. Both branches set all four views, so a holder
            // reused after a rejected record gets its date views back.
            if (vehicleData.veh_pairing_status == "Rejected"){
                binding.labelD.visibility = View.GONE
                binding.subtitleView.visibility = View.GONE
                binding.labelF.visibility = View.GONE
                binding.labelA.visibility = View.GONE
            }else {
                binding.labelD.visibility = View.VISIBLE
                binding.subtitleView.visibility = View.VISIBLE
                binding.labelF.visibility = View.VISIBLE
                binding.labelA.visibility = View.VISIBLE
            }
            // rowLayout was hidden above and is shown again here only for checked records.
            if (vehicleData.isChecked) showDetails()
            else  hideDetails()
        }

    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<PairingHistoryListItem>() {
            override fun areItemsTheSame(
                oldItem: PairingHistoryListItem,
                newItem: PairingHistoryListItem
            ): Boolean {
                // Both checks use equals, so a record whose fields change is handled as a removal
                // plus an insertion, not as an in-place update.
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: PairingHistoryListItem,
                newItem: PairingHistoryListItem
            ): Boolean {
                return oldItem == newItem
            }

        }
    }

    fun addList(list: List<PairingHistoryListItem>) {
        Logger.root.info("addList().test, list.before sorting: $list")
        val sourceFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
        val sortedList = list.sortedWith { o1, o2 ->
            val d1 = try {
                // A null item or null req_datetime parses "", which throws. The error is logged
                // and the record is treated as having no date.
                sourceFormat.parse(o1?.req_datetime ?: "")
            } catch (ex: Exception) {
                Logger.root.error(ex)
                null
            }
            val d2 = try {
                sourceFormat.parse(o2?.req_datetime ?: "")
            } catch (ex: Exception) {
                Logger.root.error(ex)
                null
            }

            // compareTo: negative — dt1 时间早于 dt2
            //            positive — dt1 时间晚于 dt2
            //            zero — 时间相同
            if (d1 == null || d2 == null) (if (d1 == null && d2 == null) 0 else if (d1 == null) 1 else -1)
            else {
                // Example: if o1 was requested earlier than o2, compareTo is negative, the negated
                // result is positive, and o1 goes after o2. A record without a date gets 1 against
                // a dated one, so undated records sort last. Two undated records compare as 0 and
                // keep their input order, because sortedWith is stable.
                val dt1 = Calendar.getInstance().also { it.time = d1 }
                val dt2 = Calendar.getInstance().also { it.time = d2 }
                val result = dt1.compareTo(dt2)
                // 改成降序排列
                when {
                    result == 0 -> 0
                    else -> result * -1
                }

            }

        }
        Logger.root.info("addList().test, list.after sorting: $list")
        submitList(sortedList)
    }

}
