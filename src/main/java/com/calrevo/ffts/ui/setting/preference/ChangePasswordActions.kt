/*
 * Builds navigation directions for leaving the change-password screen: either a plain global
 * action back to the preference screen, or an action to the reset-result screen that carries an
 * integer reset type. The private direction class stores that type under the key "resetType", and
 * its equality and hash depend on the type alone.
 */
package com.calrevo.ffts.ui.setting.preference

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.calrevo.ffts.R

abstract class ChangePasswordActions {
  companion object {
    fun defaultAction(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_fragment_preference)

    fun toResetResultAction(resetType: Int): NavDirections =
        ChangePasswordToResetResultAction(resetType)
  }

  private class ChangePasswordToResetResultAction(
    public val resetType: Int
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_fragment_change_password_to_resetResultFragment

    /**
     * A new Bundle is built on every read, so a caller that edits the returned bundle does not
     * change the stored type.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putInt("resetType", this.resetType)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other !is ChangePasswordToResetResultAction) return false
      if (this.resetType != other.resetType) return false
      return true
    }

    override fun hashCode(): Int = this.resetType.hashCode()

    override fun toString(): String =
        "ActionFragmentChangePasswordToResetResultFragement(resetType=${this.resetType})"
  }
}
