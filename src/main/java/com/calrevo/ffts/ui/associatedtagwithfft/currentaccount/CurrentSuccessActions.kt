package com.calrevo.ffts.ui.associatedtagwithfft.currentaccount

import M.a_2
import M.m_2
import com.calrevo.ffts.R

/**
 * Cannot be instantiated. Each factory wraps one action id that the success fragment navigates
 * with.
 */
public class CurrentSuccessActions private constructor() {
  public companion object {
    public fun autoPaySetupAction(): m_2 =
        a_2(R.id.autoPaySetupAction)

    public fun homeAction(): m_2 =
        a_2(R.id.homeAction)

    public fun loginAction(): m_2 =
        a_2(R.id.loginAction)
  }
}
