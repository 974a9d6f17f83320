/*
 * Turns a Bundle into typed, read-only navigation arguments holding eight values. fromBundle first
 * sets the class loader and then checks each key in a fixed order. It throws
 * IllegalArgumentException at the first key that is missing or holds a disallowed null. It throws
 * UnsupportedOperationException if a custom type is neither Parcelable nor Serializable. The keys
 * match those written by ActionRVOVerificationToSelectAccountDirections.
 */
package com.calrevo.ffts.ui.rvo.login

import android.os.Bundle
import android.os.Parcelable
import com.calrevo.ffts.model.constant.OtpPurposeEnum
import com.calrevo.ffts.model.local.authentication.CaptchaData
import com.calrevo.ffts.model.remote.account.rvo.VirtualAccountData
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * The constructor order differs from the directions class: here mobile and email come before vrm,
 * so positional calls must follow this order.
 */
data class RVOSelectAccountFragmentArgs(
    val accountList: Array<VirtualAccountData>,
    val purposeCode: OtpPurposeEnum,
    val mobile: String?,
    val email: String?,
    val vrm: String,
    val otpRefID: String,
    val otpCode: String,
    val captchaData: CaptchaData
) : NavArgs {
    // The account list is compared by reference, while hashCode hashes its content.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RVOSelectAccountFragmentArgs) return false
        if (accountList != other.accountList) return false
        if (purposeCode != other.purposeCode) return false
        if (mobile != other.mobile) return false
        if (email != other.email) return false
        if (vrm != other.vrm) return false
        if (otpRefID != other.otpRefID) return false
        if (otpCode != other.otpCode) return false
        if (captchaData != other.captchaData) return false
        return true
    }

    /**
     * The order of fields here is mobile, email, vrm, unlike the directions class. An empty
     * accountList starts result at 1, because its content hash is 1, so the next step gives 31
     * plus the hash of purposeCode.
     */
    override fun hashCode(): Int {
        var result = accountList.contentHashCode()
        result = 31 * result + purposeCode.hashCode()
        result = 31 * result + (mobile?.hashCode() ?: 0)
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + vrm.hashCode()
        result = 31 * result + otpRefID.hashCode()
        result = 31 * result + otpCode.hashCode()
        result = 31 * result + captchaData.hashCode()
        return result
    }


    companion object Factory {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RVOSelectAccountFragmentArgs {
            // The class loader is set before any read so the Bundle can unparcel app-defined types
            // such as VirtualAccountData.
            bundle.setClassLoader(RVOSelectAccountFragmentArgs::class.java.getClassLoader())
            val accountList: Array<VirtualAccountData>?
            if (bundle.containsKey("account_list")) {
                // getParcelableArray gives back Parcelable elements, and each one is cast to
                // VirtualAccountData, so an element of another type throws ClassCastException. A
                // null array short-circuits to null and is rejected just below.
                accountList = bundle.getParcelableArray("account_list")
                    ?.map { it as VirtualAccountData }
                    ?.toTypedArray()

                if (accountList == null) {
                    throw IllegalArgumentException("Argument \"account_list\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"account_list\" is missing and does not have an android:defaultValue")
            }

            val ope: OtpPurposeEnum?
            if (bundle.containsKey("purposeCode")) {
                // This tests the class, not the stored value, and only runs when the key exists.
                // Any Kotlin enum passes the Serializable test.
                if (!Parcelable::class.java.isAssignableFrom(OtpPurposeEnum::class.java) && !Serializable::class.java.isAssignableFrom(
                        OtpPurposeEnum::class.java
                    )
                ) {
                    throw UnsupportedOperationException("${OtpPurposeEnum::class.java.getName()} must implement Parcelable or Serializable or must be an Enum.")
                }

                // Casting to a nullable type turns a stored null into null instead of throwing, so
                // the check below can report it. A value of another type still throws
                // ClassCastException.
                ope = bundle.get("purposeCode") as OtpPurposeEnum?
                if (ope == null) {
                    throw IllegalArgumentException("Argument \"purposeCode\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"purposeCode\" is missing and does not have an android:defaultValue")
            }

            val mobile: String?
            if (bundle.containsKey("mobile")) {
                // The key must exist, but its value may be null. A bundle mapping mobile to null
                // yields mobile = null, while a bundle without the key throws.
                mobile = bundle.getString("mobile")
            } else {
                throw IllegalArgumentException("Required argument \"mobile\" is missing and does not have an android:defaultValue")
            }

            val email: String?
            if (bundle.containsKey("email")) {
                email = bundle.getString("email")
            } else {
                throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
            }

            val vrm: String?
            if (bundle.containsKey("vrm")) {
                // Unlike mobile and email, vrm must be both present and non-null, matching its
                // non-null property. otpRefID and otpCode below follow the same rule.
                vrm = bundle.getString("vrm")
                if (vrm == null) {
                    throw IllegalArgumentException("Argument \"vrm\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"vrm\" is missing and does not have an android:defaultValue")
            }

            val otpRefID: String?
            if (bundle.containsKey("otpRefID")) {
                otpRefID = bundle.getString("otpRefID")
                if (otpRefID == null) {
                    throw IllegalArgumentException("Argument \"otpRefID\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"otpRefID\" is missing and does not have an android:defaultValue")
            }

            val otpCode: String?
            if (bundle.containsKey("otpCode")) {
                otpCode = bundle.getString("otpCode")
                if (otpCode == null) {
                    throw IllegalArgumentException("Argument \"otpCode\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"otpCode\" is missing and does not have an android:defaultValue")
            }

            val captchaData: CaptchaData?
            if (bundle.containsKey("captchaData")) {
                // This uses the same class-level Parcelable or Serializable test as purposeCode,
                // applied to CaptchaData.
                if (!Parcelable::class.java.isAssignableFrom(CaptchaData::class.java)
                    && !Serializable::class.java.isAssignableFrom(CaptchaData::class.java)
                ) {
                    throw UnsupportedOperationException("${CaptchaData::class.java.getName()} must implement Parcelable or Serializable or must be an Enum.")
                }

                captchaData = bundle.get("captchaData") as CaptchaData?
                if (captchaData == null) {
                    throw IllegalArgumentException("Argument \"captchaData\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"captchaData\" is missing and does not have an android:defaultValue")
            }

            // By this point every local is smart-cast to non-null because each null path threw.
            // The arguments follow constructor order, with mobile and email ahead of vrm.
            return RVOSelectAccountFragmentArgs(accountList, ope, mobile, email, vrm, otpRefID, otpCode, captchaData)
        }
    }
}
