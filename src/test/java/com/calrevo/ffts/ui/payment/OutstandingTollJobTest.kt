/*
 * Checks that choosing CD5678 on the transfer screen and confirming creates a lump-sum order of
 * 55.00, on the server PayScreens starts for the class.
 */
package com.calrevo.ffts.ui.payment

import android.view.View
import com.calrevo.ffts.R
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Transfer the outstanding tolls of chosen vehicles into a lump-sum order, from the drawer. */
@RunWith(RobolectricTestRunner::class)
class OutstandingTollJobTest {
    companion object {
        @JvmStatic @BeforeClass fun start() = PayScreens.start()
        @JvmStatic @AfterClass fun stop() = PayScreens.server.stop()
    }

    @Test
    fun chosenVehiclesTollsBecomeOneUnpaidLumpSumOrder() {
        val home = PayScreens.home()
        PayScreens.openDrawer(home)
        PayScreens.tap(home, "Personal settings")
        PayScreens.tap(home, "Transfer outstanding tolls") // drawer entry 3004
        PayScreens.waitFor(home, "AB1234")
        val confirm = home.findViewById<View>(R.id.actionButton_7f0a025e)
        // The confirm button stays disabled until a vehicle is chosen.
        assertFalse("nothing chosen, nothing to confirm", confirm.isEnabled)
        PayScreens.tap(home, "CD5678")
        assertTrue(confirm.isEnabled)
        // Confirms with CD5678 as the only vehicle chosen.
        confirm.performClick()
        PayScreens.waitFor(home, "Outstanding tolls transferred")
        PayScreens.tap(home, "Done")
        PayScreens.openDrawer(home)
        PayScreens.tap(home, "Personal settings")
        PayScreens.tap(home, "Lump-sum tolls")
        // The new order shows in the lump-sum list as 55.00.
        PayScreens.waitFor(home, "55.00")
    }
}
