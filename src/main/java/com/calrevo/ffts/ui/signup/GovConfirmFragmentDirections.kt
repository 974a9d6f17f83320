/*
 * Builds the move from the confirm step to verification. It carries SignUpInfo in a Bundle under
 * "SignUpInfo", which GovACVerificationFragmentArgs.fromBundle reads.
 */
package com.calrevo.ffts.ui.signup

import android.os.Bundle
import android.os.Parcelable
import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.signup.SignUpInfo
import java.io.Serializable
import androidx.navigation.NavDirections

class GovConfirmFragmentDirections private constructor() {
  companion object {
    /**
     * Returns the private action behind the NavDirections interface, so callers depend only on
     * actionId and arguments.
     */
    fun actionToGovACVerificationFragment(signUpInfo: SignUpInfo): NavDirections =
        ActionGovConfirmFragmentToGovACVerificationFragment(signUpInfo)
  }

  private data class ActionGovConfirmFragmentToGovACVerificationFragment(
    val signUpInfo: SignUpInfo
  ) : NavDirections {
    override val actionId: Int = R.id.action_GovConfirmFragment_to_GovACVerificationFragment

    /**
     * Builds the Bundle freshly each time it is read and writes the single "SignUpInfo" entry.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(this.signUpInfo.javaClass)) {
          result.putParcelable("SignUpInfo", this.signUpInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(this.signUpInfo.javaClass)) {
          result.putSerializable("SignUpInfo", this.signUpInfo as Serializable)
        } else {
          // Reached only when the runtime class implements neither interface.
          throw UnsupportedOperationException(this.signUpInfo.javaClass.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }
}
