package com.calrevo.ffts.payment

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.calrevo.ffts.DeviceKeyStore
import com.calrevo.ffts.R
import com.calrevo.ffts.payment.ui.management.PaymentManagementFragment
import com.calrevo.ffts.ui.main.accounthome.AccountHomeActivity
import com.calrevo.ffts.ui.main.accounthome.HomeSession
import org.junit.AfterClass
import com.calrevo.ffts.model.paymentconfig.AutoPayCreditCardConfig
import android.widget.CompoundButton
import com.calrevo.ffts.payment.ui.autopay.AutoPaymentMethodFragment
import com.calrevo.ffts.payment.ui.autopay.AutoPayCreditCardFragment
import com.calrevo.ffts.payment.ui.autopay.AutoPaymentSetupResultFragment
import com.calrevo.ffts.payment.ui.autopay.AddAutoPayMethodInAppBrowserFragment
import com.calrevo.ffts.ui.payment.AutoPayTNCFragment
import org.junit.Assert.assertEquals
import org.robolectric.shadows.ShadowDialog
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Payment management, from the dashboard's auto-pay card: the account's methods in their order;
 * setting up auto-payment from there: the methods offered, the terms, which must be accepted, a card
 * (its page in the in-app browser) and the result.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentManagementJobTest {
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

    private fun current(home: FragmentActivity) =
        home.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first().childFragmentManager.primaryNavigationFragment

    private fun openPaymentManagement(login: String = "demo01", password: String = "Demo@1234"): FragmentActivity {
        HomeSession.logIn(server, login, password)
        val home = Robolectric.buildActivity(AccountHomeActivity::class.java).setup().get()
        val card = { home.findViewById<View>(R.id.llHomeAutoPayment)?.findViewById<View>(R.id.content) }
        HomeSession.idleUntil(15) { card()?.hasOnClickListeners() == true }
        card()!!.performClick()
        HomeSession.idleUntil { current(home) is PaymentManagementFragment }
        return home
    }

    private fun <T : View> FragmentActivity.view(id: Int): T = current(this)!!.requireView().findViewById(id)

    @Test
    fun theDashboardsAutoPayCardOpensTheAccountsPaymentMethods() {
        val home = openPaymentManagement()
        val list = { home.view<RecyclerView>(R.id.itemList_7f0a076d) }
        HomeSession.idleUntil(15) { (list().adapter?.itemCount ?: 0) > 0 }
        list().measure(0, 0); list().layout(0, 0, 1000, 2000)
        assertEquals("**** 4242", list().findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.phone_text).text.toString())
    }

    /** wallet01 pays by its stored-value account: its row lists the account's top-up methods, each with its type, description and number. */
    @Test
    fun theStoredValueRowListsItsTopUpMethodsWithTheirType() {
        val home = openPaymentManagement("wallet01", "Wallet@1234")
        val list = { home.view<RecyclerView>(R.id.itemList_7f0a076d) }
        HomeSession.idleUntil(15) { (list().adapter?.itemCount ?: 0) > 0 }
        list().measure(0, 0); list().layout(0, 0, 1000, 2000)
        val methods = (list().findViewHolderForAdapterPosition(0)!!.itemView as android.view.ViewGroup).findViewById<RecyclerView>(R.id.itemList_7f0a076d)
        HomeSession.idleUntil(15) { (methods.adapter?.itemCount ?: 0) > 0 }
        // the panel's layout here gives its list no layout manager
        methods.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(home)
        methods.measure(0, 0); methods.layout(0, 0, 1000, 2000)
        val row = methods.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(listOf("Credit card", "Visa", "**** 1111"), listOf(R.id.typeText, R.id.descText, R.id.numberText).map { row.findViewById<TextView>(it).text.toString() })
    }

    @Test
    fun settingUpAutoPaymentOffersTheAccountsMethodsThenAsksForTheTerms() {
        val home = openPaymentManagement()
        HomeSession.idleUntil(15) { home.view<View>(R.id.continue_button).hasOnClickListeners() }
        home.view<View>(R.id.continue_button).performClick()
        HomeSession.idleUntil { current(home) is AutoPaymentMethodFragment }
        HomeSession.idleUntil(15) { home.view<View>(R.id.radioCreditCard).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, home.view<View>(R.id.radioBank).visibility)
        assertEquals(View.GONE, home.view<View>(R.id.optionFourRadio).visibility)
        home.view<CompoundButton>(R.id.radioCreditCard).isChecked = true
        home.view<View>(R.id.actionButton_7f0a025e).performClick()
        // The account has outstanding tolls: the set-up says they will be paid this way first.
        HomeSession.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.actionButton_7f0a022c).performClick()
        HomeSession.idleUntil { current(home) is AutoPayTNCFragment }
        home.view<View>(R.id.actionButton_7f0a025e).performClick()
        HomeSession.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(true, current(home) is AutoPayTNCFragment)
        ShadowDialog.getLatestDialog().dismiss()
        // Accepted: the card page lists the cards that may pay (iwax125); the first is chosen and confirmed.
        home.view<CompoundButton>(R.id.checkBox_7f0a02dd).isChecked = true
        home.view<View>(R.id.actionButton_7f0a025e).performClick()
        HomeSession.idleUntil { current(home) is AutoPayCreditCardFragment }
        val cards = { home.view<RecyclerView>(R.id.recyclerView_7f0a076e) }
        HomeSession.idleUntil(15) { (cards().adapter?.itemCount ?: 0) > 0 }
        cards().measure(0, 0); cards().layout(0, 0, 1000, 2000)
        cards().findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.payment_method_card).performClick()
        home.view<View>(R.id.actionButton_7f0a025e).performClick()
        // The card set-up (iwax089) opens the card's page in the in-app browser.
        HomeSession.idleUntil(15) { current(home) is AddAutoPayMethodInAppBrowserFragment }
        val page = AutoPayCreditCardConfig.getLastDataFromSharedPreference(home)!!.setupAutomatePaymentResp!!.payment_display_value!!
        assertEquals("APS1001", android.net.Uri.parse(page).getQueryParameter("billing_no"))
        // The user completes the card's page, which returns to the app's link: the result (iwax138a) shows the card set up.
        val web = home.view<android.widget.FrameLayout>(R.id.frameContainer).getChildAt(0) as android.webkit.WebView
        @Suppress("DEPRECATION") web.webViewClient.shouldOverrideUrlLoading(web, backend.PaymentHandlers.complete(server, "APS1001"))
        HomeSession.idleUntil(15) { current(home) is AutoPaymentSetupResultFragment && home.view<TextView>(R.id.noteLabel).text.isNotEmpty() }
        assertEquals("Success", home.view<TextView>(R.id.badgeText).text.toString())
        assertEquals("4111 **** **** 2001", home.view<TextView>(R.id.noteLabel).text.toString())
        // DONE leaves the whole set-up, back to payment management where it began.
        home.view<View>(R.id.actionButton_7f0a025e).performClick()
        HomeSession.idleUntil { current(home) is PaymentManagementFragment }
    }
}
