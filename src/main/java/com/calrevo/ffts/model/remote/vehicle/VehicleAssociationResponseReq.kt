/*
 * Request body that carries a reference id and a yes/no answer, made Parcelable by hand.
 * writeToParcel writes the string and then the flag as an int. Creator must read them back in that
 * same order, so any new field has to be added in both places.
 */
package com.calrevo.ffts.model.remote.vehicle

import android.os.Parcel
import android.os.Parcelable
import com.calrevo.ffts.model.remote.BaseRequest

data class VehicleAssociationResponseReq(
    val ref_id: String = "",
    val response: Boolean = false
) : BaseRequest(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ref_id)
        parcel.writeInt(if (response) 1 else 0) // Boolean 存为 Int
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<VehicleAssociationResponseReq> {
        override fun createFromParcel(parcel: Parcel): VehicleAssociationResponseReq {
            return VehicleAssociationResponseReq(
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<VehicleAssociationResponseReq?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VehicleAssociationResponseReq> = Creator()
    }
}
