/*
 * Covers the five toll-tag activation screens (activation, account info, confirmation,
 * verification and result) by implementing each one's entry-point contract with an empty default
 * body, so no fragment here gets anything set.
 */
package com.calrevo.ffts.di

import com.calrevo.ffts.ui.tag.tta.fragment.TTAResultFragment
import com.calrevo.ffts.ui.tag.tta.fragment.TagAccountInfoFragment
import com.calrevo.ffts.ui.tag.tta.fragment.TollTagActiveConfirmInformationFragment
import com.calrevo.ffts.ui.tag.tta.fragment.TollTagActiveFragment
import com.calrevo.ffts.ui.tag.tta.fragment.TollTagActiveVerificationFragment
import tta.TTAResultFragmentEntryPoint
import tta.TagAccountInfoFragmentEntryPoint
import tta.TollTagActiveConfirmInformationFragmentEntryPoint
import tta.TollTagActiveFragmentEntryPoint
import tta.TollTagActiveVerificationFragmentEntryPoint

/** Toll-tag activation: the entry points of its screens (ViewModels in VehicleInjection, LoginInjection). */
interface TagActivationInjection : TollTagActiveFragmentEntryPoint, TagAccountInfoFragmentEntryPoint,
    TollTagActiveConfirmInformationFragmentEntryPoint, TollTagActiveVerificationFragmentEntryPoint, TTAResultFragmentEntryPoint {
    /**
     * Each entry-point method has its own name, so no overload resolution is involved; removing a
     * body would force implementers of this interface to supply one.
     */
    override fun injectTollTagActiveFragment(fragment: TollTagActiveFragment) {}
    override fun injectTagAccountInfoFragment(fragment: TagAccountInfoFragment) {}
    override fun injectTollTagActiveConfirmInformationFragment(fragment: TollTagActiveConfirmInformationFragment) {}
    override fun injectTollTagActiveVerificationFragment(fragment: TollTagActiveVerificationFragment) {}
    override fun injectTTAResultFragment(fragment: TTAResultFragment) {}
}
