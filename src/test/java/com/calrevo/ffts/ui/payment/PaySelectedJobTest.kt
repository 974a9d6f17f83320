package com.calrevo.ffts.ui.payment

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.calrevo.ffts.R
import com.calrevo.ffts.ui.main.accounthome.HomeSession
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** (44) Pay selected tolls: the dashboard's Pay now, the outstanding tolls that can be ticked in the list, on to the payment methods. */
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
    }
}
