/*
 * Covers lump-sum toll orders reached from the drawer's personal settings, on the server
 * PayScreens starts for the class. One test opens a paid order's detail. The other first turns
 * CD5678's outstanding tolls into an order of 55.00. It then pays that order by card: it reads
 * billing_no from the URL the payment WebView loaded and feeds that WebView's client the
 * completion URL built by PaymentHandlers. openSettings holds the three taps that each path takes
 * through the drawer.
 */
package com.calrevo.ffts.ui.payment

import android.app.Activity
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import backend.PaymentHandlers
import com.calrevo.ffts.R
import com.calrevo.ffts.ui.main.accounthome.HomeSession
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Lump-sum tolls: the drawer's personal settings, the account's lump-sum orders, one order, its payment. */
@RunWith(RobolectricTestRunner::class)
class LumpSumJobTest {
    companion object {
        @JvmStatic @BeforeClass fun start() = PayScreens.start()
        @JvmStatic @AfterClass fun stop() = PayScreens.server.stop()
    }

    @Test
    fun drawerOpensTheLumpSumOrdersAndAPaidOrdersDetail() {
        // The home screen of the account PayScreens logs into by default.
        val home = PayScreens.home()
        openSettings(home, "Lump-sum tolls")
        PayScreens.tap(home, "CD5678")
        PayScreens.waitFor(home, "Reference number")
        val shown = PayScreens.texts(home)
        assertTrue(shown.toString(), "R0001" in shown && "Visa" in shown)
        // A paid order's detail shows its reference and card but no Pay button.
        assertFalse("a paid order offers no payment", "Pay" in shown)
    }

    /** An outstanding order's Pay opens the payment methods; its order (iwax213), paid on its page, leaves it paid in the list. */
    @Test
    fun anOutstandingOrderIsPaidByCard() {
        val home = PayScreens.home()
        // CD5678's outstanding tolls, transferred (drawer entry 3004), make an outstanding order of 55.00.
        openSettings(home, "Transfer outstanding tolls")
        PayScreens.tap(home, "CD5678")
        // Confirms the transfer of the chosen vehicle's tolls.
        home.findViewById<View>(R.id.actionButton_7f0a025e).performClick()
        PayScreens.tap(home, "Done")
        openSettings(home, "Lump-sum tolls")
        // The new order is found in the list by its amount.
        PayScreens.tap(home, "55.00")
        PayScreens.tap(home, "Pay")
        PayScreens.waitFor(home, "Payment method")
        // The payment methods must have loaded before the method button is tapped.
        HomeSession.idleUntil(15) { (home.findViewById<RecyclerView>(R.id.recyclerView_7f0a076e)?.adapter?.itemCount ?: 0) > 0 }
        home.findViewById<View>(R.id.actionButton_7f0a022c).performClick()
        // A lambda so each call looks the WebView up again, since it is added to frameContainer
        // later.
        val web = { (home.findViewById<FrameLayout>(R.id.frameContainer)?.getChildAt(0) as? WebView) }
        HomeSession.idleUntil(15) { web() != null && shadowOf(web()).lastLoadedUrl != null }
        // The order's billing_no comes from the page the WebView loaded. The !! fails if that
        // parameter is missing.
        val billingNo = Uri.parse(shadowOf(web()).lastLoadedUrl).getQueryParameter("billing_no")!!
        // Hands the client the completion URL as if the page had redirected to it, which returns
        // control to the app.
        @Suppress("DEPRECATION") web()!!.webViewClient.shouldOverrideUrlLoading(web(), PaymentHandlers.complete(PayScreens.server, billingNo))
        PayScreens.tap(home, "Done")
        openSettings(home, "Lump-sum tolls")
        PayScreens.waitFor(home, "55.00")
        // Once paid, no order in the list reads "Outstanding".
        assertFalse(PayScreens.texts(home).toString(), "Outstanding" in PayScreens.texts(home))
    }

    /**
     * Each entry sits under "Personal settings" in the drawer, so the drawer is opened fresh every
     * time.
     */
    private fun openSettings(home: Activity, entry: String) {
        PayScreens.openDrawer(home)
        PayScreens.tap(home, "Personal settings")
        PayScreens.tap(home, entry)
    }
}
