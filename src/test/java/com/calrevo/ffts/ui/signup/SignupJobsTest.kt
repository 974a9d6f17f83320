package com.calrevo.ffts.ui.signup

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.navigation.fragment.FragmentNavigator
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.calrevo.ffts.DeviceKeyStore
import com.calrevo.ffts.R
import com.calrevo.ffts.ui.main.LandingActivity
import com.calrevo.ffts.ui.main.accounthome.HomeSession
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Job 21 (sign up for a personal account) from the landing page's "Create an account" card, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class SignupJobsTest {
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

    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var landing: LandingActivity

    private fun <T> waitFor(what: () -> T?): T {
        repeat(200) {
            what()?.let { return it }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        throw AssertionError("the screen never got there")
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The launcher's splash opens the landing page; its notice and slides are passed, then the sign-up card is tapped. */
    private fun openAccountType() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        Robolectric.buildActivity(Class.forName(launch.component!!.className).asSubclass(Activity::class.java), launch).setup()
        val intent = waitFor { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == LandingActivity::class.java.name } }
        landing = Robolectric.buildActivity(LandingActivity::class.java, intent).setup().get()
        waitFor { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && texts(it.window!!.decorView).any { t -> t.startsWith("Service upgrade") } } }
            .findViewById<View>(R.id.actionButton_7f0a022c).performClick()
        waitFor { landing.findViewById<View>(R.id.subtitle) }.performClick()
        waitFor { landing.findViewById<View>(R.id.llTimeVaryingTollPlanRoot)?.takeIf { it.visibility == View.VISIBLE } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val cards = landing.findViewById<RecyclerView>(R.id.firstList)
        waitFor { (0 until cards.childCount).map { cards.getChildAt(it) }.firstOrNull { "Create an account" in texts(it) }?.findViewById<View>(R.id.card_7f0a0220) }
            .performClick()
        screen(R.id.accountTypeFragment)
    }

    /** The view of the screen shown once the navigation has reached [destination]. */
    private fun screen(destination: Int): View = waitFor {
        val host = landing.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        val shown = landing.findNavController(R.id.nav_host_fragment).currentDestination as? FragmentNavigator.Destination
        host.childFragmentManager.fragments.lastOrNull { it.isResumed && it.javaClass.name == shown?.className }?.view
            ?.takeIf { shown?.id == destination }
    }

    private fun View.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    private fun View.tap(id: Int) = findViewById<View>(id).performClick()

    /** Personal account, the terms agreed, the captcha answered: the account information form. */
    private fun openAccountInformation(): View {
        openAccountType()
        screen(R.id.accountTypeFragment).tap(R.id.personal_button)
        val terms = screen(R.id.guidelineFragment)
        terms.tap(R.id.checkBox_7f0a02dd)
        terms.tap(R.id.actionButton_7f0a025e)
        val dialog = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && server.lastCaptchaText() != null } }
        dialog.findViewById<EditText>(R.id.searchInput_7f0a0ad5).setText(server.lastCaptchaText())
        dialog.findViewById<View>(R.id.action_button).performClick()
        return screen(R.id.signUpAccountInfoFragment)
    }

    private fun View.fillAccount(login: String, password: String, confirm: String = password) {
        type(R.id.inputThree, login)
        type(R.id.id_7f0a0acf, password)
        type(R.id.editTextTwo, confirm)
        type(R.id.searchInput_7f0a03ee, "Chan Siu Ming")
        tap(R.id.actionButton_7f0a025e)
    }

    private fun View.typeCode(first: Int, code: String) =
        code.forEachIndexed { i, digit -> findViewById<ViewGroup>(first).let { row -> (row.getChildAt(i) as EditText).setText(digit.toString()) } }

    /** (21) Personal account: type, terms and captcha, username (iwax092), email, confirmation, the code sent there (iwax069a, iwax071a), the account created (iwax001c); it then logs in. */
    @Test
    fun signUpForAPersonalAccountThenLogIn() {
        openAccountInformation().fillAccount("siuming2026", "Harbour2026x")
        val contact = screen(R.id.signupContactInfoFragment)
        contact.tap(R.id.firstRadio_7f0a083a)
        contact.type(R.id.inputField_7f0a0ab0, "siuming@example.org")
        contact.tap(R.id.actionButton_7f0a025e)
        val confirm = screen(R.id.confirmInfoFragment)
        assertTrue(listOf("siuming2026", "Chan Siu Ming", "siuming@example.org").all { it in texts(confirm) })
        confirm.tap(R.id.actionButton_7f0a025e)

        val verify = screen(R.id.signUpVerificationFragment)
        val code = waitFor { server.lastOtp()?.takeIf { texts(verify).any { it.startsWith("Ref: ") } } }
        verify.typeCode(R.id.compatLayout1, code)
        waitFor { "Verified".takeIf { texts(verify).contains(it) } }
        verify.tap(R.id.actionButton_7f0a025e)

        val result = screen(R.id.signupResultFragment)
        assertEquals("siuming2026", result.findViewById<TextView>(R.id.card_title).text.toString())
        assertTrue(result.findViewById<TextView>(R.id.labe8).text.isNotBlank())
        HomeSession.logIn(server, "siuming2026", "Harbour2026x")
    }
}
