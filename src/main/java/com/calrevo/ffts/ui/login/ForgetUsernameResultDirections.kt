package com.calrevo.ffts.ui.login

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class ForgetUsernameResultDirections private constructor() {
  public companion object {
    /**
     * Takes no arguments; the number in the name is the id passed to ActionOnlyNavDirections.
     */
    public fun actionToDestination2131362071(): NavDirections = ActionOnlyNavDirections(2131362071)
  }
}
