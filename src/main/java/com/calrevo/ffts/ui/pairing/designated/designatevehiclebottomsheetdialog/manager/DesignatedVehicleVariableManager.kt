/*
 * Keeps the designated-vehicle dialog's saved choices: pairing method, selected group, selected
 * vehicles and approval option. It persists the whole object as a Serializable value in shared
 * preferences under one fixed key. load reads that value back and falls back to the defaults, VRM
 * and permanent approval, when nothing is stored. updateSavedAddMethod changes the method and
 * writes it at once. equals and hashCode compare all four fields, so two loaded copies with the
 * same choices are equal.
 */
package com.calrevo.ffts.ui.pairing.designated.designatevehiclebottomsheetdialog.manager

import android.content.Context
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.model.constant.DesignatedVehicleOptions
import com.calrevo.ffts.model.constant.DesignatedVehicleOptionsEnum
import com.calrevo.ffts.model.local.vehiclemanage.VehicleGroup
import com.calrevo.ffts.ui.pairing.designated.AssignVehicleManager.PairingMethod
import com.veldevex.core.model.locale.sharedpref.SharedPref
import java.io.Serializable

class DesignatedVehicleVariableManager(
    savedAddMethod: PairingMethod? = PairingMethod.VRM,
    savedSelectedGroup: VehicleGroup? = null,
    savedSelectedVehicle: ArrayList<Any>? = arrayListOf(),
    savedSelectedApprovalOptions: DesignatedVehicleOptions? = DesignatedVehicleOptions(
        DesignatedVehicleOptionsEnum.PermanentApproval
    )
) : Serializable {
    var savedAddMethod: PairingMethod? = savedAddMethod
        private set

    private var savedSelectedGroup: VehicleGroup? = savedSelectedGroup
    private var savedSelectedVehicle: ArrayList<Any>? = savedSelectedVehicle

    private var savedSelectedApprovalOptions: DesignatedVehicleOptions? = savedSelectedApprovalOptions

    /**
     * Does nothing when the application instance is null, so a change made then is kept only in
     * memory.
     */
    fun save() {
        MainApplication.application?.let { context ->
            SharedPref.getInstance(context).setSerializableValue("DesignatedVehicleVariableManager", this)
        }

    }

    companion object {
        private fun createDefault(): DesignatedVehicleVariableManager {
            return DesignatedVehicleVariableManager()
        }

        /**
         * A null context gives null. A missing stored value gives a new default instance, which is
         * not written until save is called.
         */
        fun load(context: Context?): DesignatedVehicleVariableManager? {
            if (context == null)
                return null
            else
                return SharedPref.getInstance(context).getSerializableValue(
                    "DesignatedVehicleVariableManager",
                    null,
                    DesignatedVehicleVariableManager::class.java
                ) ?: createDefault()
        }
    }

    /**
     * This is the only way to change a field after construction, and it persists the whole object
     * on every call.
     */
    fun updateSavedAddMethod(savedAddMethod: PairingMethod?) {
        this.savedAddMethod = savedAddMethod
        save()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DesignatedVehicleVariableManager) return false

        if (savedAddMethod != other.savedAddMethod) return false
        if (savedSelectedGroup != other.savedSelectedGroup) return false
        if (savedSelectedVehicle != other.savedSelectedVehicle) return false
        if (savedSelectedApprovalOptions != other.savedSelectedApprovalOptions) return false

        return true
    }

    /**
     * Combines the four field hashes with the usual 31 multiplier and counts a null field as 0,
     * matching the fields compared in equals.
     */
    override fun hashCode(): Int {
        var result = savedAddMethod?.hashCode() ?: 0
        result = 31 * result + (savedSelectedGroup?.hashCode() ?: 0)
        result = 31 * result + (savedSelectedVehicle?.hashCode() ?: 0)
        result = 31 * result + (savedSelectedApprovalOptions?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DesignatedVehicleVariableManager(savedAddMethod=$savedAddMethod, savedSelectedGroup=$savedSelectedGroup, savedSelectedVehicle=$savedSelectedVehicle, savedSelectedApprovalOptions=$savedSelectedApprovalOptions)"
    }


}
