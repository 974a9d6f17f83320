/*
 * Creates the direction from the change-PIN screen to the reset-result screen, passing the integer
 * reset type in a new bundle under "resetType", with equality and hash based only on that type.
 */
package com.calrevo.ffts.ui.setting.preference

import android.os.Bundle
import androidx.navigation.NavDirections
import com.calrevo.ffts.R

abstract class ChangePinActions {
  companion object {
    /**
     * ResetResultFragment treats resetType 0 as a PIN change and any other value as a password
     * change, so a PIN flow has to pass 0 here.
     */
    fun toResetResultAction(resetType: Int): NavDirections =
        ChangePinToResetResultAction(resetType)
  }

  private class ChangePinToResetResultAction(
    public val resetType: Int
  ) : NavDirections {
    override val actionId: Int = R.id.action_fragment_change_pin_to_resetResultFragement

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putInt("resetType", this.resetType)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other !is ChangePinToResetResultAction) return false
      if (this.resetType != other.resetType) return false
      return true
    }

    override fun hashCode(): Int = this.resetType.hashCode()

    override fun toString(): String =
        "ActionFragmentChangePINToResetResultFragement(resetType=${this.resetType})"
  }
}
