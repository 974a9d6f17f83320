/*
 * Holds one account record as five nullable strings, transferable by Java serialization or as an
 * Android Parcelable. writeToParcel writes them in a fixed order and the nested Creator reads them
 * back in that order, so adding or reordering a property means changing both together.
 */
package com.calrevo.ffts.model.remote.account.rvo

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

/**
 * A round trip through a Parcel keeps all properties.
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
        // A marker value is parcelled, followed by the properties.
        out.writeInt(1)
        out.writeString(account_id)
        out.writeString(create_date)
        out.writeString(inactive_date)
        out.writeString(account_status)
        out.writeString(vrm)
    }

    class Creator : Parcelable.Creator<VirtualAccountData> {
        override fun createFromParcel(parcel: Parcel): VirtualAccountData {
            // Discards the marker int; without this read every string would come back shifted by
            // one slot.
            parcel.readInt()
            val data = VirtualAccountData()
            data.account_id = parcel.readString()
            data.create_date = parcel.readString()
            data.inactive_date = parcel.readString()
            data.account_status = parcel.readString()
            data.vrm = parcel.readString()
            return data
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
