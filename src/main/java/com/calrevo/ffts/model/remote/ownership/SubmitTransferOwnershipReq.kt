/*
 * Transfer-ownership submission fields, carried as a BaseRequest and packed into an Android
 * Parcel. writeToParcel writes all nineteen string properties in declaration order, and
 * CREATOR.createFromParcel reads them back by position into the constructor. The two lists
 * therefore have to match exactly: adding, removing or reordering a property means the same change
 * in both places, or values land in the wrong fields.
 */
package com.calrevo.ffts.model.remote.ownership

import android.os.Parcel
import android.os.Parcelable

import com.calrevo.ffts.model.remote.BaseRequest

data class SubmitTransferOwnershipReq(
    val ref_id: String = "",
    val login_name: String = "",
    val password: String = "",
    val pin: String = "",
    val display_name: String = "",
    val title: String = "",
    val last_name: String = "",
    val first_name: String = "",
    val phone_number: String = "",
    val phone_number2: String = "",
    val email: String = "",
    val address_1: String = "",
    val address_2: String = "",
    val address_3: String = "",
    val region: String = "",
    val business_name: String = "",
    val br_number: String = "",
    val driving_license: String = "",
    val ak: String = "",
) : BaseRequest(), Parcelable {

    /**
     * Every property is a non-null String, so each writeString stores real text. The reader's !!
     * on every readString depends on that.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ref_id)
        parcel.writeString(login_name)
        parcel.writeString(password)
        parcel.writeString(pin)
        parcel.writeString(display_name)
        parcel.writeString(title)
        parcel.writeString(last_name)
        parcel.writeString(first_name)
        parcel.writeString(phone_number)
        parcel.writeString(phone_number2)
        parcel.writeString(email)
        parcel.writeString(address_1)
        parcel.writeString(address_2)
        parcel.writeString(address_3)
        parcel.writeString(region)
        parcel.writeString(business_name)
        parcel.writeString(br_number)
        parcel.writeString(driving_license)
        parcel.writeString(ak)
    }

    /**
     * Zero tells the framework that the contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SubmitTransferOwnershipReq> {
            override fun createFromParcel(parcel: Parcel): SubmitTransferOwnershipReq {
                // Arguments are positional, so the first read fills ref_id and the nineteenth
                // fills ak, matching the write order.
                return SubmitTransferOwnershipReq(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                )
            }

            // Returns an all-null array of the requested size, for the framework to fill when
            // unparceling arrays.
            override fun newArray(size: Int): Array<SubmitTransferOwnershipReq?> {
                return arrayOfNulls(size)
            }
        }
    }
}
