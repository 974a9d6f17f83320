package com.calrevo.ffts.ui.associatedtagwithfft.currentaccount

import M.a_2
import M.m_2
import com.calrevo.ffts.R

/**
 * Cannot be instantiated and only builds the return action.
 */
public class CurrentSuccessDirections private constructor() {
  public companion object {
    public fun returnAction(): m_2 = a_2(R.id.return_action)
  }
}
