package com.calrevo.ffts.ui.payment

import android.view.View
import com.calrevo.ffts.R
import com.calrevo.ffts.ui.main.accounthome.HomeSession
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** (46) Special billing: the dashboard's in-progress section counts the account's special billings and lists them (iwax205). */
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

    /** A billing's tolls (iwax206) with their count and amount, and its pay button leading to the payment methods. */
    @Test
    fun aBillingShowsItsTollsAndLeadsToPayingThem() {
        val home = PayScreens.home()
        val section = { home.findViewById<View>(R.id.progress) }
        HomeSession.idleUntil(15) { section().isShown }
        section().performClick()
        PayScreens.tap(home, "SB0001")
        PayScreens.waitFor(home, "Tai Lam Tunnel")
        PayScreens.waitFor(home, "120.00")
        PayScreens.tap(home, "Pay 6 tolls")
        PayScreens.waitFor(home, "Payment method")
    }
}
