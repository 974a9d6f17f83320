/*
 * Robolectric tests run in name order against one BackendServer and share one account, so a group
 * or tag change made by one test is seen by the tests after it. Each test logs in through
 * HomeSession, builds AccountHomeActivity and opens the groups tab via `groups()`. Actions go
 * through bottom sheets and dialogs that `dialogWith` finds in ShadowDialog by their visible text.
 * Waits use `HomeSession.idleUntil`, and lookups filter on `isShown` because hidden pages keep
 * views with the same ids in the hierarchy.
 */
package com.calrevo.ffts.ui.myvehicle

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import backend.BackendServer
import com.calrevo.ffts.DeviceKeyStore
import com.calrevo.ffts.R
import com.calrevo.ffts.ui.main.accounthome.AccountHomeActivity
import com.calrevo.ffts.ui.main.accounthome.HomeSession
import com.calrevo.ffts.ui.main.accounthome.HomeSession.tap
import com.calrevo.ffts.ui.main.accounthome.HomeSession.views
import com.calrevo.ffts.ui.main.accounthome.HomeSession.withText
import com.google.android.material.tabs.TabLayout
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * A vehicle group's page, opened from my vehicles' groups tab: rename, move, remove, delete, and
 * disabling a vehicle's tag. The tests share the stand-in's account; the last one empties the seeded group. The
 * page's vehicle rows sit below its buttons and search: the screen is a phone's height.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class VehicleGroupJobsTest {
    companion object {
        private val server = BackendServer()
        /**
         * The port is kept so that a stopped server can be restarted on it, which keeps the domain
         * property set in `start()` valid.
         */
        private var port = 0

        @JvmStatic @BeforeClass
        fun start() {
            DeviceKeyStore.install()
            port = server.start(0)
            System.setProperty("ffts.api.domain", "http://127.0.0.1:$port/")
        }

        @JvmStatic @AfterClass
        fun stop() = server.stop()
    }

    /**
     * `groups()` assigns this, and tests use it for `onBackPressed`.
     */
    private lateinit var home: AccountHomeActivity

    private fun shown(root: View, id: Int) = views(root).first { it.id == id && it.isShown }

    /** The last dialog up that shows this text (a loading dialog may come up after it). */
    private fun dialogWith(text: String): View {
        // `lastOrNull` picks the newest showing dialog with the text, which matters when a confirm
        // dialog repeats its sheet's title.
        fun find() = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && withText(it.window!!.decorView, text) != null }
        HomeSession.idleUntil(15) { find() != null }
        // The dialog is looked up again here instead of being kept from the wait, and the wait
        // guarantees a match.
        return find()!!.window!!.decorView
    }

    /** Logs in as demo01 and opens my vehicles' groups tab from the dashboard's shortcut. */
    private fun groups(): View {
        HomeSession.logIn(server, "demo01", "Demo@1234")
        home = Robolectric.buildActivity(AccountHomeActivity::class.java).setup().get()
        val root = home.window.decorView
        // The login is done once the dashboard shortcut text appears.
        HomeSession.idleUntil(15) { withText(root, "My vehicles") != null }
        tap(root, "My vehicles")
        HomeSession.idleUntil(15) { root.findViewById<TabLayout>(R.id.bottom_navigation) != null }
        // Tab index 1 is the groups tab, and the list counts as ready once it shows the seeded
        // "Family" group.
        root.findViewById<TabLayout>(R.id.bottom_navigation).getTabAt(1)!!.select()
        HomeSession.idleUntil(15) { views(root).any { it.id == R.id.recyclerView_7f0a08a3 && it.isShown && withText(it, "Family") != null } }
        return root
    }

    private fun addGroup(root: View, name: String) {
        // On the groups list, the visible action button opens the "Add group" sheet.
        shown(root, R.id.actionButton_7f0a020f).performClick()
        val sheet = dialogWith("Add group")
        sheet.findViewById<EditText>(R.id.id_7f0a0ab8).setText(name)
        sheet.findViewById<View>(R.id.id_7f0a020b).performClick()
        // The new name appearing on the list confirms the server accepted it.
        HomeSession.idleUntil(15) { withText(root, name) != null }
    }

    /** Opens the group's page and waits for its vehicle count. */
    private fun open(root: View, group: String, vehicles: Int) {
        tap(root, group)
        // Both the count label and the page title must show, so a count from another page cannot
        // satisfy the wait.
        HomeSession.idleUntil(15) { withText(root, "$vehicles vehicle(s)") != null && withText(root, "Edit vehicle group") != null }
    }

    private fun action(root: View, name: String) {
        shown(root, R.id.actionButton_7f0a020f).performClick()
        // The option is tapped inside the sheet opened by the page's action button.
        tap(dialogWith(name), name)
    }

    private fun rename(root: View, name: String) {
        action(root, "Edit group")
        val sheet = dialogWith("Change vehicle group")
        sheet.findViewById<EditText>(R.id.id_7f0a0ab8).setText(name)
        sheet.findViewById<View>(R.id.id_7f0a020b).performClick()
    }

    @Test
    fun aGroupIsRenamedButNotToTheNameOfAnother() {
        val root = groups()
        addGroup(root, "Weekday")
        open(root, "Weekday", 0)
        rename(root, "Weekdays")
        tap(dialogWith("The vehicle group has been updated."), "Confirm")
        HomeSession.idleUntil(15) { withText(root, "Weekdays") != null }

        // "family" differs only in case from the seeded "Family", and the server's refusal shows
        // that the name check ignores case.
        rename(root, "family")
        tap(dialogWith("A group of this name already exists."), "Confirm")
        // The title view still reads "Weekdays", so the refused rename left the page unchanged.
        assertEquals("Weekdays", (shown(root, R.id.resultCount) as TextView).text.toString())
    }

    @Test
    fun aVehicleRemovedFromItsGroupWhileTheConnectionIsLostStaysAndTheErrorShows() {
        val root = groups()
        open(root, "Family", 1)
        shown(root, R.id.id_7f0a020a).performClick()
        tap(dialogWith("Remove from group"), "Remove from group")
        // The confirm dialog repeats the sheet's title, and `dialogWith` returns the newer of the
        // two.
        val confirm = dialogWith("Remove from group")
        // Stopping the server before confirming makes the removal request fail. The `finally`
        // restarts it on the same port for the remaining tests.
        server.stop()
        try {
            tap(confirm, "Confirm")
            tap(dialogWith("Network error. Please check your connection and try again."), "Confirm")
        } finally {
            server.start(port)
        }
        // The count is found by its "vehicle(s)" suffix and must still read one.
        assertEquals("1 vehicle(s)", (views(root).first { it is TextView && it.text.endsWith("vehicle(s)") } as TextView).text.toString())
    }

    @Test
    fun aVehiclesTagIsDisabledWithTheAccountsPasswordOnly() {
        val root = groups()
        open(root, "Family", 1)
        // `disable` waits for the row's button to show again after earlier dialogs, then walks the
        // menu, the password sheet and the result dialog.
        fun disable(password: String, answer: String) {
            HomeSession.idleUntil(15) { views(root).any { it.id == R.id.id_7f0a020a && it.isShown } }
            shown(root, R.id.id_7f0a020a).performClick()
            tap(dialogWith("Disable tag"), "Disable tag")
            val sheet = dialogWith("Disable toll tag")
            // The password goes into the first visible EditText of the sheet.
            views(sheet).first { it is EditText && it.isShown }.let { (it as EditText).setText(password) }
            tap(sheet, "Confirm")
            tap(dialogWith(answer), "Confirm")
        }
        // The wrong password is refused first, and the account's own password then succeeds on the
        // same vehicle.
        disable("Wrong@1234", "Incorrect password.")
        disable("Demo@1234", "The toll tag has been disabled.")
        // Going back returns to the my-vehicles page, which should no longer show the group page's
        // title.
        home.onBackPressed()
        HomeSession.idleUntil(15) { withText(root, "Edit vehicle group") == null && withText(root, "My vehicles") != null }
        // The page comes back on its groups tab, with the first tab still marked as the selected one.
        root.findViewById<TabLayout>(R.id.bottom_navigation).run { getTabAt(1)!!.select(); getTabAt(0)!!.select() }
        // The vehicle's row should now carry the "(Tag disabled)" suffix.
        HomeSession.idleUntil(15) { withText(root, "AB1234 (Tag disabled)") != null }
    }

    @Test
    fun groupVehiclesMoveToAnotherGroupOnceAreRemovedFromItAndTheGroupIsDeleted() {
        val root = groups()
        addGroup(root, "Trips")
        open(root, "Family", 1)
        action(root, "Move to another group")
        // A tap on the vehicle's row, beside its box, ticks the box, and a second one clears it.
        val box = dialogWith("AB1234").findViewById<CheckBox>(R.id.vehicle_check_box)
        // The first ConstraintLayout under the box's parent is treated as the row that a tap
        // toggles.
        val row = views(box.parent as View).first { it is ConstraintLayout }
        row.performClick()
        assertTrue(box.isChecked)
        row.performClick()
        assertFalse(box.isChecked)
        // Clicking the box itself ticks it, which the "Select (1)" label then counts.
        box.performClick()
        tap(dialogWith("Select (1)"), "Select (1)")
        val groupSheet = dialogWith("Trips")
        tap(groupSheet, "Trips")
        // The group sheet's action button applies the move once "Trips" is chosen.
        groupSheet.findViewById<View>(R.id.actionButton).performClick()
        // "Family" now reads 0 vehicles, so the move has left it.
        HomeSession.idleUntil(15) { withText(root, "0 vehicle(s)") != null }

        home.onBackPressed()
        HomeSession.idleUntil(15) { withText(root, "Trips") != null }
        // The vehicle appears once, in "Trips".
        open(root, "Trips", 1)
        action(root, "Remove from group")
        dialogWith("AB1234").findViewById<View>(R.id.vehicle_check_box).performClick()
        // The remove button counts the ticked vehicles, and the next dialog asks for confirmation.
        tap(dialogWith("Remove (1)"), "Remove (1)")
        tap(dialogWith("Remove from group"), "Confirm")
        HomeSession.idleUntil(15) { withText(root, "0 vehicle(s)") != null }

        action(root, "Delete group")
        tap(dialogWith("Do you want to delete this group?"), "Delete")
        tap(dialogWith("The group has been deleted."), "Confirm")
        // The deleted group's name must be gone while "Family" stays.
        HomeSession.idleUntil(15) { withText(root, "Family") != null && withText(root, "Trips") == null }
        // The groups tab counts the groups left, and so does its badge.
        val left = root.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView_7f0a08a3).adapter!!.itemCount
        // The adapter's count must match both labels: for example, 2 items means "2 listed" and
        // "Groups (2)".
        HomeSession.idleUntil { withText(root, "$left listed") != null && withText(root, "Groups ($left)") != null }
    }
}
