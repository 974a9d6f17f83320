package com.calrevo.ffts.ui.payment

import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import backend.PaymentHandlers
import com.calrevo.ffts.R
import com.calrevo.ffts.ui.main.accounthome.AccountHomeActivity
import com.calrevo.ffts.ui.main.accounthome.HomeSession
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Pay all outstanding tolls: the account's outstanding and overdue tolls, their total and count (iwax193),
 * leading to the choice of payment method, paid by card on its page.
 */
@RunWith(RobolectricTestRunner::class)
class PayAllTollJobTest {
    companion object {
        @JvmStatic @BeforeClass fun start() = PayScreens.start()
        @JvmStatic @AfterClass fun stop() = PayScreens.server.stop()
    }

    @Test
    fun payAllShowsTheTotalOfEveryOutstandingToll() {
        val home = PayScreens.home() as FragmentActivity
        (home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .navController.navigate(R.id.toPayAllToll)
        PayScreens.waitFor(home, "Number of tolls")
        PayScreens.waitFor(home, "HK$ 90.00")
        val shown = PayScreens.texts(home)
        assertTrue(shown.toString(), "10000001" in shown && "4" in shown)
        // On to the payment: the methods open to that amount (iwax124c).
        PayScreens.tap(home, "Pay all")
        PayScreens.waitFor(home, "Payment method")
        val methods = { home.findViewById<RecyclerView>(R.id.recyclerView_7f0a076e)?.adapter?.itemCount ?: 0 }
        HomeSession.idleUntil(15) { methods() == 4 }
        // By card (the first method): the order (iwax090) opens its page in the in-app browser; the user completes it
        // there, the page returns to the app's payment link and the result (iwax130) shows it paid.
        home.findViewById<View>(R.id.actionButton_7f0a022c).performClick()
        val web = { (home.findViewById<FrameLayout>(R.id.frameContainer)?.getChildAt(0) as? WebView) }
        HomeSession.idleUntil(15) { web() != null && shadowOf(web()).lastLoadedUrl != null }
        val billingNo = Uri.parse(shadowOf(web()).lastLoadedUrl).getQueryParameter("billing_no")!!
        @Suppress("DEPRECATION") web()!!.webViewClient.shouldOverrideUrlLoading(web(), PaymentHandlers.complete(PayScreens.server, billingNo))
        PayScreens.waitFor(home, "Payment successful")
        // Nothing is left to pay: the stand-in's balance of 0.00 shows as "--".
        val again = Robolectric.buildActivity(AccountHomeActivity::class.java).setup().get()
        (again.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController.navigate(R.id.toPayAllToll)
        PayScreens.waitFor(again, "10000001")
        HomeSession.idleUntil(15) { again.findViewById<TextView>(R.id.detail_label)?.text?.toString() == "--" }
    }
}
