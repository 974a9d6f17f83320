package com.calrevo.ffts.ui.main.accounthome

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.calrevo.ffts.R

/** The post-login home: hosts the account home graph. */
class AccountHomeActivity : AccountHomeActivityBase() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.account_home)
        // A tapped push notification (MyFirebaseMessagingService) carries type=inbox: open the inbox.
        if (savedInstanceState == null && intent.getStringExtra("type") == "inbox")
            (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController.navigate(R.id.action_to_notification_inbox)
    }
}
