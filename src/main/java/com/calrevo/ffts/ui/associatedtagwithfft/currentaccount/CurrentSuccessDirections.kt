/*
 * Wraps the return action id in argument-free navigation directions. Because the constructor is
 * private, the companion function is the only way to get them.
 */
package com.calrevo.ffts.ui.associatedtagwithfft.currentaccount

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.calrevo.ffts.R

public class CurrentSuccessDirections private constructor() {
  public companion object {
    public fun returnAction(): NavDirections = ActionOnlyNavDirections(R.id.return_action)
  }
}
