/*
 * Runs the fleet01 account's driver-management screens under Robolectric: approving, rejecting and
 * re-adding drivers, unpairing one, reading check-in history, and assigning or removing vehicle
 * groups. Each test goes through open, which logs in, builds the account home and navigates its
 * nav controller straight to a VttEvents action without waiting. The helpers then wait before they
 * act: pendingTab waits for loaded lists, check for a checkbox, and confirm and dialogShows for
 * the newest dialog. Results are asserted by waiting for counts and row texts that change after
 * the server answers.
 */
package com.calrevo.ffts.ui.approval

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import backend.BackendServer
import java.net.URI
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import com.calrevo.ffts.R
import com.calrevo.ffts.ui.main.accounthome.AccountHomeActivity
import com.calrevo.ffts.ui.main.accounthome.HomeSession
import com.calrevo.ffts.ui.main.accounthome.fragment.VttEvents
import com.calrevo.ffts.ui.payment.PayScreens
import com.google.android.material.tabs.TabLayout
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** fleet01, a designated-vehicle account: the drivers asking to join it, approved or rejected; its paired drivers, unpaired, and its check-in history;
 * the vehicle groups it assigns to an approved driver. */
@RunWith(RobolectricTestRunner::class)
class DesignatedAccountJobsTest {
    companion object {
        @JvmStatic @BeforeClass fun start() = PayScreens.start()
        /**
         * Stops whichever server seededState last assigned to PayScreens.server, not necessarily
         * the one PayScreens.start created.
         */
        @JvmStatic @AfterClass fun stop() = PayScreens.server.stop()
    }

    /** Each test starts from the seeded state (driver02 waiting for fleet01): a new stand-in on the same port. */
    @Before fun seededState() {
        // The old server is stopped first so its port is free for the replacement to bind.
        PayScreens.server.stop()
        PayScreens.server = BackendServer().also { it.start(URI(System.getProperty("ffts.api.domain")).port) }
    }

    /** fleet01's screen that a dashboard shortcut's action opens, taken as soon as the home screen is set up. */
    private fun open(action: NavDirections): Activity {
        // Logging in before building the activity means the home screen opens with fleet01's
        // session.
        HomeSession.logIn(PayScreens.server, "fleet01", "Fleet@1234")
        val home = Robolectric.buildActivity(AccountHomeActivity::class.java).setup().get()
        (home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController.navigate(action)
        // Returns as soon as navigation is requested. Every caller waits for some text before
        // acting on the screen.
        return home
    }

    /** The "company account approval" screen on the pending tab, driver02's request checked. */
    private fun pendingTab(): Activity {
        val home = open(VttEvents.actionToCompanyAccountApproval())
        // Waiting for the approved list and the "Pending (1)" count makes sure both loads have
        // landed before switching tabs.
        PayScreens.waitFor(home, "Wong Siu Ming/ 20000001")
        PayScreens.waitFor(home, "Pending (1)")
        // Tab index 1 is the pending list. Index 0 is the approved one, as the tests below select
        // it.
        home.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        PayScreens.waitFor(home, "Lam Ka Ho/ 20000002")
        check(home)
        return home
    }

    private fun check(screen: Activity) {
        // findViewById returns the first CheckBox with this id, so only the first row's box is
        // ticked. That row is the one the following action applies to.
        HomeSession.idleUntil { screen.findViewById<CheckBox>(R.id.checkBox)?.isShown == true }
        screen.findViewById<CheckBox>(R.id.checkBox).isChecked = true
    }

    private fun confirm() {
        HomeSession.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Presses the action button of the newest dialog. The dialog must be showing, which the
        // wait above ensures.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.actionButton_7f0a022c).performClick()
    }

    @Test
    fun companyApprovesAPendingDriverWhoThenShowsAsApproved() {
        val screen = pendingTab()
        PayScreens.tap(screen, "Approve")
        confirm()
        // The pending count falling from 1 to 0 shows the approval was accepted.
        PayScreens.waitFor(screen, "Pending (0)")
        screen.findViewById<TabLayout>(R.id.tabLayout).getTabAt(0)!!.select()
        PayScreens.waitFor(screen, "Lam Ka Ho/ 20000002")
    }

    /** A rejected driver is not approved; the company then adds it by its account number (iwax164), and the list shows it when it opens again. */
    @Test
    fun aRejectedDriverLeavesThePendingListAndTheCompanyAddsItAgain() {
        val screen = pendingTab()
        PayScreens.tap(screen, "Reject")
        // Reject needs no confirm() here, unlike Approve and Unpair.
        PayScreens.waitFor(screen, "Pending (0)")
        screen.findViewById<TabLayout>(R.id.tabLayout).getTabAt(0)!!.select()
        PayScreens.waitFor(screen, "Wong Siu Ming/ 20000001")
        // Checked once the approved tab shows its other driver, so the list has loaded before the
        // absence is asserted.
        assertFalse("Lam Ka Ho/ 20000002" in PayScreens.texts(screen))
        PayScreens.tap(screen, "Add")
        dialogShows("Add a driver")
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.firstInput).setText("20000002")
        inDialog("Add")
        // The add dialog closing marks the request done.
        HomeSession.idleUntil { !ShadowDialog.getLatestDialog().isShowing }
        // A second, freshly opened screen lists the driver, which shows the addition was stored by
        // the server and not only in the first screen's list.
        PayScreens.waitFor(open(VttEvents.actionToCompanyAccountApproval()), "Lam Ka Ho/ 20000002")
    }

    @Test
    fun companyUnpairsAPairedDriver() {
        val screen = open(VttEvents.actionToDesignatedVehiclePairing())
        PayScreens.waitFor(screen, "Wong Siu Ming/ 20000001")
        PayScreens.waitFor(screen, "FL1002")
        check(screen)
        PayScreens.tap(screen, "Unpair")
        confirm()
        // Unpairing the only paired driver takes the count to 0, and its vehicle FL1002 leaves the
        // list.
        PayScreens.waitFor(screen, "0 My drivers")
        assertFalse("FL1002" in PayScreens.texts(screen))
    }

    @Test
    fun companyReadsItsCheckInHistoryAndSearchesIt() {
        val screen = open(VttEvents.actionToDesignatedVehiclePairing())
        PayScreens.waitFor(screen, "FL1002")
        PayScreens.tap(screen, "Check-in history")
        PayScreens.waitFor(screen, "1 Records")
        // The history's one record is for FL1002, so searching FL1001 leaves 0. Setting the text
        // alone applies the search, with no button tap.
        screen.findViewById<EditText>(R.id.searchInput_7f0a03fd).setText("FL1001")
        PayScreens.waitFor(screen, "0 Records")
    }

    private fun dialogShows(text: String) =
        HomeSession.idleUntil { ShadowDialog.getLatestDialog()?.window?.decorView?.let { HomeSession.withText(it, text) } != null }

    private fun inDialog(text: String) {
        dialogShows(text)
        // The tap is searched for in the dialog's views, not the activity's, so buttons with the
        // same label on the screen behind are not hit.
        HomeSession.tap(ShadowDialog.getLatestDialog().window!!.decorView, text)
    }

    /** An approved driver's page: fleet01 assigns its free vehicle group to driver01, then removes the one it had. */
    @Test
    fun companyAssignsAVehicleGroupToAnApprovedDriverAndRemovesOne() {
        val screen = open(VttEvents.actionToCompanyAccountApproval())
        PayScreens.tap(screen, "Wong Siu Ming/ 20000001")
        PayScreens.waitFor(screen, "Day shift")
        PayScreens.tap(screen, "Assign vehicles")
        // The steps run in a chain. Each inDialog waits for the newest dialog to show its label,
        // so each step relies on the one before it having opened the next dialog.
        inDialog("Vehicle group")
        inDialog("Confirm")
        inDialog("Night shift")
        inDialog("Confirm")
        // Assigning the free group raises the driver's count from 1 to 2 vehicles, and removing
        // one brings it back to 1.
        PayScreens.waitFor(screen, "2 vehicle(s)")
        PayScreens.tap(screen, "Remove")
        confirm()
        PayScreens.waitFor(screen, "1 vehicle(s)")
    }

    @Test
    fun rejectingADriversPairingRemovesItFromTheApprovedDrivers() {
        val screen = open(VttEvents.actionToCompanyAccountApproval())
        PayScreens.tap(screen, "Wong Siu Ming/ 20000001")
        PayScreens.tap(screen, "More")
        inDialog("Reject pairing")
        dialogShows("Do you want to delete this request?")
        inDialog("Confirm")
        dialogShows("The pairing request has been rejected.")
        inDialog("Confirm")
        // After the result dialog is confirmed, the screen returns to the approvals page. It must
        // still show one pending request while the rejected driver is gone from the approved list.
        PayScreens.waitFor(screen, "Driver approvals")
        PayScreens.waitFor(screen, "Pending (1)")
        assertFalse("Wong Siu Ming/ 20000001" in PayScreens.texts(screen))
    }
}
