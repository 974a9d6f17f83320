/*
 * Produces the step from account info to personal info. The Bundle entry "SignUpInfo" is what
 * GovACPersonalInfoFragmentArgs.fromBundle expects, so renaming the key on one side alone breaks
 * the hand-off.
 */
package com.calrevo.ffts.ui.signup

import android.os.Bundle
import android.os.Parcelable
import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.signup.SignUpInfo
import java.io.Serializable
import androidx.navigation.NavDirections

class GovAccountInfoFragmentDirections private constructor() {
  companion object {
    fun actionToGovACPersonalInfoFragment(signUpInfo: SignUpInfo): NavDirections =
        ActionGovAccountInfoFragmentToGovACPersonalInfoFragment(signUpInfo)
  }

  /**
   * A data class, so two actions that carry equal SignUpInfo values compare equal.
   */
  private data class ActionGovAccountInfoFragmentToGovACPersonalInfoFragment(
    val signUpInfo: SignUpInfo
  ) : NavDirections {
    override val actionId: Int = R.id.action_GovAccountInfoFragment_to_GovACPersonalInfoFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable wins when SignUpInfo implements both interfaces; Serializable is used only as
        // a fallback.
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
