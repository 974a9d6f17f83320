package com.calrevo.ffts.ui.payment

import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.calrevo.ffts.R
import com.calrevo.ffts.ui.main.accounthome.HomeSession
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * (45) Pay all outstanding tolls: the account's outstanding and overdue tolls, their total and count (iwax193),
 * leading to the choice of payment method.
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
        PayScreens.waitFor(home, "HK$ 50.00")
        val shown = PayScreens.texts(home)
        assertTrue(shown.toString(), "10000001" in shown && "2" in shown)
        // On to the payment: the methods open to that amount (iwax124c).
        PayScreens.tap(home, "Pay all")
        PayScreens.waitFor(home, "Payment method")
        val methods = { home.findViewById<RecyclerView>(R.id.recyclerView_7f0a076e)?.adapter?.itemCount ?: 0 }
        HomeSession.idleUntil(15) { methods() == 4 }
    }
}
