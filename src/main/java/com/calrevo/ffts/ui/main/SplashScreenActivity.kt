package com.calrevo.ffts.ui.main

/** The launcher: hosts SplashScreenFragment, which fetches the keys, checks the version and routes app links. */
class SplashScreenActivity : BaseScreenActivity()
