/*
 * Holds the my-vehicle screen's filter state and the last vehicle association response as one
 * Serializable object, stored in shared preferences under the key "MyVehicleVariableConfig". load
 * reads it back or builds an all-default instance. Each update method sets one field and then
 * writes the whole object through saveConfig, so callers need no separate save step. equals,
 * hashCode and toString are written by hand over the same three fields.
 */
package com.calrevo.ffts.ui.myvehicle

import android.content.Context
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.model.remote.vehicle.VehicleAssociationRequestResp
import com.veldevex.core.model.locale.sharedpref.SharedPref
import com.calrevo.ffts.model.local.vehiclemanage.VehicleGroupFilter
import java.io.Serializable

class MyVehicleVariable(var isFiltered: Boolean = false, // 儲存篩選狀態
                        var filterGroupList: List<VehicleGroupFilter> = ArrayList(),
                        var vehicleAssociationRequestResp: VehicleAssociationRequestResp? = null,
) : Serializable {
    companion object {

        /**
         * Returns null only when ctx is null. When nothing is stored, the lookup gets the null
         * default and a fresh default instance is returned instead, so a caller with a context
         * gets a non-null object.
         */
        fun load(ctx: Context?): MyVehicleVariable? {
            ctx ?: return null

            return SharedPref.getInstance(ctx)
                    .getSerializableValue("MyVehicleVariableConfig",
                            null,
                            MyVehicleVariable::class.java
                    ) ?: createDefault()
        }

        private fun createDefault(): MyVehicleVariable = MyVehicleVariable()
    }

    /**
     * If MainApplication.application is null, this returns quietly and the in-memory change is
     * not persisted.
     */
    fun saveConfig() {
        val ctx = MainApplication.application ?: return

        SharedPref.getInstance(ctx)
                .setSerializableValue("MyVehicleVariableConfig", this)
    }

    /**
     * Removes the stored entry but leaves this in-memory object unchanged, so the next load
     * returns defaults. Like saveConfig, it does nothing when MainApplication.application is null.
     */
    fun clearConfig() {
        val ctx = MainApplication.application ?: return

        SharedPref.getInstance(ctx).removeValue("MyVehicleVariableConfig")
    }
    /**
     * Each update writes the whole object, not just the changed field. Any earlier unsaved change
     * to the other fields is therefore persisted too.
     */
    fun updateFiltered(isFiltered: Boolean) {
        this.isFiltered = isFiltered
        saveConfig()
    }

    fun updateFilterGroupList(filterGroupList: List<VehicleGroupFilter>) {
        this.filterGroupList = filterGroupList
        saveConfig()
    }

    fun updateVehicleResp(vehicleAssociationRequestResp: VehicleAssociationRequestResp?) {
        this.vehicleAssociationRequestResp = vehicleAssociationRequestResp
        saveConfig()
    }

    override fun toString(): String {
        return "MyVehicleVariable(" +
                "isFiltered=$isFiltered, " +
                "filterGroupList=$filterGroupList, " +
                "vehicleAssociationRequestResp=$vehicleAssociationRequestResp" +
                ')'
    }

    /**
     * Combines the same three fields that equals compares, using a multiplier of 31, so equal
     * objects hash equally; a null response contributes 0.
     */
    override fun hashCode(): Int {
        var result = isFiltered.hashCode()
        result = 31 * result + filterGroupList.hashCode()
        result = 31 * result + (vehicleAssociationRequestResp?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is MyVehicleVariable)
            return false
        if (isFiltered != other.isFiltered)
            return false
        if (filterGroupList != other.filterGroupList)
            return false
        if (vehicleAssociationRequestResp != other.vehicleAssociationRequestResp)
            return false
        return true
    }

}
