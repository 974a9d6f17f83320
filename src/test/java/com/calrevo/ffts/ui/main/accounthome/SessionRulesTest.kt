/*
 * Checks how a transaction short-list call behaves after the BackendServer has expired the
 * session's tokens. Each test first logs in with HomeSession, then compares the tokens stored
 * through SessionAccessTokenData before and after the call.
 */
package com.calrevo.ffts.ui.main.accounthome

import backend.BackendServer
import com.calrevo.ffts.DeviceKeyStore
import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.user.SessionAccessTokenData
import com.calrevo.ffts.repository.transaction.TransactionRepository
import com.calrevo.ffts.ui.login.LoginActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The session rules: a 401 refreshes the session token (iwag003); a failed refresh times the session out. */
@RunWith(RobolectricTestRunner::class)
class SessionRulesTest {
    /**
     * Same server lifecycle as the other tests: started once on the port start(0) returns and
     * pointed to by ffts.api.domain, then stopped after the class.
     */
    companion object {
        private val server = BackendServer()

        @JvmStatic @BeforeClass
        fun start() {
            DeviceKeyStore.install()
            System.setProperty("ffts.api.domain", "http://127.0.0.1:${server.start(0)}/")
        }

        @JvmStatic @AfterClass
        fun stop() = server.stop()
    }

    private val app = RuntimeEnvironment.getApplication()
    /**
     * A new repository on each call, built from the component's payment service and called with a
     * null argument.
     */
    private fun transactions() = TransactionRepository(HomeSession.component.paymentService).retrieveTransactionShortList(null)

    @Test
    fun expiredSessionIsRefreshedAndTheCallGoesThrough() {
        HomeSession.logIn(server, "demo01", "Demo@1234")
        val before = SessionAccessTokenData.load(app)!!.access_token
        // After the expiry the same call must still return the 5 transactions, and the stored
        // access token must differ from the one saved at login.
        server.expireTokens()
        assertEquals(5, transactions()?.size)
        assertNotEquals(before, SessionAccessTokenData.load(app)!!.access_token)
    }

    @Test
    fun failedRefreshShowsTheTimeoutAndReturnsToLogin() {
        HomeSession.logIn(server, "demo01", "Demo@1234")
        // Replacing the stored refresh token with "unknown" makes the refresh after expiry fail.
        SessionAccessTokenData.load(app)!!.apply { refresh_token = "unknown" }.save(app)
        server.expireTokens()
        // On the failed refresh the call yields an empty list, not null.
        assertEquals(0, transactions()?.size)
        // The timeout toast appears asynchronously, so the test waits for it before comparing its
        // text.
        HomeSession.idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.getString(R.string.default_timeout_message), ShadowToast.getTextOfLatestToast())
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }
}
