/*
 * Checks logout end to end. The test saves login data for account 10000001 into AccountConfig,
 * builds the account home activity, and calls LogoutManager.logoutProcessStart. It then checks
 * three effects: the config no longer reports a login, LandingActivity is the next activity
 * started, and the home activity is finishing.
 */
package com.calrevo.ffts.service

import com.calrevo.ffts.DeviceKeyStore
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.model.remote.account.AccountLoginResponse
import com.calrevo.ffts.ui.main.LandingActivity
import com.calrevo.ffts.ui.main.accounthome.AccountHomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Logging out of the account home forgets the signed-in account and goes back to the landing page. */
@RunWith(RobolectricTestRunner::class)
class LogoutTest {
    companion object {
        @JvmStatic @BeforeClass
        fun deviceKeys() = DeviceKeyStore.install()
    }

    @Test
    fun logoutClearsTheAccountAndReturnsToLanding() {
        val app = RuntimeEnvironment.getApplication()
        // The !! fails the test at once if no config can be loaded; only the account id and type
        // are set on the saved response.
        AccountConfig.load(app)!!.saveLoginData(AccountLoginResponse().apply {
            account_id = "10000001"
            account_type_id = 1
        })
        // Built before logout so there is a live home activity for logout to finish.
        val home = Robolectric.buildActivity(AccountHomeActivity::class.java).setup().get()

        LogoutManager.logoutProcessStart()

        assertFalse(AccountConfig.load(app)!!.isLoggedIn())
        // If the started intent has no component, className is null and the comparison fails.
        assertEquals(LandingActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        assertTrue(home.isFinishing)
    }
}
