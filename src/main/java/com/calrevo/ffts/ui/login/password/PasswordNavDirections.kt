/*
 * Supplies two argument-free navigation actions, one toward the OTP screen and one toward the
 * reset screen, each wrapping only an action id.
 */
package com.calrevo.ffts.ui.login.password

import com.calrevo.ffts.R
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class PasswordNavDirections private constructor() {
    companion object {
        fun toForgotPasswordOtp(): NavDirections =
            ActionOnlyNavDirections(R.id.to_forgot_password_otp)

        fun toResetPassword(): NavDirections = ActionOnlyNavDirections(R.id.to_reset_password)
    }
}
