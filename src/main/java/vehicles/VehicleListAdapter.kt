/*
 * Adapts a list of MyVehicle records to RecyclerView rows and narrows them by a text filter on
 * vrm. updateVehicles stores the full list, but rows come from a separate visible list that only
 * the filter's publish step replaces, so a filter pass must run before new data appears. Click
 * handlers read the bound position from view tags and look the item up in the visible list. The
 * right area toggles the item's expanded flag and reports it to expandListener, and the confirm
 * button hands the item to the delete listener.
 */
package vehicles

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import app.binding.DialogOptionBinding
import com.calrevo.ffts.model.local.vehiclemanage.MyVehicle
import com.veldevex.core.activity.BaseActivity
import callback.FilterChangedListener
import app.log.Logger
import ui.OnDeleteListener
import ui.OnItemCheckListener
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal class VehicleListAdapter(
    private val act: BaseActivity,
    private val itemClickListener: OnDeleteListener<MyVehicle>?,
    private val expandListener: OnItemCheckListener<MyVehicle>?,
    private val onFilterChangedListener: FilterChangedListener
) : RecyclerView.Adapter<VehicleListAdapter.VehicleViewHolder>(), Filterable {
    /**
     * allVehicles is the source for filtering, while visibleVehicles backs getItemCount and every
     * position lookup.
     */
    private var allVehicles: List<MyVehicle> = mutableListOf()
    private var visibleVehicles: List<MyVehicle> = mutableListOf()

    fun updateVehicles(list: List<MyVehicle>) {
        Logger.debug("updateDataList(), selectedTransactionData found")
        allVehicles = list
        // The item count comes from visibleVehicles, so this notify shows no new rows until a
        // filter pass publishes.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = visibleVehicles.size

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Android runs this on a worker thread and publishResults on the main thread, so
             * allVehicles is read off the main thread.
             */
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                // Words are ORed: a vehicle is kept if any word occurs in its vrm, ignoring case,
                // and a null vrm always matches. An empty query splits to one empty word, which
                // indexOf finds at 0, so every vehicle is kept. Example: "ab 12" keeps "XAB9",
                // "K12" and "AB123", the last only once.
                val queryWords = charSequence.toString().trim().split(" ")
                val shownVehicles: List<MyVehicle>
                if (queryWords.isEmpty()) {
                    shownVehicles = allVehicles
                } else {
                    val filteredList = mutableListOf<MyVehicle>()
                    queryWords.forEach {
                        Logger.debug("********* start, queryWord: $it")
                        allVehicles.forEach { item ->
                            val indexOfVRM = item.vrm?.indexOf(string = it, ignoreCase = true)
                            Logger.debug("indexOfVRM: $indexOfVRM")
                            if (indexOfVRM == null || indexOfVRM != -1) {
                                // Deduplication by vehicleId keeps the first match, so results are
                                // grouped by the first word each vehicle matched, in source order.
                                if (filteredList.find { it.vehicleId == item.vehicleId } == null) {
                                    filteredList.add(item)
                                }
                            }
                        }
                    }
                    shownVehicles = filteredList
                }
                val filterResults = FilterResults()
                filterResults.values = shownVehicles
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                visibleVehicles = try {
                    // Only an ArrayList result is shown, and any other value, including null,
                    // leaves the list empty. mutableListOf in the filtered branch yields an
                    // ArrayList on the JVM.
                    if (filterResults.values is ArrayList<*>) {
                        filterResults.values as ArrayList<MyVehicle>
                    } else {
                        ArrayList()
                    }
                } catch (e: Exception) {
                    ArrayList()
                }

                Logger.debug("publishResults(), size: " + visibleVehicles.size)
                notifyDataSetChanged()
                onFilterChangedListener.onFilterChanged()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VehicleViewHolder {
        val binding = DialogOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VehicleViewHolder(binding, expandListener)
    }

    override fun onBindViewHolder(holder: VehicleViewHolder, position: Int) {
        holder.bind(visibleVehicles[position], position, itemClickListener)
    }

    inner class VehicleViewHolder(
        private val binding: DialogOptionBinding,
        private val listener: OnItemCheckListener<MyVehicle>?
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The listeners are set once per holder and read the position from the tag at click time,
         * because the holder is rebound to other positions.
         */
        init {
            binding.rightLayout.setOnClickListener { view ->
                val index = view.tag as Int
                val item = visibleVehicles[index]
                // For view types other than 2, setting secondCheckBox also fires the change
                // listener from bind, which sets leftLayout to the same visibility.
                if (item.isExpended) {
                    binding.leftLayout.visibility = View.GONE
                    binding.secondCheckBox.isChecked = false
                } else {
                    binding.leftLayout.visibility = View.VISIBLE
                    binding.secondCheckBox.isChecked = true
                }
                // The flag is flipped after the views change, and optionCheckBox mirrors the new
                // value before it is reported.
                item.isExpended = !item.isExpended
                binding.optionCheckBox.isChecked = item.isExpended
                listener?.onItemChecked(item, binding.optionCheckBox.isChecked)
            }
            binding.confirmButton.setOnClickListener { view ->
                val index = view.tag as Int
                val item = visibleVehicles.getOrNull(index)
                if (item != null) itemClickListener?.onDelete(view, item)
            }
        }

        fun bind(item: MyVehicle, position: Int, listener: OnDeleteListener<MyVehicle>?) {
            binding.rightLayout.tag = position
            binding.confirmButton.tag = position

            var vrm = item.vrm ?: "--"
            // The suffix is added only when status is not ACTIVE (case-insensitive) and vrm,
            // status and status_display are all non-empty. Example: vrm "AB12", status "blocked",
            // status_display "Blocked" gives "AB12 (Blocked)".
            if (item.status
                    ?.uppercase(Locale.ENGLISH) != "ACTIVE" && !item.vrm.isNullOrEmpty() && !item.status.isNullOrEmpty() && !item.status_display.isNullOrEmpty()
            ) {
                vrm += if (item.status_display.isNullOrEmpty()) "" else " (" + item.status_display + ")"
            }


            binding.descriptionText.text = vrm
            binding.titleText.text = item.vehicleClass ?: "--"
            binding.sixthLabel.text = if (!item.status_display.isNullOrEmpty()) {
                item.status_display
            } else if (!item.status.isNullOrEmpty()) {
                item.status
            } else {
                "--"
            }

            binding.secondLabel.text = item.groupName ?: "--"
            binding.subtitleText.text = item.tagId?.ifEmpty { "--" } ?: "--"

            bindDates(item)

            when (item.viewType) {
                0 -> {
                    binding.buttonBar.visibility = View.VISIBLE
                    binding.optionCheckBox.visibility = View.GONE
                }
                1 -> {
                    binding.buttonBar.visibility = View.VISIBLE
                    binding.optionCheckBox.visibility = View.GONE
                }
                2 -> {
                    binding.buttonBar.visibility = View.GONE
                    binding.optionCheckBox.visibility = View.VISIBLE
                }
            }

            // This block repeats every visibility the when sets, so its values are the ones that
            // stay. viewType 2 keeps the left layout open with the option checkbox shown, and any
            // other value shows the button bar with a collapsible left layout.
            if (item.viewType == 2) {
                binding.buttonBar.visibility = View.GONE
                binding.secondCheckBox.visibility = View.GONE
                binding.optionCheckBox.visibility = View.VISIBLE
                binding.leftLayout.visibility = View.VISIBLE
                binding.dividerView.visibility = View.GONE

            } else {
                binding.buttonBar.visibility = View.VISIBLE
                binding.secondCheckBox.visibility = View.VISIBLE
                // Rebinding starts the row collapsed regardless of the item's isExpended flag,
                // which clears state left over from a recycled row.
                binding.secondCheckBox.isChecked = false
                binding.optionCheckBox.visibility = View.GONE
                binding.leftLayout.visibility = View.GONE
                binding.dividerView.visibility = View.VISIBLE

                binding.secondCheckBox.setOnCheckedChangeListener { _, checked ->
                    if (checked) {
                        binding.leftLayout.visibility = View.VISIBLE
                    } else {
                        binding.leftLayout.visibility = View.GONE
                    }
                }
            }
        }

        private fun bindDates(vehicle: MyVehicle) {
            // The conversion drops the seconds and replaces the T with a slash, and both formats
            // use the default time zone, so the clock time is not shifted. parse ignores trailing
            // text such as fractional seconds.
            val dateFormatSource = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
            val dateFormatTarget = SimpleDateFormat("yyyy-MM-dd/HH:mm", Locale.ENGLISH)

            var crateDate: Date? = null
            var updateDate: Date? = null

            try {
                // A null date becomes an empty string, which parse rejects with an exception that
                // is caught here, leaving the date null.
                crateDate = dateFormatSource.parse(vehicle.issue_date ?: "")
            } catch (ex: Exception) {
            }

            try {
                updateDate = dateFormatSource.parse(vehicle.asso_date ?: "")
            } catch (ex: Exception) {
            }

            // Dates that could not be parsed or formatted stay as "--"
            var formattedCreateDate = "--"
            var formattedUpdateDate = "--"

            try {
                // Formatting a null date throws, which leaves the "--" default in place.
                formattedCreateDate = dateFormatTarget.format(crateDate)
            } catch (ex: Exception) {
            }

            binding.fourthLabel.text = formattedCreateDate

            try {
                formattedUpdateDate = dateFormatTarget.format(updateDate)
            } catch (ex: Exception) {
            }

            binding.eighthLabel.text = formattedUpdateDate
        }
    }
}
