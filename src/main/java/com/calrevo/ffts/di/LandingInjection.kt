package com.calrevo.ffts.di

import com.calrevo.ffts.ui.main.landing.LandingFragment
import com.calrevo.ffts.ui.main.landing.LandingFragmentInjector

/** The landing screens: their fragment injectors, with nothing to set. */
interface LandingInjection : LandingFragmentInjector {
    override fun injectLandingFragment(fragment: LandingFragment) {}
}
