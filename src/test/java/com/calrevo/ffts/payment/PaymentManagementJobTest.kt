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
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** (49) Payment management, from the dashboard's auto-pay card: the account's methods in their order. */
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

    @Test
    fun theDashboardsAutoPayCardOpensTheAccountsPaymentMethods() {
        HomeSession.logIn(server, "demo01", "Demo@1234")
        val home = Robolectric.buildActivity(AccountHomeActivity::class.java).setup().get()
        val card = home.findViewById<View>(R.id.llHomeAutoPayment).findViewById<View>(R.id.content)
        HomeSession.idleUntil(15) { card.hasOnClickListeners() }
        card.performClick()
        HomeSession.idleUntil { current(home) is PaymentManagementFragment }
        val list = { current(home)!!.requireView().findViewById<RecyclerView>(R.id.itemList_7f0a076d) }
        HomeSession.idleUntil(15) { (list()?.adapter?.itemCount ?: 0) > 0 }
        list().measure(0, 0); list().layout(0, 0, 1000, 2000)
        assertEquals(1, list().adapter!!.itemCount)
        assertEquals("**** 4242", list().findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.phone_text).text.toString())
    }
}
