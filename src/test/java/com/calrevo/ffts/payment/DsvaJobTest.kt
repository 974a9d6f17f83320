package com.calrevo.ffts.payment

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import backend.BackendServer
import com.calrevo.ffts.DeviceKeyStore
import com.calrevo.ffts.R
import com.calrevo.ffts.payment.ui.management.PaymentManagementFragment
import com.calrevo.ffts.payment.viewmodel.SetupDSVAViewModel
import com.calrevo.ffts.repository.payment.DDARepository
import com.calrevo.ffts.repository.payment.DSVAManagementRepository
import com.calrevo.ffts.payment.ui.management.dsva.elmelin.DSVAAccountInfoFragment
import com.calrevo.ffts.payment.ui.management.dsva.elmelin.DSVATermsFragment
import android.widget.CompoundButton
import com.calrevo.ffts.ui.main.accounthome.HomeSession
import com.calrevo.ffts.ui.customview.GroupStyleLinearLayout
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Opening a stored-value account from the drawer's top-up: its terms, the account form, the account opened once. */
@RunWith(RobolectricTestRunner::class)
class DsvaJobTest {
    companion object {
        private val server = BackendServer()

        @JvmStatic @BeforeClass
        fun start() {
            // The device key store is installed before the API domain is set and before any
            // activity is built.
            DeviceKeyStore.install()
            System.setProperty("ffts.api.domain", "http://127.0.0.1:${server.start(0)}/")
        }

        @JvmStatic @AfterClass
        fun stop() = server.stop()
    }

    /**
     * Returns the screen on show, which is the primary navigation fragment of the first
     * NavHostFragment. It is null while no destination is shown.
     */
    private fun current(home: FragmentActivity) =
        home.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first().childFragmentManager.primaryNavigationFragment

    /**
     * Throws if there is no current screen or its view is not created yet. That is why each step
     * first waits for both.
     */
    private fun <T : View> FragmentActivity.view(id: Int): T = current(this)!!.requireView().findViewById(id)

    @Test
    fun theDrawersTopUpOpensTheAccountAfterItsTermsOnce() {
        // Logs demo01 in and taps the drawer's top-up entry through the management test's helper.
        val home = DsvaManagementJobTest.openTopUp(server, "demo01", "Demo@1234")
        // No stored-value account yet: its terms, which must be accepted, then the account form.
        HomeSession.idleUntil { current(home) is DSVATermsFragment && current(home)!!.view != null }
        // Accepting the terms comes before the button, so the step leads on to the account form.
        home.view<CompoundButton>(R.id.checkBox).isChecked = true
        home.view<View>(R.id.primaryButton).performClick()
        HomeSession.idleUntil { current(home) is DSVAAccountInfoFragment && current(home)!!.view != null }
        // Without a password the form refuses, and says why.
        home.view<EditText>(R.id.emailInput).setText("demo01@example.com")
        home.view<View>(R.id.primaryButton).performClick()
        // The refusal is shown inside the third field group rather than as a dialog.
        val group = home.view<GroupStyleLinearLayout>(R.id.third_group)
        // Only a visible plain TextView counts, not the inputs themselves, and its text is trimmed
        // before the compare.
        assertTrue(group.children.any { it is TextView && it !is EditText && it.isShown && it.text.toString().trim() == "Enter your password" })
        home.view<EditText>(R.id.passwordInput).setText("Wallet@1234")
        home.view<View>(R.id.primaryButton).performClick()
        // Account creation goes through the backend, so the wait is longer. It ends once payment
        // management is on show.
        HomeSession.idleUntil(15) { current(home) is PaymentManagementFragment }
        // The stand-in now holds the account's stored-value account: a second one is refused.
        val form = SetupDSVAViewModel(DSVAManagementRepository(HomeSession.component.paymentManagementService), DDARepository(HomeSession.component.ddaService))
        // A view model built straight on the session's services asks for the same account again,
        // without the UI.
        val again = HomeSession.await(form.createDsvaAccount("Wallet@1234", "", "demo01@example.com"))
        assertEquals("You already have a stored-value account.", again.message)
    }
}
