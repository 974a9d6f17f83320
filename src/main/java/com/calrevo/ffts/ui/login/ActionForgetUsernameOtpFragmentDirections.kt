package com.calrevo.ffts.ui.login

import android.os.Bundle
import M.a_2
import M.m_2

class ActionForgetUsernameOtpFragmentDirections private constructor() {
  /**
   * Carries the two strings that ForgetUsernameResultFragmentArgs.fromBundle requires; the keys
   * written in c() must match the keys it reads.
   */
  private data class ActionForgetUsernameOtpFragmentToForgetUsernameResultFragment(
    public val accountId: String,
    public val loginName: String,
  ) : m_2 {
    private val actionId: Int = 2131361882

    override fun c(): Bundle {
      val result = Bundle()
      result.putString("accountId", this.accountId)
      result.putString("loginName", this.loginName)
      return result
    }

    override fun d(): Int = actionId
  }

  public companion object {
    /**
     * Takes no arguments.
     */
    public fun actionBack(): m_2 = a_2(2131361883)

    public fun actionToForgetUsernameResult(accountId: String, loginName: String): m_2 =
        ActionForgetUsernameOtpFragmentToForgetUsernameResultFragment(accountId, loginName)
  }
}
