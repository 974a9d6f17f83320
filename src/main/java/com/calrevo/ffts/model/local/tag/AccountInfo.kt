/*
 * Carries a login name, password and PIN between Android components, either as a Parcelable or
 * through Java serialization; writeToParcel and CREATOR must agree on the field order.
 */
package com.calrevo.ffts.model.local.tag

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.io.Serializable

@Keep
class AccountInfo(var loginName: String, var password: String, var pinNo: String) :
    Parcelable, Serializable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(loginName)
        dest.writeString(password)
        dest.writeString(pinNo)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccountInfo> = object : Parcelable.Creator<AccountInfo> {
            override fun createFromParcel(parcel: Parcel): AccountInfo {
                // Reads the three strings in the order writeToParcel wrote them; the !! means a
                // parcel holding a null string throws instead of building an object.
                return AccountInfo(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<AccountInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
