package com.calrevo.ffts.ui.payment

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** (47) Lump-sum tolls: the drawer's personal settings, the account's lump-sum orders, one order. */
@RunWith(RobolectricTestRunner::class)
class LumpSumJobTest {
    companion object {
        @JvmStatic @BeforeClass fun start() = PayScreens.start()
        @JvmStatic @AfterClass fun stop() = PayScreens.server.stop()
    }

    @Test
    fun drawerOpensTheLumpSumOrdersAndAPaidOrdersDetail() {
        val home = PayScreens.home()
        PayScreens.openDrawer(home)
        PayScreens.tap(home, "Personal settings")
        PayScreens.tap(home, "Lump-sum tolls")
        PayScreens.tap(home, "CD5678")
        PayScreens.waitFor(home, "Reference number")
        val shown = PayScreens.texts(home)
        assertTrue(shown.toString(), "R0001" in shown && "Visa" in shown)
        assertFalse("a paid order offers no payment", "Pay" in shown)
    }
}
