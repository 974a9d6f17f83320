/*
 * Builds the action from the personal-info step to the confirm step. It packs SignUpInfo under
 * "SignUpInfo", the key GovConfirmFragmentArgs.fromBundle reads. Callers see only NavDirections;
 * the concrete action class stays private.
 */
package com.calrevo.ffts.ui.signup

import android.os.Bundle
import android.os.Parcelable
import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.signup.SignUpInfo
import java.io.Serializable
import androidx.navigation.NavDirections

/**
 * The private constructor leaves the companion factory as the only entry point.
 */
class GovACPersonalInfoFragmentDirections private constructor() {
  companion object {
    fun actionToGovConfirmFragment(signUpInfo: SignUpInfo): NavDirections =
        ActionGovACPersonalInfoFragmentToGovConfirmFragment(signUpInfo)
  }

  private data class ActionGovACPersonalInfoFragmentToGovConfirmFragment(
    val signUpInfo: SignUpInfo
  ) : NavDirections {
    override val actionId: Int = R.id.action_GovACPersonalInfoFragment_to_GovConfirmFragment

    /**
     * A new Bundle is built on every read. Parcelable is tested first, so a type that implements
     * both interfaces is stored with putParcelable.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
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
