/*
 * Checks, through the real screens under Robolectric, that changing the profile's mobile number
 * goes through an OTP page before it is saved. Each test gets its own BackendServer, started
 * before it and stopped after it. toOtpForNewPhone logs in, builds AccountHomeActivity, opens the
 * profile and the contact form, types a new number and waits for the OTP page. The tests then type
 * the code that server.lastOtp() reports, one digit per box. The text, type and tap helpers always
 * act on whichever fragment the nav host currently shows, so after each navigation step they reach
 * the new page.
 */
package com.calrevo.ffts.ui.setting

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import backend.BackendServer
import com.calrevo.ffts.DeviceKeyStore
import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.ui.main.accounthome.AccountHomeActivity
import com.calrevo.ffts.ui.main.accounthome.HomeSession
import com.calrevo.ffts.ui.setting.preference.EditContactFragment
import com.calrevo.ffts.ui.setting.preference.OtpVerificationFragment
import com.calrevo.ffts.ui.setting.preference.PreferenceFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The profile's contact details: a changed mobile number is saved only after the OTP sent to it is verified. */
@RunWith(RobolectricTestRunner::class)
class EditContactJobTest {
    private val server = BackendServer()
    /**
     * Set by toOtpForNewPhone. Every helper that calls shown() throws until it is set.
     */
    private lateinit var home: AccountHomeActivity

    companion object {
        @JvmStatic @BeforeClass
        fun keyStore() = DeviceKeyStore.install()
    }

    @Before
    fun start() {
        System.setProperty("ffts.api.domain", "http://127.0.0.1:${server.start(0)}/")
    }

    @After
    fun stop() = server.stop()

    /**
     * The nav host's primary navigation fragment is the current destination. It is null before any
     * destination is shown.
     */
    private fun shown(): Fragment? = (home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment

    /**
     * Reified so the `is F` check works at run time. The wait also requires a created view,
     * because the helpers call requireView() on the shown fragment.
     */
    private inline fun <reified F : Fragment> waitFor(): F {
        HomeSession.idleUntil(15) { shown() is F && shown()!!.view != null }
        return shown() as F
    }

    /**
     * Each helper looks the id up in the shown fragment's view at call time and throws if that
     * page has no such view.
     */
    private fun text(id: Int) = shown()!!.requireView().findViewById<TextView>(id).text.toString()
    private fun type(id: Int, value: String) = shown()!!.requireView().findViewById<EditText>(id).setText(value)
    private fun tap(id: Int) = shown()!!.requireView().findViewById<View>(id).performClick()

    /**
     * One box per digit. A code longer than six characters would run past this list and throw.
     */
    private val mobileBoxes = listOf(R.id.editTextText7, R.id.editTextText8, R.id.editTextText9,
        R.id.editTextText10, R.id.editTextText11, R.id.editTextText12)

    /** Logs in as demo01, opens the profile's contact details, enters a new mobile number and reaches its OTP page. */
    private fun toOtpForNewPhone(phone: String) {
        HomeSession.logIn(server, "demo01", "Demo@1234")
        home = Robolectric.buildActivity(AccountHomeActivity::class.java).setup().get()
        // The profile button is tapped only once the home activity has stored the account id.
        HomeSession.idleUntil(15) { AccountConfig.load(home)?.account_id != null }
        home.findViewById<View>(R.id.profileButton).performClick()
        waitFor<PreferenceFragment>()
        HomeSession.idleUntil(15) { text(R.id.profile_phone).isNotEmpty() }
        tap(R.id.profile_edit_contact)
        waitFor<EditContactFragment>()
        // The new number is typed only after the form shows the current one, 91234567, so that
        // loading value cannot overwrite what is typed.
        HomeSession.idleUntil(15) { text(R.id.input_primary_b) == "91234567" }
        type(R.id.input_primary_b, phone)
        tap(R.id.form_button_secondary)
        waitFor<OtpVerificationFragment>()
        // Waits for two things: the server must have issued a code, and the OTP page must have
        // filled its text.
        HomeSession.idleUntil(15) { server.lastOtp() != null && text(R.id.textView38).isNotEmpty() }
    }

    @Test
    fun newMobileNumberIsSavedAfterItsOtp() {
        toOtpForNewPhone("98765432")
        // The OTP page names the number the code was sent to.
        assertEquals("98765432", text(R.id.subtitle))
        // The code's countdown, in seconds of its 300 s validity.
        assertTrue(Regex("Resend in (\\d+) s").matchEntire(text(R.id.textView42))!!.groupValues[1].toInt() in 290..300)
        // No submit is tapped. Typing the last box is enough for the success text awaited next to
        // appear.
        server.lastOtp()!!.forEachIndexed { i, c -> type(mobileBoxes[i], c.toString()) }
        HomeSession.idleUntil(15) { text(R.id.textView3) == home.getString(R.string.sign_up_otp_verify_success) }
        // Only after the verified text does this tap save the number, and the profile then shows
        // it.
        tap(R.id.button)
        waitFor<PreferenceFragment>()
        HomeSession.idleUntil(15) { text(R.id.profile_phone) == "98765432" }
    }

    /** A wrong code is refused with a message and the resend countdown, which counts down; saving stays refused until a code is verified. */
    @Test
    fun wrongOtpIsRefusedAndSavingWaitsForAVerifiedCode() {
        toOtpForNewPhone("98765432")
        // Adds one to the issued code, wraps modulo 1,000,000 and pads back to six digits, so it
        // never equals the real code. For example, 012345 becomes 012346, and 999999 becomes
        // 000000.
        val wrong = ((server.lastOtp()!!.toInt() + 1) % 1_000_000).toString().padStart(6, '0')
        wrong.forEachIndexed { i, c -> type(mobileBoxes[i], c.toString()) }
        HomeSession.idleUntil(15) { text(R.id.textView3) == home.getString(R.string.otp_error_display_message) }
        // A lambda, so each call reads the countdown text anew.
        val left = { Regex("Resend in (\\d+) s").matchEntire(text(R.id.textView42))!!.groupValues[1].toInt() }
        val before = left()
        assertTrue(shown()!!.requireView().findViewById<View>(R.id.textView42).isShown)
        // Tapping save with an unverified code, then advancing the main looper by 2 s, still
        // leaves the OTP page shown.
        tap(R.id.button)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(shown() is OtpVerificationFragment)
        // The countdown goes on: its seconds drop, as the wall clock runs.
        HomeSession.idleUntil(15) { left() < before }
    }

    /** Cancelling on the OTP page, once its dialog is confirmed, goes back to the profile with the number unchanged. */
    @Test
    fun cancellingTheUpdateReturnsToTheProfile() {
        toOtpForNewPhone("98765432")
        // The cancel tap does not leave at once. It opens a dialog that must be confirmed first.
        tap(R.id.button2)
        HomeSession.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.actionButton_7f0a022c).performClick()
        waitFor<PreferenceFragment>()
        // The profile still shows the number that was there before.
        HomeSession.idleUntil(15) { text(R.id.profile_phone) == "91234567" }
    }
}
