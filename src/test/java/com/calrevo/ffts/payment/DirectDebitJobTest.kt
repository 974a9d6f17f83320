/*
 * Drives the auto-pay set-up through the real screens of AccountHomeActivity against a local
 * BackendServer, after a session is opened with HomeSession. openBankTransfer goes from the
 * dashboard's auto-pay card to the bank-transfer page and returns the activity. Each test then
 * taps buttons and waits with HomeSession.idleUntil for the next destination. current and view
 * always look inside the destination that the NavHostFragment shows, so every lookup follows
 * navigation as it moves on.
 */
package com.calrevo.ffts.payment

import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.calrevo.ffts.DeviceKeyStore
import com.calrevo.ffts.R
import com.calrevo.ffts.payment.ui.autopay.AutoPaymentMethodFragment
import com.calrevo.ffts.payment.ui.autopay.dda.AutoPayBankTransferFragment
import com.calrevo.ffts.payment.ui.management.PaymentManagementFragment
import com.calrevo.ffts.ui.main.accounthome.AccountHomeActivity
import com.calrevo.ffts.ui.main.accounthome.HomeSession
import com.calrevo.ffts.ui.payment.AutoPayTNCFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Auto-pay by bank transfer, from payment management's set-up: the terms, the linked bank accounts, one unlinked; the direct-debit set-up. */
@RunWith(RobolectricTestRunner::class)
class DirectDebitJobTest {
    companion object {
        /**
         * One server, started once, serves both tests, so any state that one test leaves on it is
         * still there in the other.
         */
        private val server = BackendServer()

        @JvmStatic @BeforeClass
        fun start() {
            DeviceKeyStore.install()
            // Set before any activity is built, so the app's requests go to the port the server
            // returns.
            System.setProperty("ffts.api.domain", "http://127.0.0.1:${server.start(0)}/")
        }

        @JvmStatic @AfterClass
        fun stop() = server.stop()
    }

    /**
     * The primary navigation fragment of the NavHostFragment's child manager is the destination on
     * screen; first() throws if the activity has none.
     */
    private fun current(home: FragmentActivity) =
        home.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first().childFragmentManager.primaryNavigationFragment

    /**
     * Fails at once when no destination or no view exists, so callers wait for the destination
     * first.
     */
    private fun <T : View> FragmentActivity.view(id: Int): T = current(this)!!.requireView().findViewById(id)

    /** From the dashboard's auto-pay card through payment management's set-up and the terms to the bank-transfer page. */
    private fun openBankTransfer(): FragmentActivity {
        HomeSession.logIn(server, "demo01", "Demo@1234")
        val home = Robolectric.buildActivity(AccountHomeActivity::class.java).setup().get()
        val card = { home.findViewById<View>(R.id.llHomeAutoPayment)?.findViewById<View>(R.id.content) }
        // Waits until the dashboard has bound the card's listener; a click made earlier would do
        // nothing.
        HomeSession.idleUntil(15) { card()?.hasOnClickListeners() == true }
        card()!!.performClick()
        HomeSession.idleUntil(15) { current(home) is PaymentManagementFragment && home.view<View>(R.id.continue_button).hasOnClickListeners() }
        home.view<View>(R.id.continue_button).performClick()
        HomeSession.idleUntil(15) { current(home) is AutoPaymentMethodFragment && home.view<View>(R.id.radioBank).visibility == View.VISIBLE }
        // Sets the choice directly, then the action button opens a dialog, which its own
        // actionButton confirms.
        home.view<CompoundButton>(R.id.radioBank).isChecked = true
        home.view<View>(R.id.actionButton_7f0a025e).performClick()
        HomeSession.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.actionButton_7f0a022c).performClick()
        HomeSession.idleUntil { current(home) is AutoPayTNCFragment }
        // The terms must be ticked before the action button moves on to the bank-transfer page.
        home.view<CompoundButton>(R.id.checkBox_7f0a02dd).isChecked = true
        home.view<View>(R.id.actionButton_7f0a025e).performClick()
        HomeSession.idleUntil { current(home) is AutoPayBankTransferFragment }
        return home
    }

    @Test
    fun bankTransferListsTheLinkedAccountsAndUnlinksTheChosenOne() {
        val home = openBankTransfer()
        val list = { home.view<RecyclerView>(R.id.recyclerView_7f0a076e) }
        HomeSession.idleUntil(15) { (list().adapter?.itemCount ?: 0) == 2 }
        // Without a measure and a layout the RecyclerView creates no view holders, and
        // findViewHolderForAdapterPosition would return null.
        list().measure(0, 0); list().layout(0, 0, 1000, 2000)
        // Chooses the second account, and the action button unlinks it.
        list().findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.contentLayout_7f0a030d).performClick()
        home.view<View>(R.id.actionButton_7f0a025e).performClick()
        // The page opens again and lists the account left.
        HomeSession.idleUntil(15) { (list().adapter?.itemCount ?: 0) == 1 }
        // The list has bound new items, so it is laid out again before its holders are read.
        list().measure(0, 0); list().layout(0, 0, 1000, 2000)
        // The account that is left is the first one, which shows that the chosen second row was
        // removed.
        assertEquals("Harbour Bank", list().findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.firstLabel_7f0a05bf).text.toString())
    }

    @Test
    fun directDebitSetUpReturnsToPaymentManagementWhereTheSetUpBegan() {
        val home = openBankTransfer()
        // The secondary button starts the direct-debit set-up, which a dialog confirms.
        home.view<View>(R.id.secondaryButton_7f0a026d).performClick()
        HomeSession.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.actionButton_7f0a022c).performClick()
        HomeSession.idleUntil(15) { current(home) is PaymentManagementFragment }
    }
}
