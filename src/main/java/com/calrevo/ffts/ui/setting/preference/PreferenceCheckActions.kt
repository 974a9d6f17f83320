/*
 * Returns argument-free directions, each wrapping one fixed action id: from the preference screen
 * to contact editing, password change and PIN change, and from the reset-OTP destination to
 * password change, PIN change and help.
 */
package com.calrevo.ffts.ui.setting.preference

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.calrevo.ffts.R

abstract class PreferenceCheckActions {
  companion object {
    fun toEditContactAction(): NavDirections = ActionOnlyNavDirections(R.id.action_fragment_preference_to_edit_contact)

    fun toChangePasswordAction(): NavDirections = ActionOnlyNavDirections(R.id.action_fragment_preference_to_change_password)

    fun toChangePinAction(): NavDirections = ActionOnlyNavDirections(R.id.action_fragment_preference_to_change_pin)

    fun resetPasswordAction(): NavDirections = ActionOnlyNavDirections(R.id.action_reset_otp_to_change_password)

    fun resetTelephonePinAction(): NavDirections = ActionOnlyNavDirections(R.id.action_reset_otp_to_change_pin)

    fun helpAction(): NavDirections = ActionOnlyNavDirections(R.id.action_reset_otp_to_help)
  }
}
