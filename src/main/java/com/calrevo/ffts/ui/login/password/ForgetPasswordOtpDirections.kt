/*
 * Builds the navigation request from the OTP screen to the password-reset screen, carrying the
 * entered code, its reference id, the account id and the captcha data. The companion factory is
 * the only way to create the private action class. The destination reads the resulting bundle with
 * ResetPwdFragmentArgs.fromBundle, so the keys written here must match the keys read there.
 */
package com.calrevo.ffts.ui.login.password

import android.os.Bundle
import android.os.Parcelable
import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.authentication.CaptchaData
import androidx.navigation.NavDirections
import java.io.Serializable

class ForgetPasswordOtpDirections private constructor() {
    /**
     * Holds the four values until the navigation component asks for arguments; as a data class,
     * two actions with equal values compare equal.
     */
    private data class ActionForgetPasswordOtpFragmentToResetPwdFragment(
        val otpCode: String,
        val otpRefId: String,
        val accountId: String,
        val captchaData: CaptchaData
    ) : NavDirections {
        // Navigation action id
        override val actionId: Int = R.id.action_ForgetPasswordOtpFragment_to_ResetPwdFragment

        // Arguments passed to the destination
        override val arguments: Bundle get() {
            // A fresh bundle is built each time arguments is read, so changes to a returned bundle
            // do not affect the action.
            val result = Bundle()
            result.putString("otp_code", this.otpCode)
            result.putString("otp_ref_id", this.otpRefId)
            result.putString("account_id", this.accountId)
            // The check runs on the declared class, so every call takes the same branch;
            // Parcelable is tried first, so a type implementing both interfaces is stored as
            // Parcelable.
            if (Parcelable::class.java.isAssignableFrom(CaptchaData::class.java)) {
                result.putParcelable("captchaData", this.captchaData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(CaptchaData::class.java)) {
                result.putSerializable("captchaData", this.captchaData as Serializable)
            } else {
                // Reached only when CaptchaData implements neither interface, in which case no
                // bundle can be produced for this action.
                throw UnsupportedOperationException(CaptchaData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    companion object {
        fun actionToResetPwd(
            otpCode: String,
            otpRefId: String,
            accountId: String,
            captchaData: CaptchaData
        ): NavDirections = ActionForgetPasswordOtpFragmentToResetPwdFragment(otpCode, otpRefId, accountId, captchaData)
    }
}
