package com.calrevo.ffts.ui.approval.driver.version2

import android.content.Context
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.model.remote.account.approval.designated.DesignatedVehicleRequestAccountApprovalAllItem
import com.veldevex.core.model.locale.sharedpref.SharedPref
import java.io.Serializable

/**
 * The approval a screen hands to the next one (the designated account's chosen driver request),
 * stored as one serialized object under "DriverAccountApprovalVariableConfig"; each setter saves it.
 */
class DriverAccountApprovalVariable(
    var designatedVehicle: DesignatedVehicleRequestAccountApprovalAllItem? = null,
    var drawerMenuToDesignatedFlag: Boolean = false,
) : Serializable {
    companion object {
        private const val KEY = "DriverAccountApprovalVariableConfig"

        /** Null only when ctx is null; a new default when nothing is stored. */
        fun load(ctx: Context?): DriverAccountApprovalVariable? {
            ctx ?: return null
            return SharedPref.getInstance(ctx).getSerializableValue(KEY, null, DriverAccountApprovalVariable::class.java)
                ?: DriverAccountApprovalVariable()
        }
    }

    fun saveConfig() {
        val ctx = MainApplication.application ?: return
        SharedPref.getInstance(ctx).setSerializableValue(KEY, this)
    }

    fun setDesignatedVehicleItem(item: DesignatedVehicleRequestAccountApprovalAllItem?) {
        designatedVehicle = item
        saveConfig()
    }
}
