/*
 * Runs driver01's pairing flows on screens reached through PayScreens, which starts the backend
 * and logs in. Before each test the server is replaced with a new BackendServer on the same port
 * taken from ffts.api.domain. The app's URL therefore stays valid, and a pairing made in one test
 * is gone in the next. fleetPage opens the driver account approval screen through the home
 * NavHostFragment and taps the fleet's row. answer and choose then work the dialogs and action
 * sheets found through ShadowDialog, while row and favourite find a vehicle's card by its mark.
 * views and texts flatten a view tree depth first, and every search here uses them.
 */
package com.calrevo.ffts.ui.pairing

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.calrevo.ffts.R
import com.calrevo.ffts.model.remote.pairing.PairingHistoryListItem
import com.calrevo.ffts.ui.main.accounthome.HomeSession
import com.calrevo.ffts.ui.main.accounthome.fragment.VttEvents
import com.calrevo.ffts.ui.payment.PayScreens
import com.calrevo.ffts.viewmodel.pairing.AccountApprovalDetailsViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.net.URI
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** driver01 on the page of a fleet that approved it: pairs with a free vehicle, then ends that pairing. */
@RunWith(RobolectricTestRunner::class)
class DriverPairingJobsTest {
    companion object {
        /**
         * PayScreens starts the server and sets the app's base URL.
         */
        @JvmStatic @BeforeClass fun start() = PayScreens.start()
        /**
         * PayScreens.server is read at teardown, so the last server put there by seededState is
         * the one stopped.
         */
        @JvmStatic @AfterClass fun stop() = PayScreens.server.stop()
    }

    /** Each test starts from the seeded pairings: a new stand-in on the same port. */
    @Before fun seededState() {
        // The old server is stopped first so its port is free for the new one.
        PayScreens.server.stop()
        // The port is read back from the URL the app already uses, so the app needs no new
        // address.
        PayScreens.server = BackendServer().also { it.start(URI(System.getProperty("ffts.api.domain")).port) }
    }

    /** The fleet's page, reached from the approved company's row of the "driver account approval" shortcut's screen. */
    private fun fleetPage(): Activity {
        // driver01's home, cast so its fragment manager can reach the NavHostFragment.
        val home = PayScreens.home("driver01", "Driver@1234") as FragmentActivity
        (home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .navController.navigate(VttEvents.actionToDriverAccountApproval())
        PayScreens.tap(home, "Kowloon Fleet Ltd / 30000001")
        // Waits for the fleet's label on the page that the tap opens.
        PayScreens.waitFor(home, "Kowloon Fleet Ltd / 30000001")
        return home
    }

    /** Taps the button of the dialog that shows this message, once it shows. */
    private fun answer(message: String) {
        var dialog: Dialog? = null
        // Looks in the last showing dialog whose text includes the message, so an older dialog
        // still on screen is passed over. The lambda stores its find in dialog so the tap below
        // can use it.
        HomeSession.idleUntil(15) { dialog = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && message in texts(it.window!!.decorView) }; dialog != null }
        // The !! throws if the dialog was never found, and the click goes to the dialog's
        // actionButton_7f0a022c.
        dialog!!.findViewById<View>(R.id.actionButton_7f0a022c).performClick()
    }

    @Test
    fun driverPairsWithAFreeFleetVehicleAndUnpairsIt() {
        val page = fleetPage()
        PayScreens.waitFor(page, "Paired to")
        val list = page.findViewById<RecyclerView>(R.id.recyclerView_7f0a0856)
        // The fleet offers three vehicles before the search.
        HomeSession.idleUntil { list.adapter?.itemCount == 3 }
        page.findViewById<EditText>(R.id.searchInput_7f0a03fd).setText("1003")
        // "1003" leaves one row, FL1003's, so the "Pair" tapped next is that vehicle's.
        HomeSession.idleUntil { list.adapter?.itemCount == 1 }
        PayScreens.tap(page, "Pair")
        // Pairing asks for confirmation first, then reports the request as sent.
        answer("Do you want to send this pairing request?")
        answer("Pairing request sent")
        PayScreens.waitFor(page, "Requested to")
        PayScreens.waitFor(page, "FL1003")
        // check throws IllegalStateException and lists the page's texts when a "Pair" button is
        // still shown.
        check("Pair" !in PayScreens.texts(page)) { "FL1003 is still offered: ${PayScreens.texts(page)}" }

        PayScreens.tap(page, "Unpair")
        answer("Do you want to unpair?")
        answer("The vehicle has been unpaired.")
        // After the unpair, the page is back to "Paired to" and offers "Pair" again.
        PayScreens.waitFor(page, "Paired to")
        PayScreens.waitFor(page, "Pair")
    }

    @Test
    fun aVehicleTakenSinceTheListLoadedIsRefused() {
        val first = fleetPage()
        PayScreens.waitFor(first, "FL1003")
        // Two pages of the same fleet. The first loaded its list before the second makes its
        // pairing.
        val second = fleetPage()
        PayScreens.tap(second, "Pair")
        answer("Do you want to send this pairing request?")
        answer("Pairing request sent")
        // The first page still offers "Pair" from its old list, and the server refuses it because
        // the vehicle is now paired.
        PayScreens.tap(first, "Pair")
        answer("Do you want to send this pairing request?")
        answer("This vehicle is already paired with a driver.")
    }

    /** The page's header rule: a history whose one entry, its top, was rejected counts as a rejected request. */
    @Test
    fun aHistoryOfOneRejectedRequestCountsAsRejected() {
        val page = fleetPage() as FragmentActivity
        PayScreens.waitFor(page, "Paired to")
        val host = page.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The ViewModel is keyed to the current destination, so it is the same instance the page
        // uses.
        val model = ViewModelProvider(host.childFragmentManager.primaryNavigationFragment!!)[AccountApprovalDetailsViewModel::class.java]
        // Sets the history directly from one parsed entry, with no server call, so the rule is
        // tested alone.
        model.historyListData.value = Gson().fromJson("""[{"veh_pairing_status": "Reject"}]""", object : TypeToken<ArrayList<PairingHistoryListItem>>() {}.type)
        check(model.hasRejectedPairingRequest()) { "one rejected entry is not taken as rejected" }
    }

    @Test
    fun driverMarksAFleetVehicleAsAFavouriteOnTheVehiclePairingPage() {
        val page = PayScreens.home("driver01", "Driver@1234") as FragmentActivity
        (page.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .navController.navigate(VttEvents.actionToDriverVehiclePairing())
        // The vehicle pairing page lists three vehicles.
        PayScreens.waitFor(page, "3 vehicle(s)")
        // Only laid-out rows have views, so the list is scrolled to the third row before looking
        // for FL1003.
        page.findViewById<RecyclerView>(R.id.recyclerView).scrollToPosition(2)
        PayScreens.waitFor(page, "FL1003")
        check(!favourite(page, "FL1003"))
        // The "Options" text inside FL1003's card opens its action sheet.
        views(row(page, "FL1003")).first { it is TextView && it.text.toString() == "Options" }.performClick()
        choose("Add to favourite")
        // The favourite mark must show on the card once the sheet's choice is handled.
        HomeSession.idleUntil(15) { favourite(page, "FL1003") }
        views(row(page, "FL1003")).first { it is TextView && it.text.toString() == "Options" }.performClick()
        choose("Remove favourite")
        HomeSession.idleUntil(15) { !favourite(page, "FL1003") }
    }

    /** The row (card) of this registration mark. */
    private fun row(page: Activity, vrm: String): View {
        var row: View? = null
        // The first shown TextView whose text equals the mark, searched again on each poll.
        HomeSession.idleUntil(15) { row = views(page.window.decorView).firstOrNull { it is TextView && it.isShown && it.text.toString() == vrm }; row != null }
        // Climbs from that text to its enclosing CardView, the whole row.
        while (row !is androidx.cardview.widget.CardView) row = row!!.parent as View
        return row!!
    }

    /** Whether the row of this registration mark shows the favourite mark. */
    private fun favourite(page: Activity, vrm: String) = views(row(page, vrm)).any { it.contentDescription == "Favourite" && it.isShown }

    /** Taps this option of the action sheet that shows it. */
    private fun choose(option: String) {
        var row: View? = null
        HomeSession.idleUntil(15) {
            // Searches every showing dialog, so an action sheet stacked over another is found.
            row = ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { views(it.window!!.decorView) }
                .firstOrNull { it is TextView && it.text.toString() == option }
            row != null
        }
        // The option's text may not carry the click, so the loop climbs to the nearest ancestor
        // with a listener. as? View gives null at the top of the tree.
        while (row != null && !row!!.hasOnClickListeners()) row = row!!.parent as? View
        row!!.performClick()
    }

    /**
     * The view, then each child's subtree in order, for a depth-first list of all views.
     */
    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * The text of every TextView in the tree, in the same depth-first order as views.
     */
    private fun texts(v: View): List<String> = (if (v is TextView) listOf(v.text.toString()) else emptyList()) +
        ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList())
}
