package com.calrevo.ffts.ui.login.password

import com.calrevo.ffts.R
import M.a_2
import M.m_2

/**
 * Both actions pass only an id and carry no arguments.
 */
class PasswordNavDirections private constructor() {
    companion object {
        fun toForgotPasswordOtp(): m_2 =
            a_2(R.id.to_forgot_password_otp)

        fun toResetPassword(): m_2 = a_2(R.id.to_reset_password)
    }
}
