/*
 * Provides the navigation action from the sign-up result screen to account home; the action
 * carries no arguments and is used by the fragment's tertiary button.
 */
package com.calrevo.ffts.ui.signup.signupresult

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.calrevo.ffts.R

public class SignupResultFragmentDirections private constructor() {
  public companion object {
    public fun actionToAccountHome(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_account_home)
  }
}
