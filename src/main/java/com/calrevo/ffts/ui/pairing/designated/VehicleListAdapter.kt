package com.calrevo.ffts.ui.pairing.designated

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.calrevo.ffts.model.local.vehiclemanage.MyVehicle
import app.binding.DialogOptionBinding
import app.log.Logger
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.Executors

/**
 * RecyclerView adapter for displaying vehicles.
 * Displays vehicle information with expandable/collapsible details.
 */
class VehicleListAdapter :
    ListAdapter<MyVehicle, VehicleListAdapter.VehicleViewHolder>(
        AsyncDifferConfig.Builder(diffCallback).setBackgroundThreadExecutor(Executors.newSingleThreadExecutor()).build()
    ) {

    /**
     * ListAdapter diffs on the single background executor and applies the result later. Submitting
     * the same list instance again is ignored, so changed content needs a new list.
     */
    fun addList(selectVehicleDataList: List<MyVehicle>) {
        Logger.root.info("addList(), \n selectVehicleDataList: $selectVehicleDataList")
        submitList(selectVehicleDataList)
    }
    /**
     * Creates a new ViewHolder.
     * @param parent ViewGroup
     * @param viewType Int
     * @return VehicleViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VehicleViewHolder {
        val binding = DialogOptionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return VehicleViewHolder(binding)
    }

    /**
     * Bind data with ViewHolder.
     * @param holder VehicleViewHolder
     * @param position Int
     */
    override fun onBindViewHolder(holder: VehicleViewHolder, position: Int) {
        // getOrNull means a stale or out-of-range position binds nothing instead of throwing.
        val item = getVehicleAtPosition(position)
        if (item != null) {
            holder.bind(item, position)
        }
    }

    /**
     * ViewHolder for displaying individual vehicle items in the RecyclerView.
     * Handles the binding of vehicle data to UI views and manages user interactions.
     *
     * @property binding ViewBinding for the vehicle item layout
     */
    inner class VehicleViewHolder(private val binding: DialogOptionBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Initializes the ViewHolder with click listeners and hides unnecessary views.
         */
        init {
            // The click handler finds its item through the holder's current adapter position.
            binding.rightLayout.setOnClickListener { view ->
                onItemClick(this@VehicleListAdapter, this, view)
            }
            // These views are hidden once per holder, and bind never shows them, so recycled
            // holders keep them hidden.
            binding.dividerView.visibility = View.GONE
            binding.optionCheckBox.visibility = View.GONE
            binding.buttonBar.visibility = View.GONE
            binding.firstLabel.visibility = View.GONE
            binding.secondLabel.visibility = View.GONE
        }

        /**
         * Handles click events on vehicle items.
         * Toggles the expansion state to show/hide vehicle details.
         *
         * @param holder The ViewHolder that was clicked
         * @param view The view that was clicked
         */
        private fun onItemClick(adapter: VehicleListAdapter, holder: VehicleViewHolder, view: View) {
            // A holder without a position (NO_POSITION) finds no item, and the click is ignored.
            val vehicle = adapter.getVehicleFromTag(holder.adapterPosition) ?: return

            // Expanded state lives on the MyVehicle item. The views are switched to the state the
            // item is about to take, then the flag is flipped.
            if (vehicle.isExpended) {
                holder.binding.leftLayout.visibility = View.GONE
                holder.binding.secondCheckBox.isChecked = false
            } else {
                holder.binding.leftLayout.visibility = View.VISIBLE
                holder.binding.secondCheckBox.isChecked = true
            }
            vehicle.isExpended = !vehicle.isExpended
        }

        /**
         * Gets the vehicle object at the holder's adapter position.
         * Handles an Int position.
         *
         * @param tag The adapter position (expected to be Int)
         * @return The vehicle object at the specified position, or null if not found
         */
        private fun VehicleListAdapter.getVehicleFromTag(tag: Any?): MyVehicle? {
            // Only an Int tag resolves to an item; any other tag yields null and the click does
            // nothing.
            return when (tag) {
                is Int -> getVehicleAtPosition(tag)
                else -> null
            }
        }
        /**
         * Null and empty strings both display as "--".
         */
        private fun valueOrDash(value: String?): String =
            if (value.isNullOrEmpty()) "--" else value

        /**
         * Binds vehicle data to the ViewHolder views.
         *
         * @param vehicle The MyVehicle object containing vehicle information to display
         */
        fun bind(vehicle: MyVehicle, position: Int) {
            // Automatically expand the first item (position 0) by default
            if (position == 0) {
                // This runs on every bind of position 0, so the first item is expanded again
                // whenever it is rebound, even after the user collapsed it.
                binding.leftLayout.visibility = View.VISIBLE
                binding.secondCheckBox.isChecked = true
                vehicle.isExpended = true
            } else {
                binding.leftLayout.visibility = if (vehicle.isExpended) View.VISIBLE else View.GONE
                binding.secondCheckBox.isChecked = vehicle.isExpended
            }

            // Basic vehicle information
            binding.descriptionText.text = valueOrDash(vehicle.vrm)
            binding.titleText.text = valueOrDash(vehicle.vehicleClass)
            binding.sixthLabel.text = if (vehicle.status_display.isNullOrEmpty()) "--" else vehicle.status_display

            binding.subtitleText.text = valueOrDash(vehicle.tagId)
            bindDates(vehicle)
            // Upper-casing with Locale.ENGLISH makes "pending" match regardless of device locale.
            // A null status falls to the else branch and shows the tag id.
            when (vehicle.status?.uppercase(Locale.ENGLISH)) {
                "PENDING" -> {
                    binding.subtitleText.text = valueOrDash(vehicle.status_display)
                }

                else -> {
                    binding.subtitleText.text = valueOrDash(vehicle.tagId)
                }
            }
        }

        /**
         * Formats and binds the issue and association dates.
         */
        private fun bindDates(vehicle: MyVehicle) {
            // A missing date becomes "", which fails to parse and ends up shown as "--".
            val from = vehicle.issue_date ?: ""
            val to = vehicle.asso_date ?: ""

            // Both values are parsed with the ISO-like pattern and shown with seconds dropped and
            // "T" replaced by "/": a time of 14:30:00 is shown as "/14:30".
            val formatFrom =
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
            val formatTo =
                SimpleDateFormat("yyyy-MM-dd/HH:mm", Locale.ENGLISH)

            // An unparsable date stays a string, so formatting it fails and shows "--"
            val fromDate: Any = runCatching { formatFrom.parse(from) }.getOrElse { "" }
            val toDate: Any = runCatching { formatFrom.parse(to) }.getOrElse { "" }
            // SimpleDateFormat.format accepts only a Date or Number, so the "" fallback throws
            // here and is caught.
            binding.fourthLabel.text = runCatching { formatTo.format(fromDate) }.getOrElse { "--" }
            binding.eighthLabel.text = runCatching { formatTo.format(toDate) }.getOrElse { "--" }
        }

    }

    private fun getVehicleAtPosition(position: Int): MyVehicle? {
        return currentList.getOrNull(position)
    }

    companion object {
        /**
         * DiffUtil callback for efficient list updates.
         * Compares vehicles by vehicleId for identity and full object for content.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<MyVehicle>() {
            override fun areItemsTheSame(oldItem: MyVehicle, newItem: MyVehicle): Boolean {
                // Items are the same if they have the same vehicleId
                return oldItem.vehicleId == newItem.vehicleId

            }

            override fun areContentsTheSame(oldItem: MyVehicle, newItem: MyVehicle): Boolean {
                // Contents are the same if all fields are identical
                return oldItem == newItem
            }
        }
    }

}
