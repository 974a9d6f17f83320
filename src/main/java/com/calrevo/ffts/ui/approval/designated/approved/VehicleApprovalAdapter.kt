/*
 * Lists designated vehicle approval requests with a ListAdapter whose diffing runs on its own
 * single background thread. Rows are created from one layout and filled by
 * VehicleViewHolder.bind(), which picks a message from the requester code and the status. A click
 * resolves the tapped item from the holder's current adapter position and passes it to the
 * listener.
 */
package com.calrevo.ffts.ui.approval.designated.approved

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.calrevo.ffts.R
import com.calrevo.ffts.model.remote.account.approval.designated.DesignatedVehicleRequestAccountApprovalAllItem
import com.veldevex.core.activity.BaseActivity
import databinding.VehicleRequestItemBinding
import app.log.Logger
import ui.OnItemClickListener
import java.util.Locale
import java.util.concurrent.Executors

class VehicleApprovalAdapter(private val activity: BaseActivity, private val listener: OnItemClickListener<DesignatedVehicleRequestAccountApprovalAllItem>?) :
    ListAdapter<DesignatedVehicleRequestAccountApprovalAllItem, RecyclerView.ViewHolder>(
        AsyncDifferConfig.Builder(DIFF_CALLBACK).setBackgroundThreadExecutor(Executors.newSingleThreadExecutor()).build()
    ) {

    companion object {
        /**
         * Both checks use full equality, so an item with any changed field is treated as a
         * different item. It is animated as a removal plus an insertion rather than as an in-place
         * update.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<DesignatedVehicleRequestAccountApprovalAllItem>() {
            override fun areItemsTheSame(
                oldItem: DesignatedVehicleRequestAccountApprovalAllItem,
                newItem: DesignatedVehicleRequestAccountApprovalAllItem
            ): Boolean = oldItem == newItem

            override fun areContentsTheSame(
                oldItem: DesignatedVehicleRequestAccountApprovalAllItem,
                newItem: DesignatedVehicleRequestAccountApprovalAllItem
            ): Boolean = oldItem == newItem
        }
    }

    private var items: List<Any> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = VehicleRequestItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VehicleViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Binding is skipped for null items and for holders of another type.
        if (item != null && holder is VehicleViewHolder) {
            holder.bind(position, item)
        }
    }

    inner class VehicleViewHolder(private val binding: VehicleRequestItemBinding) :
        RecyclerView.ViewHolder(
            binding.root
        ) {

        init {
            itemView.setOnClickListener {
                // The index comes from the holder's current adapter position.
                val position = adapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                val item = getItem(position)
                listener?.onItemClick(it, item!!)
            }
        }

        @SuppressLint("SetTextI18n")
        fun bind(position: Int, item: DesignatedVehicleRequestAccountApprovalAllItem) {
            val title = item.driver_ac_name + "/ " + item.driver_ac_no
            binding.titleText.text = title

            // Logs each bound row's requester code and lowered status.
            Logger.root.info("jordan, item.requestBy.toString(): " + item.request_by)
            Logger.root.info("item.status?.lowercase(): " + item.status?.lowercase())

            // Default case: the generic message with the icon shown. The two checks below replace
            // it only for pending requests.
            var message: String = activity.getString(R.string.designated_others)
            binding.iconImage.visibility = View.VISIBLE
            // Formatting request_by through a template lets an Int 2 and a String "2" both match.
            // Status is lowered with Locale.ROOT, so "PENDING" and "Pending" both match too.
            if ("${item.request_by}" == "2" && (item.status?.lowercase(Locale.ROOT) == "pending")) {
                message = activity.getString(R.string.designated_vehicle_request_approval)
                binding.iconImage.visibility = View.GONE
            }
            // Example: request_by 1 with status "Pending" shows the car-requested message followed
            // by the vrm, and the icon stays visible. A null vrm is printed as null.
            if ("${item.request_by}" == "1" && (item.status?.lowercase(Locale.ROOT) == "pending")) {
                message = activity.getString(R.string.designated_car_requested) + ": " + item.vrm?.toString()
            }
            binding.bodyText.text = message
        }
    }
}
