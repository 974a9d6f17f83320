/*
 * Wraps one account id so it can be passed through an Android Parcel; the write and read sides
 * must handle the same single string.
 */
package com.calrevo.ffts.model.remote.signup

import android.os.Parcel
import android.os.Parcelable

data class ValidateRegistrationDataReq(val account_id:String):Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(account_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ValidateRegistrationDataReq> {
        override fun createFromParcel(parcel: Parcel): ValidateRegistrationDataReq {
            // The !! throws if the parcel yields null here, because account_id is non-null.
            return ValidateRegistrationDataReq(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ValidateRegistrationDataReq?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ValidateRegistrationDataReq> = Creator()
    }
}
