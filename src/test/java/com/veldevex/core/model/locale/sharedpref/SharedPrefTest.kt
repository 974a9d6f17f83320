/*
 * Saves a session token and an API token to Robolectric's shared preferences and checks that load
 * returns them. It checks that logoutCleanData removes the session token and keeps the API token.
 * It also checks that a stored text that does not parse, or a Boolean set back to null, falls back
 * to null or the caller's default.
 */
package com.veldevex.core.model.locale.sharedpref

import android.app.Application
import com.calrevo.ffts.model.local.user.APIAccessTokenData
import com.calrevo.ffts.model.local.user.SessionAccessTokenData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The tokens that every API call needs are kept until logout clears the session. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SharedPrefTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun tokensAreKeptAndLogoutClearsOnlyTheSession() {
        // The expiry lies far in the future, which the isExpired check below relies on.
        SessionAccessTokenData("session", "2099-01-01T00:00:00", "refresh").save(app)
        APIAccessTokenData("api", "2099-01-01T00:00:00", "Bearer").save(app)

        val session = SessionAccessTokenData.load(app)!!
        assertEquals("refresh", session.refresh_token)
        assertFalse(session.isExpired())
        assertEquals("api", APIAccessTokenData.load(app)!!.access_token)

        SessionAccessTokenData.logoutCleanData(app)
        assertNull(SessionAccessTokenData.load(app))
        assertEquals("api", APIAccessTokenData.load(app)!!.access_token)
    }

    @Test
    fun unreadableOrNullValuesGiveTheDefault() {
        val pref = SharedPref.getInstance(app)
        // Writes plain text under the key that SessionAccessTokenData's saved object is read from,
        // so load gets an unparsable value and returns null.
        pref.setValue("SP_SESSION_AccessTokenData", "not a saved object")
        assertNull(SessionAccessTokenData.load(app))

        pref.setValue("isLogoutProcessing", true)
        // Clearing to null after true must not leave true behind: getValue then gives the default
        // false.
        pref.setValue("isLogoutProcessing", null as Boolean?)
        assertFalse(pref.getValue("isLogoutProcessing", false))
    }
}
