/*
 * Lists notification items for one selected delivery method, with a switch per item showing
 * whether that method is on and up to three short lines describing methods 1, 2 and 3. setData
 * must run before rows bind: it stores the selected method id and the method names, saves the ids
 * of items that use or may use that method to stored settings, and redraws. Each bind reads
 * missing phone and email from the view model's account config and builds the row's texts from the
 * item's enabled and configurable method ids. Switch changes go to one shared listener, which
 * reads the item from the switch's tag.
 */
package notification.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import app.binding.SettingsRowBinding2
import app.log.Logger
import app.ui.layout.LayoutConfig
import com.calrevo.ffts.R
import com.calrevo.ffts.model.remote.inbox.data.MethodDataDisplay
import com.calrevo.ffts.model.remote.inbox.data.NotificationSettingSharPre
import com.calrevo.ffts.model.remote.inbox.data.NotificationsEditSettingData
import com.calrevo.ffts.ui.setting.notification.NotificationPushEditViewModel
import com.veldevex.core.activity.BaseActivity

class NotificationPushEditAdapter(private val act: BaseActivity,
                                  private val viewModel: NotificationPushEditViewModel,
                                  private var onSwitchChangedListener: CompoundButton.OnCheckedChangeListener,
                                  private var navController: NavController
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Rows in display order; bind and isSelectedMethodForAll both read this list.
     */
    private var dataList: ArrayList<NotificationsEditSettingData> = arrayListOf()
    /**
     * Short method names; bind reads indices 0, 1 and 2, so at least three entries must be set
     * before any row binds.
     */
    private var methodDisplayList: ArrayList<MethodDataDisplay> = arrayListOf()

    /**
     * Method whose enabled state the switches show; it is 0 until setData runs.
     */
    private var selectedMethodId: Int? = 0

    /**
     * Cleared and rebuilt on every setData call.
     */
    private var selectedItemIds:ArrayList<Int> = arrayListOf()

    /**
     * A null config, null account data or a null or empty email all count as missing;
     * isPhoneMissing applies the same rule to the phone number.
     */
    private fun isEmailMissing() : Boolean {
        val configData = viewModel.accountDataConfig
        if (configData?.accountData?.email.isNullOrEmpty()) return true
        return false
    }

    private fun isPhoneMissing() : Boolean {
        val configData = viewModel.accountDataConfig
        if (configData?.accountData?.phone_number.isNullOrEmpty()) return true
        return false
    }

    /**
     * True only when each item lists the selected method as enabled; an item with null ids fails
     * the check, and an empty list gives true.
     */
    fun isSelectedMethodForAll() : Boolean {
        dataList.forEach {
           if (it.notify_method_ids?.contains(selectedMethodId) != true) {
               return false
           }
        }
        return true
    }

    /**
     * An item is collected when the selected method is enabled for it or only configurable. With
     * selectedId 2, items with enabled ids [2] or configurable ids [2,3] both add their id, while
     * an item listing 2 in neither does not. Items without an id are skipped. Saving happens only
     * when stored settings load, and a null displayList keeps the previous names.
     */
    fun setData(dataList: ArrayList<NotificationsEditSettingData>, displayList:ArrayList<MethodDataDisplay>?, selectedId: Int) {
        Logger.root.info("sam testing dataList: $dataList")
        selectedItemIds.clear()
        // Collects the items that use or may use the selected method
        dataList.forEach {
            if (it.notify_method_ids?.contains(selectedId) != true && it.configuable_method_ids?.contains(selectedId) == true) {
                it.notify_item_id?.let { id -> selectedItemIds.add(id) }
                return@forEach
            }
            if (it.notify_method_ids?.contains(selectedId) == true) {
                it.notify_item_id?.let { id -> selectedItemIds.add(id) }
            }
        }
        val notificationSettingSharPre = NotificationSettingSharPre.load(act)
        notificationSettingSharPre?.saveNotificationMethod(act, selectedItemIds)
        displayList?.let {
            this.methodDisplayList = it
        }
        this.selectedMethodId = selectedId
        this.dataList = dataList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = dataList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = dataList[position]
        // Recomputed on each bind so rows follow the current account config without another
        // setData call.
        val isPhoneMissing = isPhoneMissing()
        val isEmailMissing = isEmailMissing()
        (holder as PushEditViewHolder).bind(data, position, isPhoneMissing, isEmailMissing)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = SettingsRowBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
        return PushEditViewHolder(binding)
    }

    inner class PushEditViewHolder(private val binding: SettingsRowBinding2) : RecyclerView.ViewHolder(binding.root) {
        init {
            // Every holder shares one listener; bind tags the switch with its item so the listener
            // knows which row changed.
            binding.toggle.setOnCheckedChangeListener(onSwitchChangedListener)
            binding.closeButton.setOnClickListener {
                // Each row's close button navigates to the destination built by
                // LayoutConfig.createSpec().
                navController.navigate(LayoutConfig.createSpec())
            }
        }

        fun bind(data: NotificationsEditSettingData, position: Int, isPhoneMissing: Boolean, isEmailMissing: Boolean) {
            binding.toggle.setTag(data)
            binding.statusText.setText(data.notify_item_display)
            Logger.root.info("NotificationPushEditAdapter: ${data.notify_item_display}: ${data.notify_method_ids}, Configurable: ${data.configuable_method_ids}")
            val notifyMethodIds = data.notify_method_ids
            if (!notifyMethodIds.isNullOrEmpty()) {
                val ok = notifyMethodIds.contains(selectedMethodId)
                // The listener is detached while the check is set, so rebinding a recycled row
                // does not report a change the user never made. It is then restored; null or empty
                // enabled ids show the switch off.
                binding.toggle.setOnCheckedChangeListener(null)
                binding.toggle.setChecked(ok)
                binding.toggle.setOnCheckedChangeListener(onSwitchChangedListener)
            } else {
                binding.toggle.setOnCheckedChangeListener(null)
                binding.toggle.setChecked(false)
                binding.toggle.setOnCheckedChangeListener(onSwitchChangedListener)
            }
            var labelText = ""
            var hintText = ""
            var valueText = ""

            // Methods 1, 2 and 3 fill the label, hint and value slots in that order, and an
            // enabled method puts the push text in its slot.
            notifyMethodIds?.forEach {
                when (it) {
                    1 -> {
                        labelText = act.getString(R.string.push)
                    }
                    2 -> {
                        binding.hintText.visibility = View.VISIBLE
                        hintText = act.getString(R.string.push)
                    }
                    3 -> {
                        binding.valueText.visibility = View.VISIBLE
                        valueText = act.getString(R.string.push)
                    }
                }
            }

            // A method that is configurable but not enabled becomes not_set. For methods 2 and 3,
            // an enabled slot is replaced by missing when the phone or email is absent. Example:
            // enabled [1,3], configurable [2,3] and no email give label push, hint not_set and
            // value missing.
            data.configuable_method_ids?.forEach {
                when (it) {
                    1 -> {
                        if (labelText != act.getString(R.string.push)) {
                            labelText = act.getString(R.string.not_set)
                        }
                    }
                    2 -> {
                        if (hintText != act.getString(R.string.push)) {
                            binding.hintText.visibility = View.VISIBLE
                            hintText = act.getString(R.string.not_set)
                        } else {
                            if (isPhoneMissing) {
                                binding.hintText.visibility = View.VISIBLE
                                hintText = act.getString(R.string.missing)
                            }
                        }
                    }
                    3 -> {
                        if (valueText != act.getString(R.string.push)) {
                            binding.valueText.visibility = View.VISIBLE
                            valueText = act.getString(R.string.not_set)
                        } else {
                            if (isEmailMissing) {
                                binding.valueText.visibility = View.VISIBLE
                                valueText = act.getString(R.string.missing)
                            }
                        }
                    }
                }
            }

            if (data.configuable_method_ids != null) {
                if ((data.configuable_method_ids?.contains(2) != true && data.configuable_method_ids?.contains(3) != true)) {
                    binding.hintText.visibility = View.GONE
                    binding.valueText.visibility = View.GONE
                }
            }

            // Each line shows the slot's short method name, a colon and the slot text.
            val labelDisplay = methodDisplayList[0].notify_method_short+": "+labelText
            val hintDisplay = methodDisplayList[1].notify_method_short+": "+hintText
            val valueDisplay = methodDisplayList[2].notify_method_short+": "+valueText

            // Final visibility depends only on whether the slot text stayed empty, overriding the
            // visibility set in the loops above; a method that is neither enabled nor configurable
            // hides its line.
            if (labelText.isEmpty()) {
                binding.labelText.visibility = View.GONE
            } else {
                binding.labelText.visibility = View.VISIBLE
                binding.labelText.setText(labelDisplay)
            }
            if (hintText.isEmpty()) {
                binding.hintText.visibility = View.GONE
            } else {
                binding.hintText.visibility = View.VISIBLE
                binding.hintText.setText(hintDisplay)
            }
            if (valueText.isEmpty()) {
                binding.valueText.visibility = View.GONE
            } else {
                binding.valueText.visibility = View.VISIBLE
                binding.valueText.setText(valueDisplay)
            }
        }
    }

}
