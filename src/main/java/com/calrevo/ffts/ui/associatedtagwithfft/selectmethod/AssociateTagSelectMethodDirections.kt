package com.calrevo.ffts.ui.associatedtagwithfft.selectmethod

import M.m_2
import com.calrevo.ffts.R

/**
 * Holds the navigation actions that leave the method selection screen.
 */
abstract class AssociateTagSelectMethodDirections private constructor() {
    companion object {
        fun actionToCurrentFFTAccount() : m_2 = M.a_2(R.id.action_toCurrentFFTAccount)
        fun actionToExistingFFTAccount() : m_2 = M.a_2(R.id.action_toExistingFFTAccount)
        fun actionToAssociationComplete() : m_2 = M.a_2(R.id.action_toAssociationComplete)
    }
}
