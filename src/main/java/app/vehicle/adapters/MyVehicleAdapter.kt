/*
 * Shows MyVehicle rows in a RecyclerView under the layout chosen by itemMode. bind stores each
 * row's position in the tags of its tappable views. The click handlers read that tag back through
 * findVehicle, flip the vehicle's isExpended or isChecked flag, update the row's views directly
 * and report to selectListener. The flags live on MyVehicle objects shared with the caller, so the
 * caller sees every change.
 */
package app.vehicle.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.DialogOptionBinding
import app.log.Logger
import com.calrevo.ffts.model.local.vehiclemanage.MyVehicle
import com.calrevo.ffts.payment.model.constant.ItemMode
import com.veldevex.core.activity.BaseActivity
import ui.OnDeleteListener
import ui.OnItemCheckListener
import java.text.SimpleDateFormat
import java.util.Locale

class MyVehicleAdapter(
    private val act: BaseActivity,
    private val selectListener: OnItemCheckListener<MyVehicle>?,
    private val moreClickListener: OnDeleteListener<MyVehicle>?
) : RecyclerView.Adapter<MyVehicleAdapter.MyVehicleViewHolder>() {

    /**
     * Listeners are wired from this value when a holder is created, while bind applies its layout
     * from it each time. A change therefore alters the look of existing holders but not their
     * click handling.
     */
    var itemMode: ItemMode = ItemMode.Normal

    private val vehicles: ArrayList<MyVehicle> = ArrayList()

    private fun getVehicleAt(position: Int): MyVehicle? = vehicles.getOrNull(position)

    /**
     * Returns null when the tag is not an Int or the position is outside the list, so a click on a
     * view that was never bound does nothing.
     */
    private fun findVehicle(tagPosition: Any?): MyVehicle? =
        if (tagPosition is Int) getVehicleAt(tagPosition) else null

    /**
     * Copies the entries into the adapter's own list, so later adds or removals on dataList are
     * not seen, though the MyVehicle objects themselves are shared.
     */
    fun updateVehicles(dataList: ArrayList<MyVehicle>) {
        Logger.info(
            "updateDataList(), dataList.size: ${dataList.size}\n selectVehicleDataList: $dataList"
        )
        vehicles.clear()
        vehicles.addAll(dataList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = vehicles.size


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyVehicleViewHolder {
        val binding = DialogOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyVehicleViewHolder(binding, selectListener)


    }

    inner class MyVehicleViewHolder(
        private val binding: DialogOptionBinding,
        private val selectListener: OnItemCheckListener<MyVehicle>?
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Holders created in a mode other than Normal or Edit get no click listeners.
         */
        init {
            when (itemMode) {
                ItemMode.Normal -> {
                    binding.rightLayout.setOnClickListener { view ->
                        val vehicle = findVehicle(view.tag) ?: return@setOnClickListener
                        // Worked case: tapping a collapsed row (isExpended false) makes leftLayout
                        // visible, checks both checkboxes, turns the flag true and sends (vehicle,
                        // true) to the listener. A second tap reverses all of it.
                        if (vehicle.isExpended) {
                            binding.leftLayout.visibility = View.GONE
                            binding.secondCheckBox.isChecked = false
                        } else {
                            binding.leftLayout.visibility = View.VISIBLE
                            binding.secondCheckBox.isChecked = true
                        }
                        vehicle.isExpended = !vehicle.isExpended
                        binding.optionCheckBox.isChecked = vehicle.isExpended
                        selectListener?.onItemChecked(vehicle, binding.optionCheckBox.isChecked)
                        Logger.info("init(), NormalMode \n selectVehicleDataList: $vehicle")
                    }
                    // Hands the tapped view and its vehicle to moreClickListener and changes
                    // nothing itself.
                    binding.confirmButton.setOnClickListener { more ->
                        val vehicle = findVehicle(more.tag) ?: return@setOnClickListener
                        moreClickListener?.onDelete(more, vehicle)
                    }
                }

                ItemMode.Edit -> {
                    // Edit mode keeps leftLayout open and hides fourthLabel and eighthLabel, which
                    // bindDates fills with the two dates, plus thirdLabel and seventhLabel.
                    binding.leftLayout.visibility = View.VISIBLE
                    binding.thirdLabel.visibility = View.GONE
                    binding.fourthLabel.visibility = View.GONE
                    binding.seventhLabel.visibility = View.GONE
                    binding.eighthLabel.visibility = View.GONE
                    binding.rightLayout.setOnClickListener { view ->
                        val vehicle = findVehicle(view.tag) ?: return@setOnClickListener
                        // A row tap does not toggle anything; it clears the vehicle's tick and
                        // reports that.
                        vehicle.isChecked = false
                        binding.optionCheckBox.isChecked = vehicle.isChecked
                        selectListener?.onItemChecked(vehicle, binding.optionCheckBox.isChecked)
                    }
                    // The checkbox toggles itself before its click listener runs, so the listener
                    // below reads the new state.
                    binding.optionCheckBox.isClickable = true
                    binding.optionCheckBox.setOnClickListener { view ->
                        val vehicle = findVehicle(view.tag) ?: return@setOnClickListener
                        // The checkbox's own toggled state is stored in vehicle.isChecked and
                        // reported.
                        vehicle.isChecked = binding.optionCheckBox.isChecked
                        selectListener?.onItemChecked(vehicle, binding.optionCheckBox.isChecked)
                    }
                }
                else -> {}
            }
        }

        /**
         * Null and empty both become "--", so every text field shows something.
         */
        private fun orDash(value: String?) = if (value.isNullOrEmpty()) "--" else value

        /**
         * Called from bind for Edit and Remove modes. It shows the tick box and hides the expand
         * checkbox, the divider, the button bar and labels one, two, five and six.
         */
        private fun showNormalLayout() {
            binding.optionCheckBox.visibility = View.VISIBLE
            binding.secondCheckBox.visibility = View.GONE
            binding.firstLabel.visibility = View.GONE
            binding.secondLabel.visibility = View.GONE
            binding.fifthLabel.visibility = View.GONE
            binding.sixthLabel.visibility = View.GONE
            binding.dividerView.visibility = View.GONE
            binding.buttonBar.visibility = View.GONE
        }

        /**
         * Called from bind for Normal mode. It hides the tick box and the same four labels but
         * leaves secondCheckBox, the divider and the button bar as they were.
         */
        private fun applyEditLayout() {
            binding.optionCheckBox.visibility = View.GONE
            binding.firstLabel.visibility = View.GONE
            binding.secondLabel.visibility = View.GONE
            binding.fifthLabel.visibility = View.GONE
            binding.sixthLabel.visibility = View.GONE
        }

        private fun bindDates(item: MyVehicle) {
            val serverFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
            // A server value written as date, a literal T, then hours:minutes:seconds is shown as
            // date, slash, hours:minutes, with the seconds dropped.
            val displayFormat = SimpleDateFormat("yyyy-MM-dd/HH:mm", Locale.ENGLISH)

            // A null or unparsable date becomes an empty string instead of a Date. Formatting that
            // string then throws and the label shows "--", so any bad input ends as "--".
            val purchaseDate = try {
                serverFormat.parse(item.issue_date ?: "")
            } catch (e: Exception) {
                ""
            }
            val registrationDate = try {
                serverFormat.parse(item.asso_date ?: "")
            } catch (e: Exception) {
                ""
            }

            binding.fourthLabel.text = try {
                displayFormat.format(purchaseDate)
            } catch (e: Exception) {
                "--"
            }
            binding.eighthLabel.text = try {
                displayFormat.format(registrationDate)
            } catch (e: Exception) {
                "--"
            }
        }


        fun bind(item: MyVehicle, mainPosition: Int) {

            Logger.info("MyVehiclesActionMoveAdapter.ItemViewHolder.bind(), position: $mainPosition")
            // The first row is forced open and its isExpended set on every bind, so once rebound
            // it shows expanded even if a tap had collapsed it.
            if (mainPosition == 0) {
                binding.leftLayout.visibility = View.VISIBLE
                binding.secondCheckBox.isChecked = true
                item.isExpended = true
            }
            binding.rightLayout.tag = mainPosition
            binding.optionCheckBox.tag = mainPosition
            binding.confirmButton.tag = mainPosition

            binding.descriptionText.text = orDash(item.vrm)
            binding.titleText.text = orDash(item.vehicleClass)

            binding.secondLabel.text = orDash(item.groupName)

            binding.sixthLabel.text = if (item.status_display.isNullOrEmpty()) "--" else item.status_display

            binding.subtitleText.text = orDash(item.tagId)

            bindDates(item)

            // The status test ignores case: "pending" and "Pending" both put status_display in the
            // subtitle in place of the tag ID.
            if (item.status?.uppercase(Locale.ENGLISH) == "PENDING") {
                binding.subtitleText.text = orDash(item.status_display)
            } else {
                binding.subtitleText.text = orDash(item.tagId) // Otherwise, show tag ID
            }

            when (itemMode) {
                ItemMode.Normal -> {
                    Logger.info("bind(), Normal itemViewMode: $mainPosition ")
                    applyEditLayout()
                    binding.leftLayout.visibility = if (item.isExpended) View.VISIBLE else View.GONE
                    binding.secondCheckBox.isChecked = item.isExpended
                }
                ItemMode.Edit -> {
                    Logger.info("bind(), Edit itemViewMode: $mainPosition ")
                    showNormalLayout()
                    // Restores the tick from the vehicle, because a recycled holder may still show
                    // another row's state.
                    binding.optionCheckBox.isChecked = item.isChecked
                }
                ItemMode.Remove -> {
                    Logger.info("bind(), Edit itemViewMode: $mainPosition ")
                    showNormalLayout()
                }
                else -> {
                }
            }
        }

    }

    override fun onBindViewHolder(holder: MyVehicleViewHolder, position: Int) {
        holder.bind(vehicles[position], position)
    }
}
