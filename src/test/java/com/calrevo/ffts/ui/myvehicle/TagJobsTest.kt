/*
 * Robolectric tests reach a toll-tag account's tag page, a driver's cards and tags, and the
 * tag-status web page through PayScreens helpers. PayScreens logs a user in, returns the home
 * activity, and taps and waits on visible texts. Most tests skip the drawer by navigating straight
 * to the home sub-menu destination with a DrawerMenuItem (4000) holding the wanted entries. Each
 * test then taps an entry by its text and waits for a value the server returns. The filter test
 * reads TransactionFilterConfig back from storage to see what was saved.
 */
package com.calrevo.ffts.ui.myvehicle

import androidx.navigation.fragment.NavHostFragment
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.calrevo.ffts.ui.main.accounthome.HomeSession
import com.calrevo.ffts.R
import com.calrevo.ffts.model.constant.AccountTypeEnum
import com.calrevo.ffts.model.local.drawer.DrawerMenuItem
import com.calrevo.ffts.model.local.transaction.TransactionFilterConfig
import com.calrevo.ffts.ui.main.accounthome.fragment.AccountHomeFragmentDirections
import com.calrevo.ffts.ui.payment.PayScreens
import drawer.DrawerMenuProvider
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A toll-tag account's class tag, the tag-status page and a driver's cards and tags with their filter, from the menu entries that open them. */
@RunWith(RobolectricTestRunner::class)
class TagJobsTest {
    companion object {
        /**
         * PayScreens starts its server once for the class, and its `server` field is stopped after
         * all tests.
         */
        @JvmStatic @BeforeClass fun start() = PayScreens.start()
        @JvmStatic @AfterClass fun stop() = PayScreens.server.stop()
    }

    @Test
    fun aTollTagAccountsServiceMenuShowsItsClassTag() {
        // The cast gives access to `supportFragmentManager`, which `subMenu` needs to find the
        // NavHostFragment.
        val home = PayScreens.home("tag01", "Tag@1234") as FragmentActivity
        // The toll-tag account's service sub-menu (4000) as DrawerMenuProvider builds it.
        subMenu(home, DrawerMenuProvider.buildServiceItems(home, AccountTypeEnum.TollTag))
        PayScreens.tap(home, "My toll tag")
        PayScreens.waitFor(home, "CT70000001")
        PayScreens.waitFor(home, "Taxi")
        val shown = PayScreens.texts(home)
        // The list of shown texts becomes the failure message, so a miss shows what was on screen.
        assertTrue(shown.toString(), "Active" in shown && "2026-11-02 10:15" in shown)
    }

    /** Opens the drawer's sub-menu page with these entries (the drawer itself builds none with 4004 or 5002). */
    private fun subMenu(home: FragmentActivity, entries: ArrayList<DrawerMenuItem>) =
        (home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .navController.navigate(AccountHomeFragmentDirections.toHomeSubMenu(DrawerMenuItem(4000, entries, "")))

    @Test
    fun aDriversCardsAreListed() {
        val home = PayScreens.home("driver01", "Driver@1234") as FragmentActivity
        // A single driver-cards entry (5002) is built from its string resource, and the tap below
        // finds it by the text that resource gives.
        subMenu(home, arrayListOf(DrawerMenuItem(5002, home.getString(R.string.driver_card_title), 1)))
        PayScreens.tap(home, "My driver cards")
        PayScreens.waitFor(home, "DC0001")
        val shown = PayScreens.texts(home)
        assertTrue(shown.toString(), "Light Goods Vehicle" in shown && "Added on 2025-06-20" in shown)
    }

    /** driver01's tags page (5001), once its tags are shown. */
    private fun driversTags(): FragmentActivity {
        val home = PayScreens.home("driver01", "Driver@1234") as FragmentActivity
        subMenu(home, arrayListOf(DrawerMenuItem(5001, home.getString(R.string.driver_tag_title), 1)))
        PayScreens.tap(home, "My tags")
        // Waiting for DT600002 makes sure the list has loaded before callers search or filter it.
        PayScreens.waitFor(home, "DT600002")
        return home
    }

    @Test
    fun aDriversTagsAreListedAndTheSearchNarrowsThem() {
        val home = driversTags()
        val search = home.findViewById<EditText>(R.id.search_input)
        search.setText("600001")
        // The editor action imitates the keyboard's search key, which is what applies the typed
        // query.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The search counts as applied once DT600002 has gone from the screen. The asserts then
        // check that DT600001 remains and what the count label reads.
        HomeSession.idleUntil { "DT600002" !in PayScreens.texts(home) }
        assertTrue(PayScreens.texts(home).toString(), "DT600001" in PayScreens.texts(home) && "2 items" in PayScreens.texts(home))
    }

    /** The tags' filter button opens the filter; its vehicle classes (iwax097), all chosen, stay in the saved filter until it is cleared. */
    @Test
    fun aDriversTagFilterKeepsTheChosenVehicleClassesUntilCleared() {
        val home = driversTags()
        home.findViewById<View>(R.id.filterButton).performClick()
        PayScreens.tap(home, "Vehicle class")
        PayScreens.waitFor(home, "Light Goods Vehicle")
        PayScreens.tap(home, "Select all")
        // The confirm label carries the number chosen: for example, "Confirm (3)" parses to 3.
        val confirm = PayScreens.texts(home).first { it.startsWith("Confirm (") }
        val chosen = confirm.removePrefix("Confirm (").removeSuffix(")").toInt()
        // More than one class chosen shows that "Select all" ticked several classes, not just one.
        assertTrue(confirm, chosen > 1)
        PayScreens.tap(home, confirm)
        // The wait for "Clear" marks the filter as applied before the saved config is read.
        PayScreens.waitFor(home, "Clear")
        // The saved filter's `vehicleType` list must hold exactly as many classes as the confirm
        // label counted.
        assertEquals(chosen, TransactionFilterConfig.load(home)!!.vehicleType!!.size)
        PayScreens.tap(home, "Clear")
        // After clearing, the saved list may be null or empty, and both pass.
        assertTrue(TransactionFilterConfig.load(home)!!.vehicleType.isNullOrEmpty())
    }

    @Test
    fun theDrawersServiceMenuOpensTheTagStatusPage() {
        // The no-argument overload logs in PayScreens' default user.
        val home = PayScreens.home() as FragmentActivity
        PayScreens.openDrawer(home)
        // The drawer entry and then its item are tapped by their string-resource texts.
        PayScreens.tap(home, home.getString(R.string.ac_270))
        PayScreens.tap(home, home.getString(R.string.reportIssue))
        PayScreens.waitFor(home, home.getString(R.string.string_check_tag_status))
        // This walks the window's view tree level by level: each level holds the children of the
        // previous level's ViewGroups. `ifEmpty { null }` ends the sequence at the leaves, and
        // `first()` throws if no WebView exists.
        val page = generateSequence(listOf(home.window.decorView)) { level -> level.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList() }.ifEmpty { null } }
            .flatten().filterIsInstance<WebView>().first()
        // The page load may be posted, so this waits until the shadow has recorded a URL.
        HomeSession.idleUntil { shadowOf(page).lastLoadedUrl != null }
        // Only the path and query suffix are checked, so the test does not depend on the server's
        // host or port.
        assertTrue(shadowOf(page).lastLoadedUrl, shadowOf(page).lastLoadedUrl.endsWith("/TagManagement/CheckVehicleTagStatus?referrer=app"))
    }
}
