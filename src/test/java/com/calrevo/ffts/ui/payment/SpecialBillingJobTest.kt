package com.calrevo.ffts.ui.payment

import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import backend.PaymentHandlers
import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.ui.main.accounthome.HomeSession
import com.calrevo.ffts.ui.specialbilling.SpecialBillingFragment
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Special billing: the dashboard's in-progress section counts the account's special billings and lists them (iwax205). */
@RunWith(RobolectricTestRunner::class)
class SpecialBillingJobTest {
    companion object {
        @JvmStatic @BeforeClass fun start() = PayScreens.start()
        @JvmStatic @AfterClass fun stop() = PayScreens.server.stop()
    }

    @Test
    fun theDashboardsInProgressSectionListsTheSpecialBillings() {
        val home = PayScreens.home()
        val section = { home.findViewById<View>(R.id.progress) }
        HomeSession.idleUntil(15) { section().isShown }
        section().performClick()
        PayScreens.waitFor(home, "SB0001")
        PayScreens.waitFor(home, "AB1234")
    }

    /** A billing's tolls (iwax206) with their count and amount; paying the billing by card (iwax090d) returns to the billings. */
    @Test
    fun aBillingShowsItsTollsAndIsPaidByCard() {
        val home = PayScreens.home()
        // The user skipped the survey before (owax922), so its answer after this payment (owax920) leaves all but the
        // loading state as it was.
        HomeSession.onlineSurveyRepository().skipOnlineSurvey(AccountConfig.load(home)!!.account_id!!, "3")
        val section = { home.findViewById<View>(R.id.progress) }
        HomeSession.idleUntil(15) { section().isShown }
        section().performClick()
        PayScreens.tap(home, "SB0001")
        PayScreens.waitFor(home, "Tai Lam Tunnel")
        PayScreens.waitFor(home, "120.00")
        // Scrolled to its end, the list loads a next page: the row after the tolls becomes the loading footer.
        val tolls = home.findViewById<RecyclerView>(R.id.refresh_list).apply { scrollToPosition(6) }
        HomeSession.idleUntil { tolls.findViewHolderForAdapterPosition(6) != null }
        (tolls.adapter as s3.TransactionAdapter).setLoadState(true, false)
        HomeSession.idleUntil { tolls.findViewHolderForAdapterPosition(6) is s3.TransactionAdapter.LoadingViewHolder }
        PayScreens.tap(home, "Pay 6 tolls")
        // The page asks the methods with a zero total (iwax124c); the card, the first, is chosen.
        HomeSession.idleUntil(15) { (home.findViewById<RecyclerView>(R.id.recyclerView_7f0a076e)?.adapter?.itemCount ?: 0) == 4 }
        home.findViewById<View>(R.id.actionButton_7f0a022c).performClick()
        val web = { (home.findViewById<FrameLayout>(R.id.frameContainer)?.getChildAt(0) as? WebView) }
        HomeSession.idleUntil(15) { web() != null && shadowOf(web()).lastLoadedUrl != null }
        // The user pays the billing's order (iwax090d took its amount) on its page, which returns to the app: the
        // result, and Done leads back past the billing's tolls to the special billings, where the paid one is gone.
        val link = PaymentHandlers.complete(PayScreens.server, Uri.parse(shadowOf(web()).lastLoadedUrl).getQueryParameter("billing_no")!!)
        @Suppress("DEPRECATION") web()!!.webViewClient.shouldOverrideUrlLoading(web(), link)
        // The survey's answer comes before the screen runs again: the main thread stops at the task that shows the
        // result and runs on a second later, once the answer is in; the overlay ("Paying") still goes.
        HomeSession.stepUntil { "Payment successful" in PayScreens.texts(home) }
        Thread.sleep(1000)
        HomeSession.idleUntil(15) { PayScreens.texts(home).let { "Payment successful" in it && "Paying" !in it } }
        PayScreens.tap(home, "Done")
        HomeSession.idleUntil(15) { Navigation.findNavController(home, R.id.nav_host_fragment).currentDestination?.id == R.id.specialBillingFragment }
        // the billings' own page, once its billings come again (iwax205): the list kept from before (SB0001) gives way to none
        val page = { (home as FragmentActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment as? SpecialBillingFragment }
        HomeSession.idleUntil(15) { page()?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount == 0 }
    }
}
