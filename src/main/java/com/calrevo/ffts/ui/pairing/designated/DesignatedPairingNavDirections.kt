package com.calrevo.ffts.ui.pairing.designated

import M.a_2
import M.m_2

import com.calrevo.ffts.R

abstract class DesignatedPairingNavDirections {
  companion object Factory {
    /**
     * Wraps only the action resource id and carries no arguments.
     */
    public fun actionToDesignatedPairingSettings(): m_2 =
        a_2(R.id.action_to_designated_pairing_settings_fragment)
  }
}
