package com.calrevo.ffts.ui.pairing

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import backend.BackendServer
import com.calrevo.ffts.R
import com.calrevo.ffts.ui.main.accounthome.HomeSession
import com.calrevo.ffts.ui.main.accounthome.fragment.VttEvents
import com.calrevo.ffts.ui.payment.PayScreens
import java.net.URI
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** (37) driver01 on the page of a fleet that approved it: pairs with a free vehicle, then ends that pairing. */
@RunWith(RobolectricTestRunner::class)
class DriverPairingJobsTest {
    companion object {
        @JvmStatic @BeforeClass fun start() = PayScreens.start()
        @JvmStatic @AfterClass fun stop() = PayScreens.server.stop()
    }

    /** Each test starts from the seeded pairings: a new stand-in on the same port. */
    @Before fun seededState() {
        PayScreens.server.stop()
        PayScreens.server = BackendServer().also { it.start(URI(System.getProperty("ffts.api.domain")).port) }
    }

    /** The fleet's page, reached from the approved company's row of the "driver account approval" shortcut's screen. */
    private fun fleetPage(): Activity {
        val home = PayScreens.home("driver01", "Driver@1234") as FragmentActivity
        (home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .navController.navigate(VttEvents.actionToDriverAccountApproval())
        PayScreens.tap(home, "Kowloon Fleet Ltd / 30000001")
        PayScreens.waitFor(home, "Kowloon Fleet Ltd / 30000001")
        return home
    }

    /** Taps the button of the dialog that shows this message, once it shows. */
    private fun answer(message: String) {
        var dialog: Dialog? = null
        HomeSession.idleUntil(15) { dialog = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && message in texts(it.window!!.decorView) }; dialog != null }
        dialog!!.findViewById<View>(R.id.actionButton_7f0a022c).performClick()
    }

    @Test
    fun driverPairsWithAFreeFleetVehicleAndUnpairsIt() {
        val page = fleetPage()
        PayScreens.waitFor(page, "Paired to")
        PayScreens.waitFor(page, "FL1002")
        PayScreens.tap(page, "Pair")
        answer("Do you want to send this pairing request?")
        answer("Pairing request sent")
        PayScreens.waitFor(page, "Requested to")
        PayScreens.waitFor(page, "FL1003")
        check("Pair" !in PayScreens.texts(page)) { "FL1003 is still offered: ${PayScreens.texts(page)}" }

        PayScreens.tap(page, "Unpair")
        answer("Do you want to unpair?")
        answer("The vehicle has been unpaired.")
        PayScreens.waitFor(page, "Paired to")
        PayScreens.waitFor(page, "Pair")
    }

    private fun texts(v: View): List<String> = (if (v is TextView) listOf(v.text.toString()) else emptyList()) +
        ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList())
}
