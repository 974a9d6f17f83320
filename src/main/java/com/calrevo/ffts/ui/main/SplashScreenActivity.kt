package com.calrevo.ffts.ui.main

import android.os.Bundle
import com.calrevo.ffts.R

/**
 * The launcher: its graph starts at SplashScreenFragment, which fetches the key and the API token,
 * checks the version and routes app links. Also the app links' target (RequestAppLinkReq).
 */
class SplashScreenActivity : BaseScreenActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.splash_screen)
    }
}
