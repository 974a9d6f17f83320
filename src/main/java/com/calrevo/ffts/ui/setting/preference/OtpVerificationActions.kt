/*
 * Provides the direction from OTP verification back to the preference screen, carrying a boolean
 * under "info_changed", the same key the contact-editing screen uses for its own return.
 */
package com.calrevo.ffts.ui.setting.preference

import android.os.Bundle
import androidx.navigation.NavDirections
import com.calrevo.ffts.R

abstract class OtpVerificationActions {
  companion object {
    /**
     * infoChanged defaults to true, so a bare call reports that contact information changed.
     */
    fun toPreferenceAction(infoChanged: Boolean = true): NavDirections =
        OtpVerificationToPreferenceAction(infoChanged)
  }

  private class OtpVerificationToPreferenceAction(
    public val infoChanged: Boolean
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_OtpVerificationFragment_to_fragment_preference

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putBoolean("info_changed", this.infoChanged)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other !is OtpVerificationToPreferenceAction) return false
      if (this.infoChanged != other.infoChanged) return false
      return true
    }

    override fun hashCode(): Int = infoChanged.hashCode()

    override fun toString(): String =
        "ActionOtpVerificationFragmentToFragmentPreference(infoChanged=${this.infoChanged})"
  }
}
