/*
 * Models one remote vehicle record and converts it into a local MyVehicle; constructor fields
 * carry the remote data, while body fields carry screen state.
 */
package com.calrevo.ffts.model.remote.account

import com.calrevo.ffts.model.local.vehiclemanage.MyVehicle
import com.calrevo.ffts.model.remote.vehicle.VehicleClassLisItem

data  class RetrieveVehicleItem(
    var disabled: Boolean?,
    var make: String?,
    var model: String?,
    var remark: String?,
    var status: String?,
    var status_display: String?,
    var tag_id: String?,
    var vehicle_class: String?,
    var vehicle_group: String?,
    var vehicle_group_id: Long?,
    var vehicle_id: Int?,
    var vrm: String?,
    var issue_date: String?,
    var asso_date: String?,
    var has_rvo_outstanding  : Boolean=false

    ) {

    /**
     * These body properties are left out of the generated equals and hashCode.
     */
    var isPending: Boolean? = null
    var isChecked: Boolean = false
    var vehicleClassData : VehicleClassLisItem?=null

    /**
     * Takes the class from the argument rather than vehicle_class and turns a null isPending into
     * false; make, model, remark, disabled and vehicle_group_id are not carried over.
     */
    fun translateToMyVehicleObject(vehicleClass: String?): MyVehicle {
        return MyVehicle(
            0,
            vehicle_id,
            status,
            status_display,
            vehicleClass,
            vrm,
            tag_id,
            isPending?:false,
            groupName = vehicle_group,
            issue_date = issue_date,
            asso_date  = asso_date,
            hasRvoOutstanding = has_rvo_outstanding
        )




    }




}
