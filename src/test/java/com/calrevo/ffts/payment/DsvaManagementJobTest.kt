package com.calrevo.ffts.payment

import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.calrevo.ffts.DeviceKeyStore
import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.model.local.drawer.DrawerMenuItem
import com.calrevo.ffts.payment.ui.management.PaymentManagementFragment
import com.calrevo.ffts.payment.ui.management.dsva.management.DSVAManagementFragment
import com.calrevo.ffts.payment.ui.management.dsva.transactionhistory.DSVATopUpTransactionHistoryFragment
import com.calrevo.ffts.payment.ui.management.dsva.topup.once.DSVATopUpAmountFragment
import com.calrevo.ffts.payment.ui.management.dsva.topup.once.DsvaTopUpPaymentMethodFragment
import com.calrevo.ffts.ui.customview.GroupStyleLinearLayout
import android.widget.EditText
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import android.widget.FrameLayout
import app.payment.ui.PaymentMethodAdapter
import com.calrevo.ffts.payment.model.constant.PaymentConstant
import backend.PaymentHandlers
import com.calrevo.ffts.payment.ui.management.dsva.topup.once.DSVATopUpResultFragment
import com.calrevo.ffts.payment.ui.management.dsva.topup.qrcode.TopUpQRCodeFragment
import com.calrevo.ffts.ui.main.SplashScreenActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.calrevo.ffts.ui.main.accounthome.AccountHomeActivity
import com.calrevo.ffts.ui.main.accounthome.HomeSession
import com.calrevo.ffts.ui.main.accounthome.fragment.AccountHomeFragmentDirections
import com.calrevo.ffts.ui.main.accounthome.fragment.submenu.HomeSubMenuFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import java.net.URI
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The stored-value account's management page, from the drawer's top-up, as wallet01. */
@RunWith(RobolectricTestRunner::class)
class DsvaManagementJobTest {
    companion object {
        private var server = BackendServer()

        @JvmStatic @BeforeClass
        fun start() {
            DeviceKeyStore.install()
            System.setProperty("ffts.api.domain", "http://127.0.0.1:${server.start(0)}/")
        }

        @JvmStatic @AfterClass
        fun stop() = server.stop()

        fun current(home: FragmentActivity) =
            home.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first().childFragmentManager.primaryNavigationFragment

        /** Logs wallet01 in on this stand-in and opens the stored-value account page from the drawer's top-up entry. */
        fun openManagement(server: BackendServer): Pair<FragmentActivity, View> {
            val home = openTopUp(server, "wallet01", "Wallet@1234")
            HomeSession.idleUntil(15) { current(home) is DSVAManagementFragment && current(home)!!.view != null }
            val page = current(home)!!.requireView()
            page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
            page.layout(0, 0, 1080, 6000)
            return home to page
        }

        /** Logs the account in on this stand-in and taps the drawer's top-up entry (2002 under account management). */
        fun openTopUp(server: BackendServer, login: String, password: String): FragmentActivity {
            HomeSession.logIn(server, login, password)
            val home = Robolectric.buildActivity(AccountHomeActivity::class.java).setup().get()
            val menu = home.findViewById<ListView>(R.id.menuList)
            HomeSession.idleUntil(15) { menu.adapter.count > 0 }
            val accounts = (0 until menu.adapter.count).map { menu.adapter.getItem(it) as DrawerMenuItem }.first { it.id == 2000 }
            val nav = (home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
            nav.navigate(AccountHomeFragmentDirections.toHomeSubMenu(accounts))
            HomeSession.idleUntil { current(home) is HomeSubMenuFragment && current(home)!!.view != null }
            val list = current(home)!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
            list.measure(0, 0); list.layout(0, 0, 1080, 4000)
            HomeSession.views(list).first { (it.tag as? DrawerMenuItem)?.id == 2002 }.performClick()
            return home
        }
    }

    /** Each test starts from the seeded balance and history (a top-up changes them): a new stand-in on the same port. */
    @Before fun seededState() {
        server.stop()
        server = BackendServer().also { it.start(URI(System.getProperty("ffts.api.domain")).port) }
    }

    private fun openManagement() = openManagement(server)

    @Test
    fun theDrawersTopUpShowsTheBalanceMethodsSettingAndStatements() {
        val (_, page) = openManagement()
        HomeSession.idleUntil(15) { page.findViewById<TextView>(R.id.footerText).text.isNotEmpty() }
        assertEquals("HK$ 120.50", page.findViewById<TextView>(R.id.footerText).text.toString())
        val methods = page.findViewById<RecyclerView>(R.id.itemList)
        // the methods and the auto top-up setting come by calls of their own
        HomeSession.idleUntil(15) { methods.adapter!!.itemCount == 2 && page.findViewById<TextView>(R.id.elmeLinAmountText).text.isNotEmpty() }
        assertEquals("HK$ 200", page.findViewById<TextView>(R.id.elmeLinThresholdText).text.toString())
        assertEquals("HK$ 500", page.findViewById<TextView>(R.id.elmeLinAmountText).text.toString())
        val statements = page.findViewById<RecyclerView>(R.id.statementRecyclerView)
        HomeSession.idleUntil(15) { statements.adapter!!.itemCount == 2 }
        // Edit, remove the first card and confirm: the page reloads with the other card and the add button.
        page.findViewById<View>(R.id.detailSubtitleText).performClick()
        page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0); page.layout(0, 0, 1080, 6000)
        methods.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.backButton).performClick()
        HomeSession.tap(ShadowDialog.getLatestDialog().window!!.decorView, "Remove")
        HomeSession.idleUntil(15) { HomeSession.withText(methods, "Add a top-up method") != null }
        assertEquals(listOf("**** 5454"), HomeSession.views(methods).filter { it.id == R.id.titleText }.map { (it as TextView).text.toString() }.toList())
    }

    /** Back on the page opened from payment management's stored-value card leaves both; it is not carried over: opened later from the drawer, the page closes on Back. */
    @Test
    fun backClosesThePageFromTheDrawerAfterItWasOpenedFromPaymentManagement() {
        HomeSession.logIn(server, "wallet01", "Wallet@1234")
        val first = Robolectric.buildActivity(AccountHomeActivity::class.java).setup().get()
        val card = { first.findViewById<View>(R.id.llHomeAutoPayment)?.findViewById<View>(R.id.content) }
        HomeSession.idleUntil(15) { card()?.hasOnClickListeners() == true }
        card()!!.performClick()
        val methods = { current(first)!!.requireView().findViewById<RecyclerView>(R.id.itemList_7f0a076d) }
        HomeSession.idleUntil(15) { current(first) is PaymentManagementFragment && current(first)!!.view != null && (methods().adapter?.itemCount ?: 0) > 0 }
        methods().measure(0, 0); methods().layout(0, 0, 1000, 2000)
        methods().findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.headerLayout).performClick()
        HomeSession.idleUntil(15) { current(first) is DSVAManagementFragment && current(first)!!.view != null }
        first.onBackPressedDispatcher.onBackPressed()
        HomeSession.idleUntil(15) { current(first) !is DSVAManagementFragment && current(first) !is PaymentManagementFragment }
        val (home, _) = openManagement()
        home.onBackPressedDispatcher.onBackPressed()
        HomeSession.idleUntil { current(home) is HomeSubMenuFragment }
    }

    /** The page's top-up history: the completed top-ups, by month, newest first. */
    @Test
    fun theHistoryRowListsTheTopUpsByMonth() {
        val (home, page) = openManagement()
        page.findViewById<View>(R.id.listContainerLayout).performClick()
        HomeSession.idleUntil(15) { current(home) is DSVATopUpTransactionHistoryFragment && current(home)!!.view != null }
        val history = current(home)!!.requireView()
        val list = history.findViewById<RecyclerView>(R.id.recyclerView_7f0a089a)
        HomeSession.idleUntil(15) { (list.adapter?.itemCount ?: 0) == 4 }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0); list.layout(0, 0, 1080, 3000)
        val texts = HomeSession.views(list).filterIsInstance<TextView>().map { it.text.toString() }.filter { it.isNotEmpty() }.toList()
        assertEquals("+HK$ 200.00", texts[4])
        assertEquals("Balance HK$ 120.50", history.findViewById<TextView>(R.id.titleView_7f0a0a47).text.toString())
    }

    /** The page's top-up: the amount page takes an amount within the one-time limits only. */
    @Test
    fun theTopUpButtonTakesAnAmountWithinTheLimits() {
        val (home, page) = openManagement()
        page.findViewById<View>(R.id.detailActionButton).performClick()
        HomeSession.idleUntil(15) { current(home) is DSVATopUpAmountFragment && current(home)!!.view != null }
        val amount = current(home)!!.requireView()
        HomeSession.idleUntil(15) { amount.findViewById<TextView>(R.id.topUpMin).text.isNotEmpty() }
        assertEquals("You can top up at most 2,880", amount.findViewById<TextView>(R.id.topUpMax).text.toString())
        val group = amount.findViewById<GroupStyleLinearLayout>(R.id.topUpAmountGroup)
        amount.findViewById<EditText>(R.id.topUpAmount).setText("50")
        amount.findViewById<View>(R.id.topUpNext).performClick()
        assertEquals("Please enter an amount of at least 100", group.error)
        amount.findViewById<EditText>(R.id.topUpAmount).setText("5000")
        HomeSession.idleUntil { amount.findViewById<View>(R.id.topUpNext).isClickable }
        amount.findViewById<View>(R.id.topUpNext).performClick()
        assertEquals("Please enter an amount below the maximum.", group.error)
    }

    /** The page's top-up of HK$ 200 on to its payment methods (awax327a), where the method at [position] is chosen and paid. */
    private fun topUp(position: Int): FragmentActivity {
        val (home, page) = openManagement()
        page.findViewById<View>(R.id.detailActionButton).performClick()
        HomeSession.idleUntil(15) { current(home) is DSVATopUpAmountFragment && current(home)!!.view != null }
        val amount = current(home)!!.requireView()
        HomeSession.idleUntil(15) { amount.findViewById<TextView>(R.id.topUpMin).text.isNotEmpty() }
        amount.findViewById<EditText>(R.id.topUpAmount).setText("200")
        HomeSession.idleUntil { amount.findViewById<View>(R.id.topUpNext).isClickable }
        amount.findViewById<View>(R.id.topUpNext).performClick()
        HomeSession.idleUntil(15) { current(home) is DsvaTopUpPaymentMethodFragment && current(home)!!.view != null }
        val methods = current(home)!!.requireView().findViewById<RecyclerView>(R.id.recyclerView_7f0a076e)
        HomeSession.idleUntil(15) { methods.adapter!!.itemCount == 2 } // card, FPS
        methods.measure(0, 0); methods.layout(0, 0, 1080, 2000)
        HomeSession.views(methods.findViewHolderForAdapterPosition(position)!!.itemView).first { it.hasOnClickListeners() }.performClick()
        HomeSession.idleUntil { (methods.adapter as PaymentMethodAdapter).selectedPosition == position }
        current(home)!!.requireView().findViewById<View>(R.id.actionButton_7f0a025e).performClick()
        return home
    }

    /** Paid by FPS: the order's QR code stays while unpaid; paid, the result shows and the balance and history gain it. */
    @Test
    fun aTopUpByQrCodeIsCreditedOnceTheBankPaysIt() {
        val home = topUp(1)
        HomeSession.idleUntil(15) { current(home) is TopUpQRCodeFragment && current(home)!!.view != null }
        val reference = current(home)!!.requireView().findViewById<TextView>(R.id.caption_text).text.toString()
        runCatching { HomeSession.idleUntil(7) { false } }
        assertTrue("unpaid, the QR code stays", current(home) is TopUpQRCodeFragment)
        PaymentHandlers.complete(server, reference)
        HomeSession.idleUntil(20) { current(home) is DSVATopUpResultFragment && current(home)!!.view?.let { HomeSession.withText(it, "Payment successful") } != null }
        assertEquals("\$320.50", current(home)!!.requireView().findViewById<TextView>(R.id.captionText).text.toString())
        current(home)!!.requireView().findViewById<View>(R.id.actionButton).performClick()
        HomeSession.idleUntil(15) { current(home) is DSVAManagementFragment && current(home)!!.view != null }
        val page = current(home)!!.requireView()
        HomeSession.idleUntil(15) { page.findViewById<TextView>(R.id.footerText).text.toString() == "HK$ 320.50" }
        page.findViewById<View>(R.id.listContainerLayout).performClick()
        HomeSession.idleUntil(15) { current(home) is DSVATopUpTransactionHistoryFragment && current(home)!!.view != null }
        val history = current(home)!!.requireView().findViewById<RecyclerView>(R.id.recyclerView_7f0a089a)
        HomeSession.idleUntil(15) { (history.adapter?.itemCount ?: 0) == 5 } // the new top-up joins December's
        history.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0); history.layout(0, 0, 1080, 3000)
        assertTrue(HomeSession.withText(history, "FPS") != null)
    }

    /** The card's order page in the in-app browser, paid there by the user: the page's link back to the app. */
    private fun payByCard(home: FragmentActivity): Pair<WebView, String> {
        val web = { home.findViewById<FrameLayout>(R.id.frameContainer)?.getChildAt(0) as? WebView }
        HomeSession.idleUntil(15) { web() != null && shadowOf(web()).lastLoadedUrl != null }
        return web()!! to PaymentHandlers.complete(server, Uri.parse(shadowOf(web()).lastLoadedUrl).getQueryParameter("billing_no")!!)
    }

    /** Paid by card: the order's page in the in-app browser, which the payment sends on to the top-up's result. */
    @Test
    fun aTopUpByCardShowsItsResultAfterThePaymentPage() {
        val home = topUp(0)
        // The user skipped the survey before (owax922), so its answer after this top-up (owax920) leaves all but the
        // loading state as it was.
        HomeSession.onlineSurveyRepository().skipOnlineSurvey(AccountConfig.load(home)!!.account_id!!, "4")
        val (web, link) = payByCard(home)
        @Suppress("DEPRECATION") web.webViewClient.shouldOverrideUrlLoading(web, link)
        // The survey's answer comes before the screen runs again: the main thread stops at the task that shows the
        // result and runs on a second later, once the answer is in; the header's "Sending..." still goes.
        val shown = { text: String -> current(home) is DSVATopUpResultFragment && current(home)!!.view?.let { HomeSession.withText(it, text) } != null }
        HomeSession.stepUntil { shown("Payment successful") }
        Thread.sleep(1000)
        HomeSession.idleUntil(20) { shown("Payment successful") && !shown("Sending...") }
        assertEquals("\$200.00", current(home)!!.requireView().findViewById<TextView>(R.id.valueText).text.toString())
    }

    /** Back from the card's page before the payment went through: with Cancel's question closed unanswered, the result keeps asking and shows it once paid. */
    @Test
    fun aPendingTopUpKeepsCheckingAfterTheStopQuestionIsClosed() {
        val home = topUp(0)
        val web = { home.findViewById<FrameLayout>(R.id.frameContainer)?.getChildAt(0) as? WebView }
        HomeSession.idleUntil(15) { web() != null && shadowOf(web()).lastLoadedUrl != null }
        val billingNo = Uri.parse(shadowOf(web()).lastLoadedUrl).getQueryParameter("billing_no")!!
        val unpaid = PaymentConstant.paymentSuccessURL + "?id=" + java.util.Base64.getEncoder().encodeToString(billingNo.toByteArray())
        @Suppress("DEPRECATION") web()!!.webViewClient.shouldOverrideUrlLoading(web(), unpaid)
        val shown = { text: String -> current(home) is DSVATopUpResultFragment && current(home)!!.view?.let { HomeSession.withText(it, text) } != null }
        HomeSession.idleUntil(15) { shown("Cancel") }
        HomeSession.tap(current(home)!!.requireView(), "Cancel")
        HomeSession.tap(ShadowDialog.getLatestDialog().window!!.decorView, "Close")
        PaymentHandlers.complete(server, billingNo)
        HomeSession.idleUntil(20) { shown("Payment successful") }
    }

    /** The top-up's payment callback: the payment link, opened from outside the app, shows the top-up's result. */
    @Test
    fun theTopUpsPaymentLinkOpensItsResult() {
        val (_, link) = payByCard(topUp(0))
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(RuntimeEnvironment.getApplication(), SplashScreenActivity::class.java)).setup().get()
        HomeSession.idleUntil(20) { HomeSession.withText(splash.window.decorView, "Payment successful") != null }
        assertEquals("\$200.00", splash.findViewById<TextView>(R.id.valueText).text.toString())
    }
}
