/*
 * Bundles a person's name, contact and address details, with title, district and country held as
 * BaseSpinnerModel selections, so they can travel in a Parcel or through Java serialization. The
 * full constructor sets every field, while the short one fills only names, mobile and email and
 * passes null for the rest. writeToParcel and CREATOR.createFromParcel form a pair with a fixed
 * layout: one parcelable, then seven strings, then two parcelables.
 */
package com.calrevo.ffts.model.local.tag

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.veldevex.core.model.locale.BaseSpinnerModel
import java.io.Serializable

@Keep
class PersonalInfo : Parcelable, Serializable {
    var userNameTitle: BaseSpinnerModel?
    var lastName: String?
    var firstName: String?
    var mobileNo: String?
    var otherMobileNo: String?
    var email: String?
    var address1: String?
    var address2: String?
    var district: BaseSpinnerModel?
    var country: BaseSpinnerModel?

    constructor(
        userNameTitle: BaseSpinnerModel?,
        lastName: String?,
        firstName: String?,
        mobileNo: String?,
        otherMobileNo: String?,
        email: String?,
        address1: String?,
        address2: String?,
        district: BaseSpinnerModel?,
        country: BaseSpinnerModel?
    ) {
        this.userNameTitle = userNameTitle
        this.lastName = lastName
        this.firstName = firstName
        this.mobileNo = mobileNo
        this.otherMobileNo = otherMobileNo
        this.email = email
        this.address1 = address1
        this.address2 = address2
        this.district = district
        this.country = country
    }

    /**
     * Used when only the basic contact fields are known; title, other mobile, both address lines,
     * district and country start as null.
     */
    constructor(
        lastName: String?,
        firstName: String?,
        mobileNo: String?,
        email: String?
    ) : this(null, lastName, firstName, mobileNo, null, email, null, null, null, null)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null selection writes a null marker, which readParcelable turns back into null, so
        // unset spinner fields survive the round trip.
        dest.writeParcelable(userNameTitle, flags)
        dest.writeString(lastName)
        dest.writeString(firstName)
        dest.writeString(mobileNo)
        dest.writeString(otherMobileNo)
        dest.writeString(email)
        dest.writeString(address1)
        dest.writeString(address2)
        dest.writeParcelable(district, flags)
        dest.writeParcelable(country, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PersonalInfo> =
            object : Parcelable.Creator<PersonalInfo> {
                override fun createFromParcel(parcel: Parcel): PersonalInfo {
                    // Arguments follow the exact write order; swapping any two strings here would
                    // silently move values between fields, such as email landing in otherMobileNo.
                    // PersonalInfo's class loader lets the system find BaseSpinnerModel's creator.
                    return PersonalInfo(
                        parcel.readParcelable<BaseSpinnerModel>(PersonalInfo::class.java.classLoader),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readParcelable<BaseSpinnerModel>(PersonalInfo::class.java.classLoader),
                        parcel.readParcelable<BaseSpinnerModel>(PersonalInfo::class.java.classLoader)
                    )
                }

                override fun newArray(size: Int): Array<PersonalInfo?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
