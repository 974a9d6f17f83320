/*
 * Rebuilds the OTP screen's arguments from a navigation bundle, recovering the CaptchaData and
 * ForgetUserNameData written by ResetPwdRequestDirections. fromBundle reads each key in turn and
 * throws on the first one that is absent or null. A successful call therefore always yields an
 * object with both fields set.
 */
package com.calrevo.ffts.ui.login.password

import android.os.Bundle
import android.os.Parcelable
import com.calrevo.ffts.model.local.authentication.CaptchaData
import com.calrevo.ffts.model.local.user.ForgetUserNameData
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * Both fields are non-null, which fromBundle enforces before construction.
 */
data class ForgetPasswordOtpFragmentArgs(
    val captchaData: CaptchaData,
    val forgetUserNameData: ForgetUserNameData
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ForgetPasswordOtpFragmentArgs {
            // Setting the class loader lets the bundle unparcel app-defined classes such as
            // CaptchaData, so it must happen before the first get.
            bundle.setClassLoader(ForgetPasswordOtpFragmentArgs::class.java.classLoader)
            val __captchaData : CaptchaData?
            if (bundle.containsKey("captchaData")) {
                // Passes when CaptchaData is Parcelable or Serializable, matching either way the
                // sender may have stored it.
                if (Parcelable::class.java.isAssignableFrom(CaptchaData::class.java) ||
                        Serializable::class.java.isAssignableFrom(CaptchaData::class.java)) {
                    // The cast to CaptchaData? lets a stored null through so it is reported with
                    // the specific message below; a value of another type throws
                    // ClassCastException instead.
                    __captchaData = bundle.get("captchaData") as CaptchaData?
                    if (__captchaData == null) {
                        throw IllegalArgumentException("Argument \"captchaData\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(CaptchaData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // An absent key means the caller navigated without the required argument, and
                // there is no default to fall back on.
                throw IllegalArgumentException("Required argument \"captchaData\" is missing and does not have an android:defaultValue")
            }
            val __forgetUserNameData : ForgetUserNameData?
            if (bundle.containsKey("forgetUserNameData")) {
                // Applies the same two-interface check used for captchaData, this time to
                // ForgetUserNameData.
                if (Parcelable::class.java.isAssignableFrom(ForgetUserNameData::class.java) ||
                        Serializable::class.java.isAssignableFrom(ForgetUserNameData::class.java)) {
                    __forgetUserNameData = bundle.get("forgetUserNameData") as ForgetUserNameData?
                    if (__forgetUserNameData == null) {
                        throw IllegalArgumentException("Argument \"forgetUserNameData\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(ForgetUserNameData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"forgetUserNameData\" is missing and does not have an android:defaultValue")
            }
            // Both locals are proven non-null here, so smart casts let them pass as non-null
            // parameters.
            return ForgetPasswordOtpFragmentArgs(__captchaData, __forgetUserNameData)
        }
    }
}
