/*
 * Exercises OtpManager, the OTP entry used by the verification screens, by placing its
 * include_header layout in a minimal BaseFragment added to a LoginActivity. requestCode first
 * requires an accepted L2 access token. It then builds the manager from the fragment's binding,
 * the activity-scoped OtpViewModel and the fragment's view lifecycle owner, shows the mobile
 * section, taps valueView6 to ask for a code, and waits for mobileRefId. type() writes a code into
 * mobileEditTextGroup one character per field. The tests take the code from server.lastOtp() and
 * type it either unchanged or with every digit altered. The BackendServer is shared by the class
 * and reached through ffts.api.domain.
 */
package com.calrevo.ffts.ui.otp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.Navigation
import app.auth.AuthTokenManager
import app.binding.IncludeHeaderBinding
import app.ui.base.BaseFragment
import backend.BackendServer
import com.calrevo.ffts.DeviceKeyStore
import com.calrevo.ffts.R
import com.calrevo.ffts.model.constant.OtpPurposeEnum
import com.calrevo.ffts.model.local.authentication.AuthenticationLevel
import com.calrevo.ffts.ui.login.LoginActivity
import com.calrevo.ffts.viewmodel.OtpViewModel
import com.calrevo.ffts.waitUntil
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The OTP entry as the verification screens use it, against the stand-in's iwax069a and iwax071a. */
@RunWith(RobolectricTestRunner::class)
class OtpEntryJobTest {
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

    /** A verification screen: the OTP body in a screen of the app's graphs. */
    class Screen : BaseFragment() {
        /**
         * Set in onCreateView. Reading it before the fragment's view exists throws
         * UninitializedPropertyAccessException.
         */
        lateinit var body: IncludeHeaderBinding

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            body = IncludeHeaderBinding.bind(inflater.inflate(R.layout.include_header, container, false))
            // Attaches a graph-less NavController to the root view, so navigation lookups from
            // this view find one.
            return body.root.also { Navigation.setViewNavController(it, NavController(requireContext())) }
        }
    }

    /** Shows the mobile section as the virtual-account login does, and taps for a code to [mobile]. */
    private fun requestCode(mobile: String): Pair<IncludeHeaderBinding, OtpManager> {
        // Fails the test early unless the token manager accepts an L2 access token.
        assertTrue(AuthTokenManager.checkAuthentication(AuthenticationLevel.L2_AccessToken).isSuccess)
        val act = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val screen = Screen()
        // commitNow runs the transaction at once, so body and viewLifecycleOwner are ready on the
        // next line.
        act.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        val manager = OtpManager(screen, screen.body, ViewModelProvider(act)[OtpViewModel::class.java], screen.viewLifecycleOwner,
            mobile, null, arrayOf(OtpPurposeEnum.Virtual_Account_Login_Email, OtpPurposeEnum.Virtual_Account_Login_Mobile), "")
        // Builds the body's UI before the mobile section is shown. The tap below then asks the
        // server for a code.
        manager.setupBodyUi()
        manager.showMobileSection()
        screen.body.valueView6.performClick()
        // A non-empty mobileRefId means the server has answered the request, so lastOtp() now
        // holds the code sent.
        waitUntil { manager.mobileRefId.isNotEmpty() }
        return screen.body to manager
    }

    /**
     * Field i takes character i of the code. A code shorter than the number of fields makes
     * substring throw.
     */
    private fun type(manager: OtpManager, code: String) =
        manager.mobileEditTextGroup.forEachIndexed { i, field -> field.setText(code.substring(i, i + 1)) }

    @Test
    fun codeFromThePhoneVerifiesTheMobile() {
        val (body, manager) = requestCode("91230001")
        type(manager, server.lastOtp())
        // mobileLocked turns true once the server has accepted the code.
        waitUntil { manager.mobileLocked }
        assertEquals("Verified", body.valueView1.text.toString())
        assertTrue(manager.isSubmitEnabled())
    }

    @Test
    fun wrongCodeShowsTheMessageAndKeepsSubmitOff() {
        val (body, manager) = requestCode("91230002")
        // Each digit is raised by one, wrapping 9 to 0, so every digit is wrong. For example
        // "123490" becomes "234501".
        type(manager, server.lastOtp().map { '0' + (it - '0' + 1) % 10 }.joinToString(""))
        waitUntil { body.valueView10.text.isNotEmpty() }
        assertEquals("Incorrect code. Please try again.", body.valueView10.text.toString())
        // A rejected code leaves the mobile field unlocked and submit off.
        assertFalse(manager.mobileLocked)
        assertFalse(manager.isSubmitEnabled())
    }
}
