/*
 * Builds the navigation action from the reset-request screen to the OTP screen, packing the
 * CaptchaData and ForgetUserNameData into a bundle. ForgetPasswordOtpFragmentArgs.fromBundle reads
 * these back under the same two keys and rejects a bundle lacking either. Each value is stored as
 * Parcelable when its class allows, otherwise as Serializable.
 */
package com.calrevo.ffts.ui.login.password

import android.os.Bundle
import android.os.Parcelable
import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.authentication.CaptchaData
import com.calrevo.ffts.model.local.user.ForgetUserNameData
import androidx.navigation.NavDirections
import java.io.Serializable

class ResetPwdRequestDirections private constructor() {
    /**
     * Private so that callers go through actionToForgetPasswordOtp; it holds both values until
     * arguments is read.
     */
    private data class ActionResetPwdRequestFragmentToForgetPasswordOtpFragment(
        val captchaData: CaptchaData,
        val forgetUserNameData: ForgetUserNameData
    ) : NavDirections {
        // Navigation action id
        override val actionId: Int = R.id.action_ResetPwdRequestFragment_to_forgetPasswordOtpFragment

        // Arguments passed to the destination
        override val arguments: Bundle get() {
            val result = Bundle()
            // The branch depends only on CaptchaData's declared class, so it is the same on every
            // call.
            if (Parcelable::class.java.isAssignableFrom(CaptchaData::class.java)) {
                result.putParcelable("captchaData", this.captchaData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(CaptchaData::class.java)) {
                result.putSerializable("captchaData", this.captchaData as Serializable)
            } else {
                throw UnsupportedOperationException(CaptchaData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // Evaluated after captchaData is stored; if ForgetUserNameData implements neither
            // interface, the throw discards the partly filled bundle.
            if (Parcelable::class.java.isAssignableFrom(ForgetUserNameData::class.java)) {
                result.putParcelable("forgetUserNameData", this.forgetUserNameData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ForgetUserNameData::class.java)) {
                result.putSerializable("forgetUserNameData", this.forgetUserNameData as Serializable)
            } else {
                throw UnsupportedOperationException(ForgetUserNameData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // When returned, the bundle always holds both keys.
            return result
        }
    }

    companion object {
        fun actionToForgetPasswordOtp(captchaData: CaptchaData, forgetUserNameData: ForgetUserNameData):
                NavDirections = ActionResetPwdRequestFragmentToForgetPasswordOtpFragment(captchaData, forgetUserNameData)
    }
}
