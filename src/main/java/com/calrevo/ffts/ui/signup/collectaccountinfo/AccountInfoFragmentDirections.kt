/*
 * Builds the navigation action that takes a SignUpInfo from the account info screen on to the
 * contact info screen. The companion factory wraps the value in a private NavDirections. Its
 * arguments getter packs the value into a fresh Bundle under the key "SignUpInfo" on every read,
 * and tries Parcelable before Serializable.
 */
package com.calrevo.ffts.ui.signup.collectaccountinfo

import androidx.navigation.NavDirections
import android.os.Bundle
import android.os.Parcelable
import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.signup.SignUpInfo
import java.io.Serializable

/**
 * The private constructor blocks instances, so callers reach the action only through the companion
 * factory.
 */
abstract class AccountInfoFragmentDirections private constructor() {
    private data class ActionAccountInfoFragmentToSignupContactInfoFragment(
        private val SignUpInfo: SignUpInfo
    ) : NavDirections {
        override val actionId: Int = R.id.action_account_info_to_signup_contact_info_fragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check uses the runtime class of the value, so a subclass that implements
                // Parcelable is stored as Parcelable.
                if (Parcelable::class.java.isAssignableFrom(this.SignUpInfo.javaClass)) {
                    result.putParcelable("SignUpInfo", this.SignUpInfo as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(this.SignUpInfo.javaClass)) {
                    result.putSerializable("SignUpInfo", this.SignUpInfo as Serializable)
                } else {
                    // This is thrown when arguments is read, not when the action is built.
                    throw UnsupportedOperationException(this.SignUpInfo.javaClass.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                return result
            }
    }

    companion object {
        fun actionToSignupContactInfoFragment(signUpInfo: SignUpInfo): NavDirections = ActionAccountInfoFragmentToSignupContactInfoFragment(signUpInfo)
    }
}
