/*
 * Builds the two exits from the contact-editing screen: back to the preference screen with a flag
 * saying whether contact info changed, or on to OTP verification with the phone number, email
 * address, name and two flags choosing which channels to verify. Each direction is a private
 * NavDirections class whose arguments getter packs its fields into a new Bundle, and whose equals,
 * hashCode and toString cover every field. The OTP bundle keys match the ones
 * OtpVerificationFragmentArgs.fromBundle reads, so renaming a key on one side breaks the other.
 */
package com.calrevo.ffts.ui.setting.preference

import android.os.Bundle
import androidx.navigation.NavDirections
import com.calrevo.ffts.R

abstract class EditContactActions {
  companion object {
    fun toPreferenceAction(infoChanged: Boolean): NavDirections =
        EditContactToPreferenceAction(infoChanged)

    fun toOtpVerificationAction(
      phoneNumber: String,
      emailAddr: String,
      name: String,
      verifyPhone: Boolean,
      verifyEmail: Boolean
    ): NavDirections =
        EditContactToOtpVerificationAction(phoneNumber, emailAddr, name, verifyPhone, verifyEmail)
  }

  private class EditContactToPreferenceAction(
    public val infoChanged: Boolean
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_EditContactFragment_to_fragment_preference

    override val arguments: Bundle get() {
      val result = Bundle()
      // The key is info_changed with an underscore, unlike the camel-case keys of the OTP action;
      // OtpVerificationActions writes the same key for its return to the preference screen.
      result.putBoolean("info_changed", this.infoChanged)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other !is EditContactToPreferenceAction) return false
      if (this.infoChanged != other.infoChanged) return false
      return true
    }

    override fun hashCode(): Int = infoChanged.hashCode()

    override fun toString(): String =
        "ActionEditContactFragmentToFragmentPreference(infoChanged=${this.infoChanged})"
  }

  private class EditContactToOtpVerificationAction(
    public val phoneNumber: String,
    public val emailAddr: String,
    public val name: String,
    public val verifyPhone: Boolean,
    public val verifyEmail: Boolean
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_EditContactFragment_to_otpVerificationFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      // All three strings are non-null here, and fromBundle on the receiving side throws if any of
      // them is absent or null.
      result.putString("phoneNumber", this.phoneNumber)
      result.putString("emailAddr", this.emailAddr)
      result.putString("name", this.name)
      result.putBoolean("verifyPhone", this.verifyPhone)
      result.putBoolean("verifyEmail", this.verifyEmail)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other !is EditContactToOtpVerificationAction) return false
      if (this.phoneNumber != other.phoneNumber) return false
      if (this.emailAddr != other.emailAddr) return false
      if (this.name != other.name) return false
      if (this.verifyPhone != other.verifyPhone) return false
      if (this.verifyEmail != other.verifyEmail) return false
      return true
    }

    /**
     * Combines the field hashes in field order with the multiplier 31, so two actions that are
     * equal by equals always share a hash, while flipping only verifyPhone changes the result.
     */
    override fun hashCode(): Int {
      var result = phoneNumber.hashCode()
      result = 31 * result + emailAddr.hashCode()
      result = 31 * result + name.hashCode()
      result = 31 * result + verifyPhone.hashCode()
      result = 31 * result + verifyEmail.hashCode()
      return result
    }

    override fun toString(): String =
        "ActionEditContactFragmentToOtpVerificationFragment(phoneNumber=${this.phoneNumber}, emailAddr=${this.emailAddr}, name=${this.name}, verifyPhone=${this.verifyPhone}, verifyEmail=${this.verifyEmail})"
  }
}
