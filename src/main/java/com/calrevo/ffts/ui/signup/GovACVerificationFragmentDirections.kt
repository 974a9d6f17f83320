/*
 * Creates the last action of this part of the flow, from verification to the sign-up result
 * screen. SignUpInfo goes under the "SignUpInfo" key, and the destination must read that same key.
 */
package com.calrevo.ffts.ui.signup

import android.os.Bundle
import android.os.Parcelable
import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.signup.SignUpInfo
import java.io.Serializable
import androidx.navigation.NavDirections

class GovACVerificationFragmentDirections private constructor() {
  companion object {
    fun actionToSignupResultFragment(signUpInfo: SignUpInfo): NavDirections =
        ActionGovACVerificationFragmentToSignupResultFragment(signUpInfo)
  }

  private data class ActionGovACVerificationFragmentToSignupResultFragment(
    val signUpInfo: SignUpInfo
  ) : NavDirections {
    /**
     * Resource id of the graph action the NavController follows from the verification destination.
     */
    override val actionId: Int = R.id.action_GovACVerificationFragment_to_signupResultFragment

    /**
     * Each access builds the Bundle again from signUpInfo, so later changes to that object's state
     * are picked up.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Checks the runtime class; a type with neither interface fails here with
        // UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(this.signUpInfo.javaClass)) {
          result.putParcelable("SignUpInfo", this.signUpInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(this.signUpInfo.javaClass)) {
          result.putSerializable("SignUpInfo", this.signUpInfo as Serializable)
        } else {
          throw UnsupportedOperationException(this.signUpInfo.javaClass.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }
}
