package com.calrevo.ffts.ui.main

import android.os.Bundle
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import com.calrevo.ffts.R
import com.calrevo.ffts.ui.main.landing.LandingNavigation

/** The pre-login home: hosts the landing graph. */
class LandingActivity : AppBaseActivity() {
    /** True until LandingPresenter has asked for the notification permission once. */
    var backInterceptEnabled = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.landing)
        // A tapped push notification (MyFirebaseMessagingService) carries type=inbox: open the inbox.
        if (savedInstanceState == null && intent.getStringExtra("type") == "inbox")
            (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController.navigate(LandingNavigation.actions.toNotifications())
    }

    /** The introduction slides are done (or there are none): back to the landing page. */
    fun onIntroductionFinished() {
        findNavController(R.id.nav_host_fragment).popBackStack()
    }
}
