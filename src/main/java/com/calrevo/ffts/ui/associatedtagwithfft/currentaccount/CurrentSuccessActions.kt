/*
 * Builds argument-free navigation directions for the auto-pay setup, home and login actions. Each
 * function wraps its action id in ActionOnlyNavDirections.
 */
package com.calrevo.ffts.ui.associatedtagwithfft.currentaccount

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.calrevo.ffts.R

public class CurrentSuccessActions private constructor() {
  public companion object {
    public fun autoPaySetupAction(): NavDirections =
        ActionOnlyNavDirections(R.id.autoPaySetupAction)

    public fun homeAction(): NavDirections =
        ActionOnlyNavDirections(R.id.homeAction)

    public fun loginAction(): NavDirections =
        ActionOnlyNavDirections(R.id.loginAction)
  }
}
