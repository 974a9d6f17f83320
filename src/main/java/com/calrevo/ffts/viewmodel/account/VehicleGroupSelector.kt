/*
 * Manages a multi-select of vehicle groups for a form. It keeps VehicleGroupData entries with
 * selection flags and shows the selected names, joined, in binding.footerView. Call
 * updateDataByServerData first, because selectFirstGroup and updateSelectionByRecord only act on
 * entries already in the list. bindListeners makes the footer open a bottom sheet, and the list
 * the sheet returns replaces the current one and refreshes the footer.
 */
package com.calrevo.ffts.viewmodel.account

import app.binding.FormBinding2
import callback.DataCallback
import com.calrevo.ffts.model.remote.vehicle.GroupListItem
import com.calrevo.ffts.ui.account.AccountSelectBottomSheet
import com.calrevo.ffts.ui.account.VehicleGroupAdapter
import com.calrevo.ffts.ui.account.VehicleGroupData
import com.veldevex.core.activity.BaseActivity
import app.log.Logger
import ui.ClickTracker

class VehicleGroupSelector(
    private val act: BaseActivity,
    private val binding: FormBinding2
) {

    var vehicleGroupDataList:ArrayList<VehicleGroupData> = ArrayList()

    /**
     * Joins the names of the selected groups in list order with ", ". For example, with A, B and C
     * where A and C are selected, the result is "A, C". A null group name is written as the text
     * "null".
     */
    val concatVehicleGroupString:String get() {
        val s = StringBuffer()
        vehicleGroupDataList.forEach { vehicleGroupData ->
            if (vehicleGroupData.isSelected) {
                if (s.isEmpty()) {
                    s.append(vehicleGroupData.group?.vehicle_group)
                }
                else {
                    s.append((", ${vehicleGroupData.group?.vehicle_group}"))
                }
            }
        }
        Logger.debug("getConcatVehicleGroupString(), $s")
        return s.toString()
    }

    /**
     * Ids follow list order, and selected entries whose group or id is null are skipped.
     */
    val selectedVehicleGroupIds get() = ArrayList<String>().apply {
        for(i in vehicleGroupDataList.indices) {
            val vehicleGroupData = vehicleGroupDataList[i]
            if (vehicleGroupData.isSelected) {
                vehicleGroupData.group?.let {
                    it.vehicle_group_id?.let { vgId ->
                        this.add(vgId)
                    }
                }
            }
        }
    }

    /**
     * Only marks the first entry; other entries keep whatever selection they already had.
     */
    fun selectFirstGroup() {
        if(vehicleGroupDataList.isEmpty())
            return
        vehicleGroupDataList[0].isSelected = true
        binding.footerView.text = concatVehicleGroupString
    }

    fun updateDataByServerData(dataList:List<GroupListItem>) {
        Logger.debug("updateDataByServerData(), dataList.size: ${dataList.size}")
        // Earlier entries are discarded together with their selection state. The footer is not
        // refreshed here.
        vehicleGroupDataList.clear()
        dataList.forEach { group ->
            vehicleGroupDataList.add(VehicleGroupData(group))
        }
    }

    fun updateSelectionByRecord(dataList:Array<String>) {
        Logger.debug("updateSelectionByRecord(), spinnerDataList.size: ${vehicleGroupDataList.size}, dataList.size:${dataList.size}")
        vehicleGroupDataList.forEach { vgData ->
            vgData.isSelected = (dataList.find {
                // Each record id is trimmed before comparison, so " 12" matches group id "12". An
                // entry whose id appears in no record is deselected.
                vgData.group?.vehicle_group_id == it.trim().toString()
            } != null )
        }
        binding.footerView.text = concatVehicleGroupString
    }

    fun bindListeners() {
        binding.footerView.setOnClickListener { view ->
            ClickTracker.preventDoubleClick(view)
            showVehicleGroupDialog()
        }
    }

    private fun showVehicleGroupDialog() {
        AccountSelectBottomSheet(
            act,
            VehicleGroupAdapter(
                act,
                arrayListOf<VehicleGroupData>().apply {
                    this.addAll(vehicleGroupDataList)
                }
            ),
            object : DataCallback<List<VehicleGroupData>> {
                override fun onData(data: List<VehicleGroupData>) {
                    // Copies the returned entries into a new ArrayList that replaces the field,
                    // then shows their names.
                    vehicleGroupDataList = ArrayList(data)
                    binding.footerView.text = concatVehicleGroupString
                }
            }
        ).show()
    }

}
