/*
 * Carries the filters for a demand notice list request, and makes that request Parcelable so it
 * can be passed between Android components. writeToParcel writes the seven strings in constructor
 * order, and CREATOR reads them back in that same order. Any field that is added, removed or
 * reordered must change in both places.
 */
package com.calrevo.ffts.model.remote.transaction

import android.os.Parcel
import android.os.Parcelable
import com.calrevo.ffts.model.remote.BaseRequest

data class RetrieveDemandNoticeListReq(
        val demand_notice_status: String = "",
        val vehicle_no: String = "",
        val demand_notice_period_start_date: String = "",
        val demand_notice_period_end_date: String = "",
        val toll_domain: String = "",
        val vehicle_group: String = "",
        val ak: String = ""): BaseRequest(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(demand_notice_status)
        parcel.writeString(vehicle_no)
        parcel.writeString(demand_notice_period_start_date)
        parcel.writeString(demand_notice_period_end_date)
        parcel.writeString(toll_domain)
        parcel.writeString(vehicle_group)
        parcel.writeString(ak)
    }

    /**
     * Returns 0 because only plain strings are written, with no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RetrieveDemandNoticeListReq> {
        /**
         * Each readString result goes through !!, so a parcel with a null or missing string in any
         * slot throws.
         */
        override fun createFromParcel(parcel: Parcel): RetrieveDemandNoticeListReq {
            return RetrieveDemandNoticeListReq(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<RetrieveDemandNoticeListReq?> {
            return arrayOfNulls(size)
        }
    }
}
