/*
 * Turns a Bundle into seven typed navigation arguments, one of them the send-OTP response.
 * fromBundle sets the class loader and then validates the keys in a fixed order, so the first
 * missing key or disallowed null decides which IllegalArgumentException is thrown. Custom types
 * are checked for Parcelable or Serializable before their value is read. Only mobile and email may
 * be null.
 */
package com.calrevo.ffts.ui.rvo.login

import android.os.Bundle
import android.os.Parcelable
import com.calrevo.ffts.model.constant.OtpPurposeEnum
import com.calrevo.ffts.model.local.authentication.CaptchaData
import com.calrevo.ffts.model.remote.account.rvo.VirtualAccountData
import com.calrevo.ffts.model.remote.otp.RequestSendOtpMessageResp
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * Unlike RVOSelectAccountFragmentArgs, this class carries sendOtpResp in place of otpRefID and
 * otpCode, and it places captchaData before sendOtpResp.
 */
data class RVOVerificationFragmentArgs(
    val accountList: Array<VirtualAccountData>,
    val purposeCode: OtpPurposeEnum,
    val mobile: String?,
    val email: String?,
    val vrm: String,
    val captchaData: CaptchaData,
    val sendOtpResp: RequestSendOtpMessageResp
) : NavArgs {
    // The account list is compared by reference, while hashCode hashes its content.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RVOVerificationFragmentArgs) return false
        if (accountList != other.accountList) return false
        if (purposeCode != other.purposeCode) return false
        if (mobile != other.mobile) return false
        if (email != other.email) return false
        if (vrm != other.vrm) return false
        if (captchaData != other.captchaData) return false
        if (sendOtpResp != other.sendOtpResp) return false
        return true
    }

    /**
     * Seven fields are mixed, so the content hash of accountList is multiplied by 31 six times. A
     * null mobile or email contributes 0 at its step.
     */
    override fun hashCode(): Int {
        var result = accountList.contentHashCode()
        result = 31 * result + purposeCode.hashCode()
        result = 31 * result + (mobile?.hashCode() ?: 0)
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + vrm.hashCode()
        result = 31 * result + captchaData.hashCode()
        result = 31 * result + sendOtpResp.hashCode()
        return result
    }


    companion object Factory {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RVOVerificationFragmentArgs {
            // The class loader must be set before the first get so that the Parcelable and
            // Serializable app types below can be resolved.
            bundle.setClassLoader(RVOVerificationFragmentArgs::class.java.getClassLoader())
            val accountList: Array<VirtualAccountData>?
            if (bundle.containsKey("account_list")) {
                // A null array is passed through as null by the safe calls and then rejected. A
                // non-VirtualAccountData element throws ClassCastException during the map.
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
                // This check and the matching ones for captchaData and sendOtpResp only run when
                // the key exists, so a missing key always reaches the "missing" error instead.
                if (!Parcelable::class.java.isAssignableFrom(OtpPurposeEnum::class.java) && !Serializable::class.java.isAssignableFrom(
                        OtpPurposeEnum::class.java
                    )
                ) {
                    throw UnsupportedOperationException("${OtpPurposeEnum::class.java.getName()} must implement Parcelable or Serializable or must be an Enum.")
                }

                // A stored null becomes null here rather than a cast failure, so it is reported as
                // a null-value error just below.
                ope = bundle.get("purposeCode") as OtpPurposeEnum?
                if (ope == null) {
                    throw IllegalArgumentException("Argument \"purposeCode\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"purposeCode\" is missing and does not have an android:defaultValue")
            }

            val mobile: String?
            if (bundle.containsKey("mobile")) {
                // A present key with a null value is accepted, which keeps mobile nullable. Only
                // an absent key fails.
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
                // vrm must be present and non-null; an empty string passes both checks.
                vrm = bundle.getString("vrm")
                if (vrm == null) {
                    throw IllegalArgumentException("Argument \"vrm\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"vrm\" is missing and does not have an android:defaultValue")
            }

            val captchaData: CaptchaData?
            if (bundle.containsKey("captchaData")) {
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

            val sendOtpResp: RequestSendOtpMessageResp?
            if (bundle.containsKey("sendOtpResp")) {
                if (!Parcelable::class.java.isAssignableFrom(RequestSendOtpMessageResp::class.java)
                    && !Serializable::class.java.isAssignableFrom(RequestSendOtpMessageResp::class.java)
                ) {
                    throw UnsupportedOperationException("${RequestSendOtpMessageResp::class.java.getName()} must implement Parcelable or Serializable or must be an Enum.")
                }

                // The value may arrive as either a Parcelable or a Serializable entry; bundle.get
                // returns it either way before the cast.
                sendOtpResp = bundle.get("sendOtpResp") as RequestSendOtpMessageResp?
                if (sendOtpResp == null) {
                    throw IllegalArgumentException("Argument \"sendOtpResp\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"sendOtpResp\" is missing and does not have an android:defaultValue")
            }

            // Every argument is non-null here except mobile and email. They are passed in
            // constructor order, with captchaData ahead of sendOtpResp.
            return RVOVerificationFragmentArgs(accountList, ope, mobile, email, vrm, captchaData, sendOtpResp)
        }
    }
}
