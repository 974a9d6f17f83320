package com.calrevo.ffts.ui.main

/** The pre-login home: hosts the landing graph. */
class LandingActivity : AppBaseActivity()
