package com.calrevo.ffts.model.remote.account.rvo

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

/**
 * A round trip through a Parcel loses all data, so the copy has every property null.
 */
class VirtualAccountData() : Serializable, Parcelable {
    var account_id: String? = null
    var create_date: String? = null
    var inactive_date: String? = null
    var account_status: String? = null
    var vrm: String? = null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Only a marker value is parcelled; the properties are not written.
        out.writeInt(1)
    }

    class Creator : Parcelable.Creator<VirtualAccountData> {
        override fun createFromParcel(parcel: Parcel): VirtualAccountData {
            // Consumes the marker int written by writeToParcel.
            parcel.readInt()
            return VirtualAccountData()
        }

        override fun newArray(size: Int): Array<VirtualAccountData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VirtualAccountData> = Creator()
    }
}
