/*
 * Checks the app's signing and token handling end to end. A local BackendServer starts once per
 * class, and its address goes into the ffts.api.domain property. The in-memory key store is
 * installed first so that the encrypted preferences work. The app's own Hilt component supplies
 * the services under test.
 */
package app.auth

import backend.BackendServer
import com.calrevo.ffts.DeviceKeyStore
import com.calrevo.ffts.di.AppComponent
import com.calrevo.ffts.model.local.authentication.AuthenticationLevel
import com.calrevo.ffts.model.local.user.APIAccessTokenData
import com.calrevo.ffts.model.remote.BeforeLoginBaseRequest
import com.calrevo.ffts.utils.encryption.SecureHeaderFactory
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.TreeMap

/** The token rules that the app's calls rest on, through the app's own clients against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class TokenProtocolTest {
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
    private val component = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent

    @Test
    fun badSignatureIsRefusedAndTheAppsOwnSignatureIsTaken() {
        assertTrue(AuthTokenManager.checkAuthentication(AuthenticationLevel.L1_AsymmetricKey).isSuccess)
        val request = TreeMap(mapOf("client_id" to "app"))
        // The signature "00BAD" is not one the app computes, so the server must answer with result
        // false and code -10002. The L2 check that follows shows this refusal leaves the app's own
        // token flow working.
        val refused = component.accessTokenService.getAccessTokenByAuthenticator("00BAD", "2020-01-01T00:00:00", request).execute().body()!!
        assertEquals(false, refused.result)
        assertEquals(-10002, refused.result_code)
        assertTrue(AuthTokenManager.checkAuthentication(AuthenticationLevel.L2_AccessToken).isSuccess)
    }

    @Test
    fun expiredApiTokenIsFetchedAgainAndTheCallSucceeds() {
        assertTrue(AuthTokenManager.checkAuthentication(AuthenticationLevel.L2_AccessToken).isSuccess)
        // The stored token is read before expireTokens makes the server reject it. The call still
        // succeeding, with a different token stored afterwards, shows the client fetched a new
        // token along the way.
        val before = APIAccessTokenData.load(app)!!.access_token
        server.expireTokens()
        val header = SecureHeaderFactory().createHeaderFromMap(linkedMapOf("client_id" to "app", "ak" to ""), "awax341_app_version_control")
        val response = runBlocking {
            component.beforeLoginService.awax341_app_version_control(header.signature, header.timestamp, BeforeLoginBaseRequest("app", ""))
        }
        assertEquals(true, response.body()?.result)
        assertNotEquals(before, APIAccessTokenData.load(app)!!.access_token)
    }
}
