package com.calrevo.ffts.ui.login

import M.a_2
import M.m_2

class ForgetUsernameResultDirections private constructor() {
  public companion object {
    /**
     * Takes no arguments; the number in the name is the id passed to a_2.
     */
    public fun actionToDestination2131362071(): m_2 = a_2(2131362071)
  }
}
