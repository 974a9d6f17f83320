/*
 * Runs two dashboard flows through the UI against a BackendServer shared by the class. The first
 * links a partner account from the dashboard shortcut. The second opens the promotion banner,
 * joins through the same partner login, and then gives a mobile number. dashboard() logs in,
 * builds AccountHomeActivity and waits for the shortcut label. It returns the window's decor view,
 * and every later lookup searches from there, so screens that replace one another are still found.
 * All text is matched with exact case, and each step waits with idleUntil before it acts. The
 * tests carry no fixed order, though both use the same login on the same server.
 */
package com.calrevo.ffts.ui.promotion

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import backend.BackendServer
import com.calrevo.ffts.DeviceKeyStore
import com.calrevo.ffts.R
import com.calrevo.ffts.ui.main.accounthome.AccountHomeActivity
import com.calrevo.ffts.ui.main.accounthome.HomeSession
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The promotion and the partner-account link, reached from the dashboard, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class PromotionJobsTest {
    companion object {
        /**
         * Created with the class and started once in start(), so both tests see the same server.
         */
        private val server = BackendServer()

        @JvmStatic @BeforeClass
        fun start() {
            DeviceKeyStore.install()
            // The app is pointed at the port that start(0) returns.
            System.setProperty("ffts.api.domain", "http://127.0.0.1:${server.start(0)}/")
        }

        @JvmStatic @AfterClass
        fun stop() = server.stop()
    }

    private fun withText(root: View, text: String) = HomeSession.withText(root, text, ignoreCase = false)

    private fun tap(root: View, text: String) = HomeSession.tap(root, text, ignoreCase = false)

    /**
     * The decor view covers the whole window, so views that later fragments add are still found
     * from it.
     */
    private fun dashboard(): View {
        HomeSession.logIn(server, "demo01", "Demo@1234")
        val root = Robolectric.buildActivity(AccountHomeActivity::class.java).setup().get().window.decorView
        // The shortcut label is the sign that the dashboard has loaded.
        HomeSession.idleUntil(15) { withText(root, "Link partner account") != null }
        return root
    }

    /** The dashboard's shortcut opens the partner login; the partner's account links, the success page names it and returns home. */
    @Test
    fun thePartnerAccountLinksFromTheDashboardShortcut() {
        val root = dashboard()
        tap(root, "Link partner account")
        HomeSession.idleUntil(15) { root.findViewById<View>(R.id.email_input)?.isShown == true }
        root.findViewById<EditText>(R.id.email_input).setText("partner01")
        root.findViewById<EditText>(R.id.password_input).setText("Partner@1234")
        // The link button stays disabled until the terms box is ticked.
        assertEquals(false, root.findViewById<View>(R.id.action_button).isEnabled)
        root.findViewById<CheckBox>(R.id.check_box).isChecked = true
        // The enabled state is read only after the main thread has idled following the tick.
        HomeSession.idleUntil { root.findViewById<View>(R.id.action_button).isEnabled }
        root.findViewById<View>(R.id.action_button).performClick()
        // The success text names the partner account number that the server returns for these
        // credentials.
        HomeSession.idleUntil(15) { withText(root, "Your partner account AT20240001 is now linked.") != null }
        tap(root, "OK")
        // After OK the shortcut is visible again, so the app is back on the dashboard.
        HomeSession.idleUntil(15) { withText(root, "Link partner account") != null }
    }

    /** The dashboard's banner opens the promotion; an account without a stored-value account joins through its partner login and a mobile number. */
    @Test
    fun theBannerLeadsToJoiningThePromotionThroughThePartnerLogin() {
        val root = dashboard()
        // A card without a click listener yet would ignore the click, so the wait also needs the
        // listener.
        HomeSession.idleUntil(15) { root.findViewById<View>(R.id.summaryCard).let { it.isShown && it.hasOnClickListeners() } }
        root.findViewById<View>(R.id.summaryCard).performClick()
        HomeSession.idleUntil(15) { withText(root, "Join with my partner account") != null }
        tap(root, "Join with my partner account")
        HomeSession.idleUntil(15) { withText(root, "Confirm") != null }
        // A confirmation step comes before the partner login opens.
        tap(root, "Confirm")
        HomeSession.idleUntil(15) { root.findViewById<View>(R.id.email_input)?.isShown == true }
        root.findViewById<EditText>(R.id.email_input).setText("partner01")
        root.findViewById<EditText>(R.id.password_input).setText("Partner@1234")
        root.findViewById<CheckBox>(R.id.check_box).isChecked = true
        // The button is pressed at once here, without waiting for it to become enabled.
        root.findViewById<View>(R.id.action_button).performClick()
        // This flow shows different wording from the shortcut flow for the same link.
        HomeSession.idleUntil(15) { withText(root, "You have successfully linked AT20240001") != null }
        tap(root, "OK")
        HomeSession.idleUntil(15) { root.findViewById<View>(R.id.inputField_7f0a03e6)?.isShown == true }
        root.findViewById<EditText>(R.id.inputField_7f0a03e6).setText("91234567")
        root.findViewById<CheckBox>(R.id.optionCheckBox).isChecked = true
        tap(root, "Join now")
        // The final message repeats the number typed on the phone step.
        HomeSession.idleUntil(15) { withText(root, "You have joined the promotion. We will send its news to 91234567.") != null }
    }
}
