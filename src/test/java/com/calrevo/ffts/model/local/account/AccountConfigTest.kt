/*
 * Saves a login through one AccountConfig, checks it through new instances from
 * AccountConfig.load, and then clears it with logoutCleanData. Every check reads a fresh load, so
 * each value must have gone through storage and not only through an object's fields.
 */
package com.calrevo.ffts.model.local.account

import android.app.Application
import com.calrevo.ffts.model.remote.account.AccountLoginResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The signed-in account outlives the object that saved it, and logout forgets it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountConfigTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun loginIsReadBackByALaterLoadAndLogoutForgetsIt() {
        // The first load must report no login, so nothing may be saved before it within this test.
        val fresh = AccountConfig.load(app)!!
        assertFalse(fresh.isLoggedIn())

        fresh.saveLoginData(AccountLoginResponse().apply {
            account_id = "A100"
            account_type_id = 2
            user_display_name = "Alice"
        })
        val reloaded = AccountConfig.load(app)!!
        assertTrue(reloaded.isLoggedIn())
        assertEquals("A100", reloaded.account_id)
        assertEquals(2, reloaded.account_type_id)

        // a flag changed on the reloaded copy is saved by it, as the app does at start
        reloaded.setDSVAReached(true)
        // The flag reaches a later load through this explicit save.
        reloaded.saveIntoSharedPref()
        assertTrue(AccountConfig.load(app)!!.isDSVAReached)

        reloaded.logoutCleanData()
        val afterLogout = AccountConfig.load(app)!!
        assertFalse(afterLogout.isLoggedIn())
        assertFalse(afterLogout.isDSVAReached)
        // A null context makes load give null.
        assertNull(AccountConfig.load(null))
    }
}
