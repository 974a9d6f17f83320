package com.calrevo.ffts.di

import com.calrevo.ffts.ui.main.landing.LandingFragment
import com.calrevo.ffts.ui.main.landing.LandingFragmentInjector
import com.calrevo.ffts.ui.main.landing.NewVersionAvailableFragment
import com.calrevo.ffts.ui.main.landing.NewVersionAvailableFragmentInjector

/** Part P01's landing screens: their fragment injectors, with nothing to set. */
interface LandingInjection : LandingFragmentInjector, NewVersionAvailableFragmentInjector {
    override fun injectLandingFragment(fragment: LandingFragment) {}
    override fun injectNewVersionAvailableFragment(fragment: NewVersionAvailableFragment) {}
}
