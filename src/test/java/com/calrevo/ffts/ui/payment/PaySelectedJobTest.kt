package com.calrevo.ffts.ui.payment

import android.app.Activity
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.CheckBox
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import backend.PaymentHandlers
import com.calrevo.ffts.R
import com.calrevo.ffts.ui.main.accounthome.AccountHomeActivity
import com.calrevo.ffts.ui.main.accounthome.HomeSession
import com.google.android.material.tabs.TabLayout
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Pay selected tolls: the dashboard's Pay now, the outstanding tolls that can be ticked in the list, on to the payment methods, paid by QR code; cancelled, or turned down. */
@RunWith(RobolectricTestRunner::class)
class PaySelectedJobTest {
    companion object {
        @JvmStatic @BeforeClass fun start() = PayScreens.start()
        @JvmStatic @AfterClass fun stop() = PayScreens.server.stop()
    }

    private fun boxes(v: View): List<CheckBox> = ((v as? CheckBox)?.let { listOf(it) } ?: emptyList()) +
        ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { boxes(g.getChildAt(it)) } } ?: emptyList())

    /** From the dashboard's Pay now: ticks the first toll that can be paid, on to the payment methods as the user sees them. */
    private fun tickOneAndChooseAMethod(home: Activity): RecyclerView {
        PayScreens.tap(home, "Pay now")
        PayScreens.waitFor(home, "Toll transactions")
        val list = home.findViewById<RecyclerView>(R.id.list)
        HomeSession.idleUntil(15) { (list.adapter?.itemCount ?: 0) > 0 }
        val box = (0 until list.adapter!!.itemCount).firstNotNullOf { position ->
            list.scrollToPosition(position)
            HomeSession.idleUntil { list.findViewHolderForAdapterPosition(position) != null }
            boxes(list.findViewHolderForAdapterPosition(position)!!.itemView).firstOrNull { it.isShown && it.isEnabled }
        }
        box.performClick()
        home.findViewById<View>(R.id.button).performClick()
        PayScreens.waitFor(home, "Payment method")
        val methods = { home.findViewById<RecyclerView>(R.id.recyclerView_7f0a076e)?.adapter?.itemCount ?: 0 }
        HomeSession.idleUntil(15) { methods() == 4 }
        // the methods are rows the user sees, not only adapter items
        return home.findViewById<RecyclerView>(R.id.recyclerView_7f0a076e).apply { measure(0, 0); layout(0, 0, 1000, 2000) }
    }

    @Test
    fun aTollPaidByQrCodeLeavesTheOutstandingListOnceTheBankPaysIt() {
        // FPS: the order (iwax090) shows its QR code; it stays unpaid (iwax130 pending) until the user pays it from a
        // banking app, then the page moves on to the result.
        val home = PayScreens.home()
        val rows = tickOneAndChooseAMethod(home)
        (0 until rows.childCount).map(rows::getChildAt).flatMap(::views).first { it.contentDescription == "FPS" }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        home.findViewById<View>(R.id.actionButton_7f0a022c).performClick()
        PayScreens.waitFor(home, home.getString(R.string.MSG_INAPP_0006))
        runCatching { HomeSession.idleUntil(7) { false } }
        assertTrue("unpaid, the QR code stays", PayScreens.texts(home).contains(home.getString(R.string.MSG_INAPP_0006)))
        PaymentHandlers.complete(PayScreens.server, home.findViewById<TextView>(R.id.dateText_7f0a0a91).text.toString())
        PayScreens.waitFor(home, "Payment successful")
        assertTrue("the result names the method as a user reads it", "FPS" in PayScreens.texts(home))
        val again = Robolectric.buildActivity(AccountHomeActivity::class.java).setup().get()
        PayScreens.tap(again, "Pay now")
        // the list's own screen, then its outstanding tab: rows that read Paid are gone once the tab has loaded
        HomeSession.idleUntil(15) { Navigation.findNavController(again, R.id.nav_host_fragment).currentDestination?.id == R.id.toTransaction }
        HomeSession.idleUntil(15) { (again.findViewById<TabLayout>(R.id.tabs)?.tabCount ?: 0) > 1 }
        again.findViewById<TabLayout>(R.id.tabs).getTabAt(1)!!.view.performClick()
        val list = again.findViewById<RecyclerView>(R.id.list)
        val listed = {
            list.measure(0, 0); list.layout(0, 0, 1000, 4000)
            (0 until list.childCount).flatMap { views(list.getChildAt(it)) }.filterIsInstance<TextView>().map { it.text.toString() }
        }
        HomeSession.idleUntil(15) { listed().isNotEmpty() && "Paid" !in listed() }
        assertTrue("the paid toll leaves the outstanding list: ${listed()}", "HK$20.00" !in listed() && "HK$15.00" in listed())
    }

    @Test
    fun cancellingTheMethodsOrTurningTheCardPageDownLeavesTheTollOutstanding() {
        // CANCEL on the payment methods, confirmed, returns to the list that opened them.
        val home = PayScreens.home()
        HomeSession.idleUntil(15) { home.findViewById<TextView>(R.id.firstLabel).text.isNotEmpty() }
        val outstanding = home.findViewById<TextView>(R.id.firstLabel).text.toString()
        tickOneAndChooseAMethod(home)
        home.findViewById<View>(R.id.secondaryButton_7f0a026d).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        views(ShadowDialog.getLatestDialog().window!!.decorView)
            .first { it is TextView && it.text.toString() == home.getString(R.string.lbl_confirm) }.performClick()
        val shown = { Navigation.findNavController(home, R.id.nav_host_fragment).currentDestination?.id }
        HomeSession.idleUntil { shown() == R.id.toTransaction }
        // By card (the first method), turned down on its page: the result says it failed, Done returns to the
        // dashboard, and the toll is still to pay.
        val again = Robolectric.buildActivity(AccountHomeActivity::class.java).setup().get()
        tickOneAndChooseAMethod(again)
        again.findViewById<View>(R.id.actionButton_7f0a022c).performClick()
        val web = { (again.findViewById<FrameLayout>(R.id.frameContainer)?.getChildAt(0) as? WebView) }
        HomeSession.idleUntil(15) { web() != null && shadowOf(web()).lastLoadedUrl != null }
        val billingNo = Uri.parse(shadowOf(web()).lastLoadedUrl).getQueryParameter("billing_no")!!
        @Suppress("DEPRECATION") web()!!.webViewClient.shouldOverrideUrlLoading(web(), PaymentHandlers.decline(PayScreens.server, billingNo))
        PayScreens.waitFor(again, again.getString(R.string.payment_result_failure))
        PayScreens.tap(again, "Done")
        HomeSession.idleUntil(15) { Navigation.findNavController(again, R.id.nav_host_fragment).currentDestination?.id == R.id.drawerHomeFragment }
        PayScreens.waitFor(again, outstanding)
    }

    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
}
