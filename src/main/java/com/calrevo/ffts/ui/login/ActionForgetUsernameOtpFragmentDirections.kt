/*
 * Builds the two NavDirections that a caller hands to navigation. actionBack carries only an
 * action id. actionToForgetUsernameResult keeps an account id and a login name in a private data
 * class, whose arguments getter turns them into a Bundle.
 */
package com.calrevo.ffts.ui.login

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class ActionForgetUsernameOtpFragmentDirections private constructor() {
  /**
   * Carries the two strings that ForgetUsernameResultFragmentArgs.fromBundle requires; the keys
   * written in arguments must match the keys it reads.
   */
  private data class ActionForgetUsernameOtpFragmentToForgetUsernameResultFragment(
    public val accountId: String,
    public val loginName: String,
  ) : NavDirections {
    override val actionId: Int = 2131361882

    /**
     * Builds a new Bundle on each read. Both strings are non-null here, which fromBundle on the
     * receiving side insists on.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("accountId", this.accountId)
      result.putString("loginName", this.loginName)
      return result
    }

  }

  public companion object {
    public fun actionBack(): NavDirections = ActionOnlyNavDirections(2131361883)

    public fun actionToForgetUsernameResult(accountId: String, loginName: String): NavDirections =
        ActionForgetUsernameOtpFragmentToForgetUsernameResultFragment(accountId, loginName)
  }
}
