/*
 * Builds the navigation action that moves the sign-up data from the contact info screen to the
 * confirm screen. The companion's toConfirmInfo wraps the SignUpInfo in a private action. That
 * action's arguments bundle stores the data under the "SignUpInfo" key, and the destination must
 * read the same key.
 */
package com.calrevo.ffts.ui.signup.collectcontactinfo

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.signup.SignUpInfo
import java.io.Serializable

/**
 * Navigation actions available from the contact info screen.
 */
abstract class ContactInfoDirections {
  private data class ToConfirmInfoAction(
      val signUpInfo: SignUpInfo
      ) : NavDirections {
    override val actionId: Int = R.id.toConfirmInfo
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked first, so a type implementing both interfaces is stored as a
        // parcel. If it implements neither, the exception is thrown when arguments is read, not
        // when the action is created.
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

    override fun toString(): String {
      return "ActionSignupContactInfoFragmentToConfirmInfoFragment(SignUpInfo=$signUpInfo)"
    }
    }

  companion object {
    fun toConfirmInfo(
      signUpInfo: SignUpInfo
      ): NavDirections = ToConfirmInfoAction(signUpInfo)
  }

}
