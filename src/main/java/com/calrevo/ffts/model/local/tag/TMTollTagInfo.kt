/*
 * Parcelable pair of a toll tag ID and activation code, plus an optional vehicle class that
 * defaults to Taxi when a caller leaves it out.
 */
package com.calrevo.ffts.model.local.tag

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class TMTollTagInfo(var tollTagID: String, var activationCode: String, var vehicleClass: String? = "Taxi") : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(tollTagID)
        dest.writeString(activationCode)
        dest.writeString(vehicleClass)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TMTollTagInfo> = object : Parcelable.Creator<TMTollTagInfo> {
            override fun createFromParcel(parcel: Parcel): TMTollTagInfo {
                // ID and code must be non-null or !! throws; vehicle class is passed explicitly,
                // so a null written earlier stays null rather than becoming Taxi.
                return TMTollTagInfo(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<TMTollTagInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
