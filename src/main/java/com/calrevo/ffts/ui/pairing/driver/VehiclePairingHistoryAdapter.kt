/*
 * Shows vehicle pairing history entries, newest request first. addList sorts the incoming items by
 * request timestamp and passes the result to submitList, and the ListAdapter diffs it against the
 * current list on a single background thread. Tapping a row flips the item's isChecked flag in
 * place and shows or hides rowLayout. Because bind reads the same flag, a row's expanded state
 * comes back whenever a recycled holder is bound again.
 */
package com.calrevo.ffts.ui.pairing.driver

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.calrevo.ffts.model.remote.pairing.PairingHistoryListItem

import app.binding.ItemPairingHistoryBinding

import app.log.Logger

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.Executors

class VehiclePairingHistoryAdapter :
    ListAdapter<PairingHistoryListItem, RecyclerView.ViewHolder>
        (AsyncDifferConfig.Builder(diffCallback)
            .setBackgroundThreadExecutor(Executors.newSingleThreadExecutor())
            .build()) {


    fun addList(list: List<PairingHistoryListItem>) {
        Logger.debug("addList().test, list.before sorting: $list")
        // The pattern has second precision and no time zone. The formatter is local to this call
        // and is used only by the comparator below, on the calling thread.
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
        // Newest request first; a date that can't be parsed compares as greater
        val sortedList = list.sortedWith { o1, o2 ->
            var sort: Int? = null
            var date1: Date? = null
            var date2: Date? = null

            try {
                // A null or unparseable timestamp is logged and leaves its date null, which sends
                // the pair to the null ordering below, after every parsed date.
                date1 = sdf.parse(o1?.req_datetime ?: "")
            } catch (e: Exception) {
                Logger.error(e)
            }
            try {
                date2 = sdf.parse(o2?.req_datetime ?: "")
            } catch (e: Exception) {
                Logger.error(e)
            }

            // When at least one date is missing, both missing gives 0, only date1 missing gives 1
            // so o1 goes after o2, and only date2 missing gives -1 so o2 goes after o1.
            if (date1 == null || date2 == null) {
                sort = if (date1 == null && date2 == null) 0 else if (date1 == null) 1 else -1
            } else {
                val cal1: Calendar = Calendar.getInstance()
                cal1.time = date1

                val cal2: Calendar = Calendar.getInstance()
                cal2.time = date2

                // Calendar.compareTo is negative, zero or positive by time, and negating it gives
                // newest first. For example, if o1 was requested earlier, a negative result
                // becomes positive and o1 is placed after o2.
                sort = cal1.compareTo(cal2)
                if (sort == 0)
                    sort = 0
                else
                    sort *= -1
            }
            // sortedWith is stable, so entries with equal timestamps, or with both timestamps
            // unparseable, keep their input order.
            sort
        }

        Logger.debug("addList().test, list.after sorting: $sortedList")
        // The adapter displays this sorted copy, not the list passed in, once the background diff
        // finishes.
        submitList(sortedList)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemPairingHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ViewHolder -> {
                val model = getItem(position)
                holder.bind(model, position)
            }
        }
    }

    inner class ViewHolder(private val binding: ItemPairingHistoryBinding)
        : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.constraintRoot.setOnClickListener {
                onCheckboxClick(it)
            }
        }

        private fun onCheckboxClick(view: View) {
            // The adapter position is read at click time, since a position kept from bind can be
            // stale after the list changes.
            val position = adapterPosition
            if (position == RecyclerView.NO_POSITION) return
            val model = getItem(position)
            // The flag is flipped on the list item itself rather than by submitting a new list, so
            // no diff runs, and bind reads the new value when the row is rebound.
            model.isChecked = !model.isChecked
            binding.checkBox.isChecked = model.isChecked
            if (model.isChecked) {
                showDetails()
            } else {
                hideDetails()
            }
        }

        private fun hideDetails() {
            binding.apply {
                rowLayout.visibility = View.GONE
                requestDateLabel.visibility = View.GONE
                descriptionView.visibility = View.GONE
                statusLabel.visibility = View.GONE
                titleView.visibility = View.GONE
                statusView.visibility = View.INVISIBLE
            }
        }

        /**
         * Differs from hideDetails only in making rowLayout visible; the labels, title,
         * description and status get the same visibility in both.
         */
        private fun showDetails() {
            binding.apply {
                rowLayout.visibility = View.VISIBLE
                requestDateLabel.visibility = View.GONE
                descriptionView.visibility = View.GONE
                statusLabel.visibility = View.GONE
                titleView.visibility = View.GONE
                statusView.visibility = View.INVISIBLE
            }
        }

        fun bind(model: PairingHistoryListItem, position: Int) {
            binding.apply {
                vrmText.text = model.vrm
                // The display status is preferred; when it is null or empty the raw status is
                // shown, with a null raw status becoming an empty string.
                titleView.text = if (model.veh_pairing_status_display.isNullOrEmpty()) {
                    model.veh_pairing_status.orEmpty()
                } else {
                    model.veh_pairing_status_display
                }
                statusView.text = model.veh_pairing_status
                descriptionView.text = model.req_datetime?.replace("T", "/")
                subtitleView.text = model.start_eff_datetime?.replace("T", "/")
                unpairDateText.text = model.end_eff_datetime?.replace("T", "/")
                // rowLayout starts hidden on each bind so a recycled holder does not keep an
                // earlier item's expanded state; the isChecked check below may show it again.
                rowLayout.visibility = View.GONE

                // The comparison is exact and case-sensitive: only a status equal to "Rejected"
                // hides the pairing and unpair date rows. Both branches set all four views, so a
                // recycled holder gets the right visibility either way.
                if (model.veh_pairing_status == "Rejected") {
                    pairingDateLabel.visibility = View.GONE
                    subtitleView.visibility = View.GONE
                    unpairDateLabel.visibility = View.GONE
                    unpairDateText.visibility = View.GONE
                } else {
                    pairingDateLabel.visibility = View.VISIBLE
                    subtitleView.visibility = View.VISIBLE
                    unpairDateLabel.visibility = View.VISIBLE
                    unpairDateText.visibility = View.VISIBLE
                }

                checkBox.isChecked = model.isChecked
                if (model.isChecked) {
                    showDetails()
                } else {
                    hideDetails()
                }
            }
        }
    }

    companion object {
        private class DiffCallback : DiffUtil.ItemCallback<PairingHistoryListItem>() {
            override fun areItemsTheSame(
                oldItem: PairingHistoryListItem, newItem: PairingHistoryListItem
            ): Boolean {
                // Items count as the same only when equals holds, so an item whose equals result
                // changes is treated as removed and re-inserted rather than updated.
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: PairingHistoryListItem,
                newItem: PairingHistoryListItem
            ): Boolean {
                return oldItem == newItem
            }
        }

        private val diffCallback = DiffCallback()
    }
}
