package com.calrevo.ffts.ui.main

import android.os.Bundle
import androidx.navigation.findNavController
import com.calrevo.ffts.R

/** The pre-login home: hosts the landing graph. */
class LandingActivity : AppBaseActivity() {
    /** True until LandingPresenter has asked for the notification permission once. */
    var backInterceptEnabled = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.landing)
    }

    /** The introduction slides are done (or there are none): back to the landing page. */
    fun onIntroductionFinished() {
        findNavController(R.id.nav_host_fragment).popBackStack()
    }
}
