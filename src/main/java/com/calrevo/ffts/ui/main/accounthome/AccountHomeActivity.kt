package com.calrevo.ffts.ui.main.accounthome

import android.os.Bundle
import com.calrevo.ffts.R

/** The post-login home: hosts the account home graph. */
class AccountHomeActivity : AccountHomeActivityBase() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.account_home)
    }
}
