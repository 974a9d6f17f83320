/*
 * Tests the promotion's stored-value sign-up through the UI, against one BackendServer that both
 * tests share. identityCheck logs in, opens the account home, taps the summary card and then the
 * set-up link, and fills in the name and ID. It then checks that Confirm is enabled only once all
 * three boxes are ticked, and presses it. After that, one test goes on to the phone step and the
 * success page, and the other expects a name-mismatch dialog. Joining changes the account on the
 * shared server, so NAME_ASCENDING order makes aNameThat… ('a') run before theBanner… ('t').
 */
package com.calrevo.ffts.ui.promotion

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import backend.BackendServer
import com.calrevo.ffts.DeviceKeyStore
import com.calrevo.ffts.R
import com.calrevo.ffts.ui.main.accounthome.AccountHomeActivity
import com.calrevo.ffts.ui.main.accounthome.HomeSession
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The promotion's stored-value branch: identity check, the auto-pay card, the phone, the success page. */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the refusal first: joining makes demo01 enrolled
class PromotionDsvaJobsTest {
    companion object {
        /**
         * One server for the whole class, so whatever one test changes on it is still there for
         * the next test.
         */
        private val server = BackendServer()

        @JvmStatic @BeforeClass
        fun start() {
            DeviceKeyStore.install()
            // The address uses whatever port start(0) returns.
            System.setProperty("ffts.api.domain", "http://127.0.0.1:${server.start(0)}/")
        }

        @JvmStatic @AfterClass
        fun stop() = server.stop()
    }

    /**
     * Matches text with exact case.
     */
    private fun withText(root: View, text: String) = HomeSession.withText(root, text, ignoreCase = false)

    /** demo01 has an auto-pay credit card and no stored-value account: the banner leads to the identity check. */
    private fun identityCheck(name: String): View {
        HomeSession.logIn(server, "demo01", "Demo@1234")
        val root = Robolectric.buildActivity(AccountHomeActivity::class.java).setup().get().window.decorView
        // Waits until the card is both shown and has a listener; a click before that would do
        // nothing.
        HomeSession.idleUntil(15) { root.findViewById<View>(R.id.summaryCard)?.let { it.isShown && it.hasOnClickListeners() } == true }
        root.findViewById<View>(R.id.summaryCard).performClick()
        HomeSession.idleUntil(15) { withText(root, "Set up my stored-value account") != null }
        HomeSession.tap(root, "Set up my stored-value account", ignoreCase = false)
        HomeSession.idleUntil(15) { root.findViewById<View>(R.id.inputText_7f0a0a9a)?.isShown == true }
        root.findViewById<EditText>(R.id.inputText_7f0a0a9a).setText(name)
        root.findViewById<EditText>(R.id.secondInputText).setText("A1234567")
        val confirm = root.findViewById<View>(R.id.actionButton_7f0a022c)
        listOf(R.id.firstCheckBox_7f0a02b3, R.id.secondCheckBox).forEach { root.findViewById<CheckBox>(it).isChecked = true }
        // Ticking two boxes is not enough: Confirm stays disabled until optionCheckBox is ticked
        // as well.
        assertEquals(false, confirm.isEnabled)
        root.findViewById<CheckBox>(R.id.optionCheckBox).isChecked = true
        assertEquals(true, confirm.isEnabled)
        confirm.performClick()
        return root
    }

    @Test
    fun theBannerJoinsThroughTheIdentityCheckAndTheAutoPayCard() {
        val root = identityCheck("Chan Tai Man")
        HomeSession.idleUntil(15) { root.findViewById<View>(R.id.inputField_7f0a03e6)?.isShown == true }
        root.findViewById<EditText>(R.id.inputField_7f0a03e6).setText("91234567")
        root.findViewById<CheckBox>(R.id.optionCheckBox).isChecked = true
        HomeSession.tap(root, "Join now", ignoreCase = false)
        // The masked number of the account's auto-pay card shows that the card step was reached.
        HomeSession.idleUntil(15) { withText(root, "**** 4242") != null }
        // Both amounts must show before the phone number is checked.
        HomeSession.idleUntil(15) { withText(root, "HK$ 500") != null && withText(root, "HK$ 200") != null }
        // The number typed on the phone step is shown again on the success page.
        assertEquals("91234567", root.findViewById<TextView>(R.id.tvPhoneNumber).text.toString())
    }

    @Test
    fun aNameThatIsNotTheHoldersIsRefused() {
        val root = identityCheck("Somebody Else")
        HomeSession.idleUntil(15) {
            // While no dialog exists the chain gives null, which counts as not yet.
            ShadowDialog.getLatestDialog()?.window?.decorView?.let { d ->
                HomeSession.views(d).any { it is TextView && it.text.toString() == "The name does not match the account holder's name." }
            } == true
        }
        // After the refusal the identity form is still on the screen, so the user can correct the
        // name.
        assertEquals(true, root.findViewById<View>(R.id.inputText_7f0a0a9a).isShown)
    }
}
