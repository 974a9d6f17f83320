/*
 * Drives the account home's "My vehicles" screen under Robolectric against a BackendServer that is
 * started once for the class and shared by every test. myVehicles() logs in, waits for the
 * dashboard shortcut, taps it and waits until the vehicle list has rows. The tests then either
 * switch the bottom TabLayout between the vehicle list (tab 0), the groups (tab 1) and the removed
 * vehicles (tab 2), or fill in bottom sheets found through ShadowDialog. The server keeps the
 * changes one test makes (added vehicles, a new group, a removal) for the tests that run after it.
 * For that reason several checks compare against a count read at the start of the test rather than
 * a fixed number.
 */
package com.calrevo.ffts.ui.myvehicle

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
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
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import android.widget.EditText
import com.calrevo.ffts.ui.customview.GroupStyleLinearLayout

/** (23-26) My vehicles, reached from the dashboard's shortcut, against the stand-in's seeded account. */
@RunWith(RobolectricTestRunner::class)
class VehicleJobsTest {
    companion object {
        /**
         * One server for the whole class, so its data carries over from test to test in whatever
         * order JUnit runs them.
         */
        private val server = BackendServer()

        @JvmStatic @BeforeClass
        fun start() {
            // Runs before any activity is built, so the app finds its device key when it logs in.
            DeviceKeyStore.install()
            // start(0) returns the port the server bound, and that port becomes the base URL the
            // app reads from ffts.api.domain.
            System.setProperty("ffts.api.domain", "http://127.0.0.1:${server.start(0)}/")
        }

        @JvmStatic @AfterClass
        fun stop() = server.stop()
    }

    /**
     * The same id can sit on several pager pages, so only a shown view counts. The result is -1
     * when no shown view has the id or its adapter is null. A wait on "> 0" therefore stays false
     * until the list appears, and "< 0" tests that the list is gone. A shown view with the id that
     * is not a RecyclerView makes the cast throw.
     */
    private fun rows(root: View, id: Int) =
        views(root).firstOrNull { it.id == id && it.isShown }?.let { (it as RecyclerView).adapter?.itemCount } ?: -1

    /**
     * Kept in a field so a test can later call onBackPressed on the same activity.
     */
    private lateinit var home: AccountHomeActivity

    /** Logs in as demo01 and opens my vehicles from the dashboard's shortcut. */
    private fun myVehicles(): View {
        // The session is set up before the activity is built, so the home screen opens logged in.
        HomeSession.logIn(server, "demo01", "Demo@1234")
        home = Robolectric.buildActivity(AccountHomeActivity::class.java).setup().get()
        val root = home.window.decorView
        HomeSession.idleUntil(15) { withText(root, "My vehicles") != null }
        tap(root, "My vehicles")
        // A non-empty list means the vehicles have arrived from the server, not just that the
        // screen is showing.
        HomeSession.idleUntil(15) { rows(root, R.id.recyclerView_7f0a089c) > 0 }
        return root
    }

    @Test
    fun myVehiclesListsTheAccountsVehiclesGroupsAndRemovedVehicles() {
        val root = myVehicles()
        // The seeded two, give or take the one another test adds or removes first.
        assertTrue(rows(root, R.id.recyclerView_7f0a089c) >= 1)
        val tabs = root.findViewById<TabLayout>(R.id.bottom_navigation)
        // Tab 1 shows the groups. The !! throws if the TabLayout has fewer than two tabs.
        tabs.getTabAt(1)!!.select()
        HomeSession.idleUntil(15) { rows(root, R.id.recyclerView_7f0a08a3) > 0 }
        // findViewById on the list returns the first secondaryText under it, which belongs to the
        // first group row.
        assertEquals("Family", (root.findViewById<RecyclerView>(R.id.recyclerView_7f0a08a3).findViewById<TextView>(R.id.secondaryText)).text)
        tabs.getTabAt(2)!!.select()
        // Tab 2 lists the removed vehicles, which must include XY9876.
        HomeSession.idleUntil(15) { withText(root, "XY9876") != null }
    }

    /** Opens the add-vehicle sheet and submits a registration mark with the owner's e-mail characters. */
    private fun addVehicle(root: View, vrm: String, emailChars: String): View {
        // Opens the add-vehicle sheet, then waits until it is the latest dialog and showing before
        // it looks up the sheet's fields.
        root.findViewById<View>(R.id.actionButton_7f0a020f).performClick()
        HomeSession.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        sheet.findViewById<EditText>(R.id.extra_input).setText(vrm)
        // zip pairs fields with characters and stops at the shorter list. "ong.k" puts 'o' in
        // city_input, 'n' in zip_input, 'g' in note_input, '.' in amount_input and 'k' in
        // code_input. A shorter string leaves the remaining fields untouched.
        listOf(R.id.city_input, R.id.zip_input, R.id.note_input, R.id.amount_input, R.id.code_input)
            .zip(emailChars.toList()) { id, ch -> sheet.findViewById<EditText>(id).setText(ch.toString()) }
        sheet.findViewById<View>(R.id.save_button).performClick()
        // Returns the sheet so a caller can read its errors while it is still open.
        return sheet
    }

    @Test
    fun aVehicleOfTheRegisterIsAddedAndListed() {
        val root = myVehicles()
        // Read before adding, because earlier tests may already have changed the count.
        val before = rows(root, R.id.recyclerView_7f0a089c)
        addVehicle(root, "EF2468", "ong.k")
        // The result page shows the new mark and a footerButton. Only then is the "Back to my
        // vehicles" link there to tap.
        HomeSession.idleUntil(15) { withText(root, "EF2468") != null && root.findViewById<View>(R.id.footerButton) != null }
        tap(root, "Back to my vehicles")
        // Both the list and its header must grow by one. With 2 rows before, the wait needs 3 rows
        // and the text "3 vehicle(s)".
        HomeSession.idleUntil(15) { rows(root, R.id.recyclerView_7f0a089c) == before + 1 && withText(root, "${before + 1} vehicle(s)") != null }
    }

    @Test
    fun addVehicleRefusesAnEmptyMarkAMarkAlreadyOnTheAccountAndOneTheRegisterLacks() {
        val root = myVehicles()
        val sheet = addVehicle(root, "", "ong.k")
        // The error is null until validation runs, and the ?: "" lets the wait keep polling until
        // then.
        HomeSession.idleUntil { (sheet.findViewById<GroupStyleLinearLayout>(R.id.group_fourth).error ?: "").isNotEmpty() }
        assertEquals("Please enter the vehicle details", sheet.findViewById<GroupStyleLinearLayout>(R.id.group_fourth).error)

        // The same sheet is kept open and resubmitted, now with a mark the seeded account already
        // holds.
        sheet.findViewById<EditText>(R.id.extra_input).setText("AB1234")
        sheet.findViewById<View>(R.id.save_button).performClick()
        // The refusal appears in a newer dialog on top of the sheet, so the search looks in the
        // latest dialog, not in the sheet.
        HomeSession.idleUntil(15) { views(ShadowDialog.getLatestDialog().window!!.decorView).any { it is TextView && it.text.toString() == "The vehicle could not be added: it is already in your account." } }

        // Closes the refusal dialog so the next addVehicle finds its own sheet as the latest
        // dialog.
        ShadowDialog.getLatestDialog().dismiss()
        addVehicle(root, "ZZ0000", "ong.k")
        // An unknown mark is not refused in the sheet. The result page shows it together with the
        // not-registered message.
        HomeSession.idleUntil(15) { withText(root, "ZZ0000") != null && withText(root, "This vehicle is not registered.") != null }
    }

    /**
     * first throws NoSuchElementException when no shown view has the id. That also covers an id
     * repeated on hidden pager pages.
     */
    private fun shown(root: View, id: Int) = views(root).first { it.id == id && it.isShown }

    private fun addGroup(root: View, name: String) {
        // The action button's id is on more than one page, so the click goes to the one that is
        // shown, here the groups page.
        shown(root, R.id.actionButton_7f0a020f).performClick()
        HomeSession.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        sheet.findViewById<EditText>(R.id.id_7f0a0ab8).setText(name)
        sheet.findViewById<View>(R.id.id_7f0a020b).performClick()
    }

    @Test
    fun aGroupIsAddedOnceByItsName() {
        val root = myVehicles()
        root.findViewById<TabLayout>(R.id.bottom_navigation).getTabAt(1)!!.select()
        // Waits for exactly one group, the seeded "Family", before adding one.
        HomeSession.idleUntil(15) { rows(root, R.id.recyclerView_7f0a08a3) == 1 }
        addGroup(root, "Commute")
        HomeSession.idleUntil(15) { rows(root, R.id.recyclerView_7f0a08a3) == 2 }

        // "family" differs from the seeded "Family" only in case, and it is still refused as a
        // duplicate.
        addGroup(root, "family")
        HomeSession.idleUntil(15) { views(ShadowDialog.getLatestDialog().window!!.decorView).any { it is TextView && it.text.toString() == "A group of this name already exists." } }
        // Checked right after the refusal shows: the list must not have gained a row.
        assertEquals(2, rows(root, R.id.recyclerView_7f0a08a3))
    }

    @Test
    fun aVehicleRemovedFromTheAccountLeavesTheListForTheRemovedOnes() {
        val root = myVehicles()
        // The count before the removal, because other tests change the list.
        val before = rows(root, R.id.recyclerView_7f0a089c)
        tap(root, "Actions")
        // The option text comes from the app's string resources, so the test follows the app's own
        // wording.
        val disassociate = root.context.getString(R.string.Tag_DisassociateTag_Action)
        HomeSession.idleUntil { ShadowDialog.getLatestDialog()?.window?.decorView?.let { withText(it, disassociate) } != null }
        // Taps the disassociate option inside the dialog, not on the page underneath it.
        tap(ShadowDialog.getLatestDialog().window!!.decorView, disassociate)
        // The removal asks twice: the tag's removal, then the vehicle's.
        repeat(2) {
            // Each pass waits for a confirm button in the latest dialog. The second dialog opens
            // only after the first is confirmed.
            HomeSession.idleUntil { ShadowDialog.getLatestDialog()?.window?.decorView?.findViewById<View>(R.id.actionButton_7f0a022c)?.isShown == true }
            val confirm = ShadowDialog.getLatestDialog().window!!.decorView.findViewById<TextView>(R.id.actionButton_7f0a022c)
            // The tag's removal is confirmed by a button that reads Confirm, not Cancel.
            if (it == 0) assertEquals(root.context.getString(R.string.lbl_confirm), confirm.text.toString())
            confirm.performClick()
        }
        // The removed vehicle leaves the main list, so it is one row shorter than before.
        HomeSession.idleUntil(15) { rows(root, R.id.recyclerView_7f0a089c) == before - 1 }
        root.findViewById<TabLayout>(R.id.bottom_navigation).getTabAt(2)!!.select()
        // Tab 2 now holds two removed vehicles: the one the removed-vehicles check in the first
        // test expects (XY9876) and the one just removed.
        HomeSession.idleUntil(15) { rows(root, R.id.recyclerView_7f0a089c) == 2 }
    }

    @Test
    fun theSearchNarrowsTheListToTheMarksThatHoldItAlsoBackFromAGroupsPage() {
        val root = myVehicles()
        // The full count, to compare with after the group page and after the search is cleared.
        val all = rows(root, R.id.recyclerView_7f0a089c)
        // Back from a group's page, the pager restores its pages without making them again.
        root.findViewById<TabLayout>(R.id.bottom_navigation).getTabAt(1)!!.select()
        HomeSession.idleUntil(15) { rows(root, R.id.recyclerView_7f0a08a3) > 0 }
        // The tap is limited to the groups list, so a "Family" text elsewhere on the screen is not
        // hit.
        tap(root.findViewById(R.id.recyclerView_7f0a08a3), "Family")
        HomeSession.idleUntil(15) { withText(root, "Edit vehicle group") != null }
        // Goes back through the activity, as the system back key would.
        home.onBackPressed()
        HomeSession.idleUntil(15) { rows(root, R.id.recyclerView_7f0a08a3) > 0 }
        root.findViewById<TabLayout>(R.id.bottom_navigation).getTabAt(0)!!.select()
        // The restored vehicle page must show the same rows as before the detour.
        HomeSession.idleUntil(15) { rows(root, R.id.recyclerView_7f0a089c) == all }
        // A lowercase part of "CD5678" narrows the list to that one vehicle, so the search ignores
        // case and matches inside the mark.
        root.findViewById<EditText>(R.id.search_input).setText("cd56")
        HomeSession.idleUntil { rows(root, R.id.recyclerView_7f0a089c) == 1 }
        assertTrue(withText(root, "CD5678") != null)
        root.findViewById<EditText>(R.id.search_input).setText("")
        // Clearing the search brings back every row.
        HomeSession.idleUntil { rows(root, R.id.recyclerView_7f0a089c) == all }
    }

    @Test
    fun theGroupFilterNarrowsTheListToTheChosenGroupsVehicles() {
        val root = myVehicles()
        val all = rows(root, R.id.recyclerView_7f0a089c)
        // map_button opens the filter, whose shown contentLayout leads to the choice of groups.
        root.findViewById<View>(R.id.map_button).performClick()
        HomeSession.idleUntil { views(root).any { it.id == R.id.contentLayout && it.isShown } }
        shown(root, R.id.contentLayout).performClick()
        // The choice list is recyclerView, a separate list from the vehicle list.
        HomeSession.idleUntil(15) { rows(root, R.id.recyclerView) > 0 && withText(root, "Family") != null }
        (withText(root, "Family")!!.parent as View).findViewById<View>(R.id.check_box_item).performClick()
        // The apply button's label counts the groups checked: one box checked gives "Apply (1)".
        val apply = shown(root, R.id.primaryButton) as TextView
        assertEquals("Apply (1)", apply.text.toString())
        apply.performClick()
        // The chosen groups are shown; confirming them goes back to the narrowed list.
        HomeSession.idleUntil { withText(root, "Family") != null && rows(root, R.id.recyclerView) < 0 }
        // primaryButton is looked up again because the chosen-groups view has its own.
        shown(root, R.id.primaryButton).performClick()
        // Other tests add and remove vehicles: the list loses the ones outside the group (CD5678 has none).
        HomeSession.idleUntil(15) { rows(root, R.id.recyclerView_7f0a089c) in 0 until all }
        // CD5678 is in no group, so its row with the "(Active)" status must be gone.
        assertTrue(withText(root, "CD5678 (Active)") == null)
    }
}
