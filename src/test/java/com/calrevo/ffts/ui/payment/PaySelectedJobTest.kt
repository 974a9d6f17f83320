package com.calrevo.ffts.ui.payment

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.FrameLayout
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

/** (44) Pay selected tolls: the dashboard's Pay now, the outstanding tolls that can be ticked in the list, on to the payment methods, paid by card on its page. */
@RunWith(RobolectricTestRunner::class)
class PaySelectedJobTest {
    companion object {
        @JvmStatic @BeforeClass fun start() = PayScreens.start()
        @JvmStatic @AfterClass fun stop() = PayScreens.server.stop()
    }

    private fun boxes(v: View): List<CheckBox> = ((v as? CheckBox)?.let { listOf(it) } ?: emptyList()) +
        ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { boxes(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun tickedTollsGoOnToThePaymentMethods() {
        val home = PayScreens.home()
        PayScreens.tap(home, "Pay now")
        PayScreens.waitFor(home, "Outstanding")
        val list = home.findViewById<RecyclerView>(R.id.list)
        var ticked = 0
        for (position in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(position)
            HomeSession.idleUntil { list.findViewHolderForAdapterPosition(position) != null }
            boxes(list.findViewHolderForAdapterPosition(position)!!.itemView).filter { it.isShown && it.isEnabled }
                .forEach { it.performClick(); ticked++ }
        }
        assertTrue("an unpaid toll can be ticked", ticked > 0)
        home.findViewById<View>(R.id.button).performClick()
        PayScreens.waitFor(home, "Payment method")
        val methods = { home.findViewById<RecyclerView>(R.id.recyclerView_7f0a076e)?.adapter?.itemCount ?: 0 }
        HomeSession.idleUntil(15) { methods() == 4 }
        // the methods are rows the user sees, not only adapter items
        val rows = home.findViewById<RecyclerView>(R.id.recyclerView_7f0a076e).apply { measure(0, 0); layout(0, 0, 1000, 2000) }
        assertTrue("the method rows are laid out", rows.childCount > 0)
        // Pay by the first method (card): the order (iwax090) opens its page in the in-app browser; the user
        // completes it there, the page returns to the app's payment link and the result (iwax130) shows it paid.
        home.findViewById<View>(R.id.actionButton_7f0a022c).performClick()
        val web = { (home.findViewById<FrameLayout>(R.id.frameContainer)?.getChildAt(0) as? WebView) }
        HomeSession.idleUntil(15) { web() != null && shadowOf(web()).lastLoadedUrl != null }
        val billingNo = Uri.parse(shadowOf(web()).lastLoadedUrl).getQueryParameter("billing_no")!!
        @Suppress("DEPRECATION") web()!!.webViewClient.shouldOverrideUrlLoading(web(), PaymentHandlers.complete(PayScreens.server, billingNo))
        PayScreens.waitFor(home, "Payment successful")
        val again = Robolectric.buildActivity(AccountHomeActivity::class.java).setup().get()
        PayScreens.tap(again, "Pay now")
        PayScreens.waitFor(again, "Paid")
        assertTrue("the paid tolls leave the outstanding list", PayScreens.texts(again).none { it == "Outstanding" || it == "Overdue" })
    }
}
