/*
 * Recovers the reset screen's four arguments from the bundle written by
 * ForgetPasswordOtpDirections. Keys are checked in order: captchaData, otp_code, otp_ref_id, then
 * account_id. The first absent or null one ends parsing with an IllegalArgumentException, so later
 * keys are not examined. The string keys use snake_case while the properties are camelCase, and
 * renaming either side breaks the match with the sender.
 */
package com.calrevo.ffts.ui.login.password

import android.os.Bundle
import android.os.Parcelable
import com.calrevo.ffts.model.local.authentication.CaptchaData
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * All four fields are non-null, and captchaData comes first here, whereas it is the last parameter
 * of the sender's factory.
 */
data class ResetPwdFragmentArgs(
    val captchaData: CaptchaData,
    val otpCode: String,
    val otpRefId: String,
    val accountId: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ResetPwdFragmentArgs {
            // Must run before captchaData is read, because that is an app-defined class.
            bundle.setClassLoader(ResetPwdFragmentArgs::class.java.classLoader)
            val __captchaData : CaptchaData?
            if (bundle.containsKey("captchaData")) {
                if (Parcelable::class.java.isAssignableFrom(CaptchaData::class.java) ||
                        Serializable::class.java.isAssignableFrom(CaptchaData::class.java)) {
                    // The nullable cast lets a stored null be reported as such below, rather than
                    // as a cast failure.
                    __captchaData = bundle.get("captchaData") as CaptchaData?
                    if (__captchaData == null) {
                        throw IllegalArgumentException("Argument \"captchaData\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(CaptchaData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"captchaData\" is missing and does not have an android:defaultValue")
            }
            val __otpCode : String?
            if (bundle.containsKey("otp_code")) {
                // getString returns null both for a null value and for a value of another type, so
                // either case lands in the check below.
                __otpCode = bundle.getString("otp_code")
                if (__otpCode == null) {
                    throw IllegalArgumentException("Argument \"otp_code\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"otp_code\" is missing and does not have an android:defaultValue")
            }
            val __otpRefId : String?
            if (bundle.containsKey("otp_ref_id")) {
                __otpRefId = bundle.getString("otp_ref_id")
                if (__otpRefId == null) {
                    throw IllegalArgumentException("Argument \"otp_ref_id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"otp_ref_id\" is missing and does not have an android:defaultValue")
            }
            val __accountId : String?
            if (bundle.containsKey("account_id")) {
                __accountId = bundle.getString("account_id")
                if (__accountId == null) {
                    throw IllegalArgumentException("Argument \"account_id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"account_id\" is missing and does not have an android:defaultValue")
            }
            // Smart casts from the preceding null checks allow the locals to be passed as
            // non-null.
            return ResetPwdFragmentArgs(__captchaData, __otpCode, __otpRefId, __accountId)
        }
    }
}
