/*
 * Creates the two NavDirections that a caller hands to navigation. actionRetry carries only an id.
 * actionToForgetUsernameOtp wraps one ForgetUserNameData in a private data class. Its arguments
 * getter stores that object under forgetUserNameData, the key that
 * ForgetUsernameOtpFragmentArgs.fromBundle requires, as Parcelable if its class implements that
 * and otherwise as Serializable.
 */
package com.calrevo.ffts.ui.login

import android.os.Bundle
import android.os.Parcelable
import com.calrevo.ffts.model.local.user.ForgetUserNameData
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable

class RequestUsernameFragmentDirections private constructor() {
  /**
   * As a data class, its equals and hashCode come from forgetUserNameData alone, while toString is
   * overridden to print a label other than the class name.
   */
  private data class ActionRequestUsernameToForgetUsernameOtp(
    public val forgetUserNameData: ForgetUserNameData,
  ) : NavDirections {
    override val actionId: Int = 2131362197

    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(ForgetUserNameData::class.java)) {
        result.putParcelable("forgetUserNameData", this.forgetUserNameData as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ForgetUserNameData::class.java)) {
        result.putSerializable("forgetUserNameData", this.forgetUserNameData as Serializable)
      } else {
        // Thrown from arguments, not when actionToForgetUsernameOtp builds the action.
        throw UnsupportedOperationException(ForgetUserNameData::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

    override fun toString(): String =
        "ActionRequestUsernameFragmentToForgetUsernameOtpFragment(forgetUserNameData=" + forgetUserNameData + ")"
  }

  public companion object {
    public fun actionRetry(): NavDirections = ActionOnlyNavDirections(2131362006)

    public fun actionToForgetUsernameOtp(forgetUserNameData: ForgetUserNameData): NavDirections =
        ActionRequestUsernameToForgetUsernameOtp(forgetUserNameData)
  }
}
