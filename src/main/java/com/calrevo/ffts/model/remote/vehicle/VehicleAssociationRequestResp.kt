/*
 * Response to a vehicle association request that can also be written to and rebuilt from an
 * Android Parcel. writeToParcel and CREATOR.createFromParcel must handle ref_id and then
 * pending_list in that same order.
 */
package com.calrevo.ffts.model.remote.vehicle

import android.os.Parcel
import android.os.Parcelable

import com.calrevo.ffts.model.remote.BaseResponse

data class VehicleAssociationRequestResp(
        val ref_id:String?,
        val pending_list:String?
):BaseResponse(), Parcelable {

    /**
     * The write order here fixes the read order, so the two methods must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ref_id)
        parcel.writeString(pending_list)
    }

    /**
     * Zero flags no file descriptors among the written values.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VehicleAssociationRequestResp> {
        /**
         * Reads back the two strings in written order; either may be null.
         */
        override fun createFromParcel(parcel: Parcel): VehicleAssociationRequestResp {
            return VehicleAssociationRequestResp(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<VehicleAssociationRequestResp?> {
            return arrayOfNulls(size)
        }
    }

}
