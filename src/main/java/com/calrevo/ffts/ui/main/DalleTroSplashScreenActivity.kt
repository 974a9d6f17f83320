package com.calrevo.ffts.ui.main

import android.os.Bundle
import com.calrevo.ffts.R

/**
 * The splash on return from the digital-ID login: the same splash graph, whose fragment routes the
 * returned code and state (AppLinkHandleManager).
 */
class DalleTroSplashScreenActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.splash_screen)
    }
}
