package com.calrevo.ffts.ui.main.accounthome

/** The post-login home: hosts the account home graph. */
class AccountHomeActivity : AccountHomeActivityBase()
