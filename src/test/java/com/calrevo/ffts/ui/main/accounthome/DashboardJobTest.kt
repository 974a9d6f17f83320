/*
 * Drives the account home under Robolectric after a real login round trip to a local
 * BackendServer, then checks what its screens show and where taps lead. Each test logs in through
 * HomeSession, builds a fresh AccountHomeActivity, and polls with HomeSession.idleUntil until
 * server data has reached the views, since loading runs across the main looper and network
 * threads. One server serves the whole class: it starts before the first test and stops after the
 * last. Navigation is read from the NavHostFragment's controller through destination.
 */
package com.calrevo.ffts.ui.main.accounthome

import androidx.lifecycle.ViewModelProvider
import app.account.toast.AccountHomeToastCoordinator
import backend.BackendServer
import com.calrevo.ffts.DeviceKeyStore
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.viewmodel.account.AccountHomeViewModel
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import android.view.View
import android.view.accessibility.AccessibilityManager
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import com.calrevo.ffts.model.local.drawer.DrawerMenuItem
import com.calrevo.ffts.ui.main.LandingActivity
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.navigation.fragment.NavHostFragment
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.calrevo.ffts.R

/** The account home after logging in: a personal account's cards, a driver's tabs, the toolbar's profile entry, signing out from the drawer. */
@RunWith(RobolectricTestRunner::class)
class DashboardJobTest {
    /**
     * The value start(0) returns becomes the port of the address stored in ffts.api.domain. This
     * runs once before any test, so every request the tests make goes to this server.
     */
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

    /**
     * Depth-first search for the first view that has a click listener, starting with the given
     * view itself. A row's root may carry no listener while a child does; returns null when no
     * view in the subtree has one.
     */
    private fun clickable(v: View): View? = if (v.hasOnClickListeners()) v
        else (v as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { clickable(group.getChildAt(it)) } }

    /**
     * For demo01 the test expects 5 transaction rows, a balance of HK$ 90.00 in the first label
     * and 4 in the value text.
     */
    @Test
    fun personalAccountHomeShowsItsRecentTransactionsAndOutstandingTolls() {
        HomeSession.logIn(server, "demo01", "Demo@1234")
        val home = Robolectric.buildActivity(AccountHomeActivity::class.java).setup().get()
        // These lambdas look the views up again on each poll because the list and its adapter may
        // not exist yet. A missing list counts as 0 rows.
        val transactions = { home.findViewById<RecyclerView>(R.id.transactionList)?.adapter?.itemCount ?: 0 }
        val balance = { home.findViewById<TextView>(R.id.firstLabel).text.toString() }
        // Both the rows and the balance must be in, within 15 s, before any assertion. Waiting on
        // only one could read the other while it is still empty.
        HomeSession.idleUntil(15) { transactions() > 0 && balance().isNotEmpty() }
        assertEquals(5, transactions())
        assertEquals("HK$ 90.00", home.findViewById<TextView>(R.id.firstLabel).text.toString())
        assertEquals("4", home.findViewById<TextView>(R.id.valueText).text.toString())
        // The toasts' visit raises no error sheet; the rows are laid out, and one opens its detail.
        val errorSheet = { ShadowDialog.getShownDialogs().any { it.isShowing && HomeSession.withText(it.window!!.decorView, "No such message.") != null } }
        // Gives the error sheet up to 3 s to appear and swallows the timeout. The assertion below
        // then also catches a sheet that came late, and passing means none was shown.
        runCatching { HomeSession.idleUntil(3) { errorSheet() } }
        assertFalse(errorSheet())
        val rows = home.findViewById<RecyclerView>(R.id.transactionList)
        // childCount counts laid-out row views, not adapter items, so the click waits until the
        // first row view exists.
        HomeSession.idleUntil { rows.childCount > 0 }
        rows.getChildAt(0).findViewById<View>(R.id.contentLayout_7f0a02ed).performClick()
        HomeSession.idleUntil { destination(home) == R.id.transactionDetailFragment }
    }

    /** The toolbar's profile entry shows, and a tap opens the profile. */
    @Test
    fun toolbarProfileEntryOpensTheProfile() {
        HomeSession.logIn(server, "demo01", "Demo@1234")
        val home = Robolectric.buildActivity(AccountHomeActivity::class.java).setup().get()
        val entry = { home.findViewById<View>(R.id.footerLayout_7f0a0732) }
        // Waits until the entry is on screen and has been measured (height above zero) before
        // tapping it.
        HomeSession.idleUntil(15) { entry()?.isShown == true && entry().height > 0 }
        entry().performClick()
        HomeSession.idleUntil { destination(home) == R.id.preferenceFragment }
    }

    /** With a screen reader on, the SMS toast shows in its in-list row and the main row stays hidden. */
    @Test
    fun smsToastShowsInItsInListRowWhileAScreenReaderIsOn() {
        val app = RuntimeEnvironment.getApplication()
        // Turns on accessibility and touch exploration in the shadow AccessibilityManager before
        // the activity is built, so the home sees a screen reader as on from its first check.
        shadowOf(app.getSystemService(AccessibilityManager::class.java)).apply { setEnabled(true); setTouchExplorationEnabled(true) }
        HomeSession.logIn(server, "demo01", "Demo@1234")
        // The flag is saved before the activity is built, so the dashboard reads it when it loads.
        AccountConfig.load(app)!!.apply { smsToastBeforeSetting = true }.saveIntoSharedPref()
        val home = Robolectric.buildActivity(AccountHomeActivity::class.java).setup().get()
        val vm = ViewModelProvider(home)[AccountHomeViewModel::class.java]
        // The chain starts by itself only when the summary is in before the payment methods; started here as then.
        val dashboard = (home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager.fragments.first()
        // dashboardToastMan is a private field of the first fragment under the nav host and is
        // read by reflection. It stays null until the fragment sets it, which is why the wait
        // below checks it.
        val toasts = dashboard.javaClass.getDeclaredField("dashboardToastMan").apply { isAccessible = true }
        HomeSession.idleUntil(15) { toasts.get(dashboard) != null && vm.accountSummaryData.value != null && vm.autoPayMethodListData.value != null }
        (toasts.get(dashboard) as AccountHomeToastCoordinator).startAccessibilityMonitoring()
        // withText matches only shown text views, ignoring case. rowSix must hold the SMS message
        // while rowFive is not shown.
        HomeSession.idleUntil(15) { HomeSession.withText(home.findViewById(R.id.rowSix), "SMS alerts now come from a new sender number.") != null }
        assertFalse(home.findViewById<View>(R.id.rowFive).isShown)
    }

    /**
     * Id of the current destination in the home's nav graph, or null while there is none.
     */
    private fun destination(home: AccountHomeActivity) =
        (home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController.currentDestination?.id

    /** Back, as the system gives it, closes an open drawer: the dashboard answers it, and the app stays. */
    @Test
    fun backClosesTheOpenDrawerAndTheAppStays() {
        HomeSession.logIn(server, "demo01", "Demo@1234")
        val home = Robolectric.buildActivity(AccountHomeActivity::class.java).setup().get()
        // The menu list must have entries before the drawer is opened. The ?: 0 treats a missing
        // list or adapter as not ready.
        HomeSession.idleUntil(15) { home.findViewById<ListView>(R.id.menuList)?.adapter?.count ?: 0 > 0 }
        // The DrawerLayout is found by type anywhere in the window's view tree, not by id.
        val drawer = HomeSession.views(home.window.decorView).filterIsInstance<DrawerLayout>().first()
        // Opening without animation leaves the drawer fully open at once, before back is sent.
        drawer.openDrawer(GravityCompat.START, false)
        // Back goes through the dispatcher, the path a system back takes, so any registered
        // callback receives it.
        home.onBackPressedDispatcher.onBackPressed()
        HomeSession.idleUntil { drawer.computeScroll(); !drawer.isDrawerOpen(GravityCompat.START) } // it slides shut, a frame each draw
        assertFalse(home.isFinishing)
    }

    /** Only an SBTS account with no stored-value account is taken from the dashboard to the stored-value account form. */
    @Test
    fun dashboardOpensTheStoredValueFormOnlyForAnSbtsAccountWithoutOne() {
        HomeSession.logIn(server, "demo01", "Demo@1234")
        val home = Robolectric.buildActivity(AccountHomeActivity::class.java).setup().get()
        HomeSession.idleUntil(15) { home.findViewById<RecyclerView>(R.id.transactionList)?.adapter?.itemCount ?: 0 > 0 }
        // Gives the dashboard 2 s to navigate away on its own and swallows the timeout. Staying
        // put is the expected outcome, and the next line checks it.
        runCatching { HomeSession.idleUntil(2) { destination(home) != R.id.drawerHomeFragment } }
        assertEquals(R.id.drawerHomeFragment, destination(home))
        // Same account, with isSBTS saved. A freshly built activity reads the changed config and
        // must reach dsvaAccountInfoFragment within 15 s.
        AccountConfig.load(home)!!.apply { isSBTS = true }.saveIntoSharedPref()
        val sbts = Robolectric.buildActivity(AccountHomeActivity::class.java).setup().get()
        HomeSession.idleUntil(15) { destination(sbts) == R.id.dsvaAccountInfoFragment }
    }

    /**
     * Clicks the drawer row whose DrawerMenuItem id is 11000 and presses the action button of the
     * dialog that opens. The stored config must then report logged out, and the next started
     * activity must be LandingActivity.
     */
    @Test
    fun signOutFromTheDrawerEndsTheSessionAndReturnsToLanding() {
        HomeSession.logIn(server, "demo01", "Demo@1234")
        val home = Robolectric.buildActivity(AccountHomeActivity::class.java).setup().get()
        HomeSession.idleUntil(15) { AccountConfig.load(home)?.isLoggedIn() == true && home.findViewById<ListView>(R.id.menuList).adapter.count > 0 }
        val menu = home.findViewById<ListView>(R.id.menuList)
        // first throws, failing the test, if no row has id 11000.
        val signOut = (0 until menu.adapter.count).first { (menu.adapter.getItem(it) as DrawerMenuItem).id == 11000 }
        // getView with a null convert view inflates a new row for that position. clickable finds
        // the view that carries the listener, and !! fails when there is none.
        clickable(menu.adapter.getView(signOut, null, menu))!!.performClick()
        HomeSession.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.actionButton_7f0a022c).performClick()
        HomeSession.idleUntil { AccountConfig.load(home)?.isLoggedIn() == false }
        // nextStartedActivity takes the next start intent the shadow application recorded.
        assertEquals(LandingActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component?.className)
    }

    /** The first dashboard shows the pairing section and no driver card; the Driver card tab shows the card instead, each time it is chosen. */
    @Test
    fun driverAccountShowsItsPairingsCardsAndApprovals() {
        HomeSession.logIn(server, "driver01", "Driver@1234")
        // The driver test waits for the login to store account_type_id before building the home.
        HomeSession.idleUntil { AccountConfig.load(RuntimeEnvironment.getApplication())?.account_type_id != null } // as the login page waits
        val home = Robolectric.buildActivity(AccountHomeActivity::class.java).setup().get()
        val vm = ViewModelProvider(home)[AccountHomeViewModel::class.java]
        val pairing = { home.findViewById<TextView>(R.id.subtitleText) }
        // The driver card is recognised by its text DC0001 anywhere in the window.
        val card = { HomeSession.withText(home.window.decorView, "DC0001") != null }
        HomeSession.idleUntil(15) { pairing().isShown && pairing().text.isNotEmpty() && vm.driverCardListData.value != null }
        assertFalse(card())
        // Driver card is visited twice so that switching back from Pairing is checked too. After
        // each tap the pairing subtitle must show only on Pairing, and the card only on Driver
        // card.
        for (tab in listOf("Driver card", "Pairing", "Driver card")) {
            HomeSession.tap(home.findViewById(R.id.header), tab)
            HomeSession.idleUntil { pairing().isShown == (tab == "Pairing") && card() == (tab == "Driver card") }
        }
        // Expected list sizes for driver01: 1 driver card, 1 approval and 2 pending vehicle
        // pairings.
        assertEquals(1, (vm.driverCardListData.value as List<*>).size)
        assertEquals(1, (vm.accountApprovedListData.value as List<*>).size)
        assertEquals(2, (vm.pendingVehiclePairingListData.value as List<*>).size)
    }
}
