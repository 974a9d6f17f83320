/*
 * Request carrying demand_notice_id and ak, made Parcelable; writeToParcel and the CREATOR must
 * handle the two fields in the same order.
 */
package com.calrevo.ffts.model.remote.transaction

import android.os.Parcel
import android.os.Parcelable

import com.calrevo.ffts.model.remote.BaseRequest

data class RetrieveDemandNoticeDetailReq constructor(
    val demand_notice_id: String = String(),
    val ak: String = String()
) : BaseRequest(), Parcelable {

    /**
     * Writes demand_notice_id first, then ak; createFromParcel reads by position, so swapping
     * these lines would swap the values when the object is rebuilt.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(demand_notice_id)
        parcel.writeString(ak)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RetrieveDemandNoticeDetailReq> {
        override fun createFromParcel(parcel: Parcel): RetrieveDemandNoticeDetailReq {
            // Reads back in write order; the !! throws NullPointerException if either string comes
            // back null.
            return RetrieveDemandNoticeDetailReq(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<RetrieveDemandNoticeDetailReq?> {
            return arrayOfNulls(size)
        }
    }
}
