package com.calrevo.ffts.ui.main

/** The splash shown on return from the digital-ID login. */
class DalleTroSplashScreenActivity : BaseActivity()
