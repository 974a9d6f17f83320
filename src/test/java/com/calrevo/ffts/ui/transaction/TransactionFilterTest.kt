/*
 * Tests the transaction filter reached from AccountHomeActivity, run under Robolectric against a
 * local BackendServer started once for the class, with the app logged in as demo01 through
 * HomeSession. filter() opens the transaction list from the dashboard, waits for the one-time info
 * flag and the five seeded rows, and opens the filter screen; filterScreen() additionally opens
 * the calendar dialog. Days are tapped by finding views tagged with a CalendarDay, and choose()
 * ticks one option on a choice list and keeps it. Each test then either applies the filter and
 * waits for the list's row count, or reads the stored TransactionFilterConfig and calls
 * DateRangeChecker directly.
 */
package com.calrevo.ffts.ui.transaction

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.calrevo.ffts.DeviceKeyStore
import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.model.local.transaction.TransactionFilterConfig
import com.calrevo.ffts.ui.main.accounthome.AccountHomeActivity
import com.calrevo.ffts.ui.main.accounthome.HomeSession
import com.kizitonwose.calendarview.CalendarView
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.DayOwner
import datepicker.DateRangeChecker
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate

/** Filtering the toll transactions by a date range picked on the calendar, a charged-to account or a vehicle, and the ranges the picker refuses. */
@RunWith(RobolectricTestRunner::class)
class TransactionFilterTest {
    companion object {
        /**
         * One server instance serves every test of the class.
         */
        private val server = BackendServer()

        @JvmStatic @BeforeClass
        fun start() {
            DeviceKeyStore.install()
            // The value returned by start(0) becomes the port of the base URL, set before any
            // activity is built.
            System.setProperty("ffts.api.domain", "http://127.0.0.1:${server.start(0)}/")
        }

        @JvmStatic @AfterClass
        fun stop() = server.stop()
    }

    /**
     * Returns -1 while the list or its adapter is missing, so a wait for a real count such as 0
     * cannot be met merely because the list is absent.
     */
    private fun rows(home: AccountHomeActivity): Int = home.findViewById<RecyclerView>(R.id.list)?.adapter?.itemCount ?: -1

    /**
     * Searches depth-first for views whose tag is a CalendarDay. A tagged view is returned without
     * its children being searched, and views that are not ViewGroups contribute nothing.
     */
    private fun cells(group: View): List<View> =
        if (group.tag is CalendarDay) listOf(group) else (group as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { cells(g.getChildAt(it)) } } ?: emptyList()

    private fun tapDay(calendar: CalendarView, date: LocalDate) {
        // The day must be owned by THIS_MONTH, since the same date can also appear as an in- or
        // out-date in a neighbouring month's grid. first() throws if that day's view is not laid
        // out.
        cells(calendar).first { (it.tag as CalendarDay).let { d -> d.date == date && d.owner == DayOwner.THIS_MONTH } }.performClick()
    }

    /** The list's Filter button opens the filter screen, as the user taps it. */
    private fun filter(): AccountHomeActivity {
        HomeSession.logIn(server, "demo01", "Demo@1234")
        val home = Robolectric.buildActivity(AccountHomeActivity::class.java).setup().get()
        // Waits both for the dashboard button and for a non-empty transactionList, so the tap
        // below lands on a loaded dashboard.
        HomeSession.idleUntil(15) { home.findViewById<View>(R.id.actionButton_7f0a0287) != null && (home.findViewById<RecyclerView>(R.id.transactionList)?.adapter?.itemCount ?: 0) > 0 }
        home.findViewById<View>(R.id.actionButton_7f0a0287).performClick()
        // The info card shows once on the first visit; saving that reloads the list, so that settles first.
        HomeSession.idleUntil(15) { AccountConfig.load(home)?.isTransactionInfoDisplayOnce == true }
        // Five is the number of seeded rows the unfiltered list must show.
        HomeSession.idleUntil(15) { rows(home) == 5 }
        home.findViewById<View>(R.id.button2).performClick()
        // The filter screen counts as open once its date field exists.
        HomeSession.idleUntil { home.findViewById<View>(R.id.secondText_7f0a0aa8) != null }
        return home
    }

    /** The filter screen's date field opens the calendar. */
    private fun filterScreen(): AccountHomeActivity {
        val home = filter()
        home.findViewById<View>(R.id.secondText_7f0a0aa8).performClick()
        // The calendar counts as open once the latest dialog is showing.
        HomeSession.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        return home
    }

    @Test
    fun aDateRangeNarrowsTheListToItsTransactions() {
        val home = filterScreen()
        val sheet = ShadowDialog.getLatestDialog()
        val calendar = sheet.findViewById<CalendarView>(R.id.calendarView)
        val today = LocalDate.now()
        tapDay(calendar, today.withDayOfMonth(1))
        tapDay(calendar, today)
        // The picked range is taken by tapping todayButton, after which the date field is expected
        // to show it.
        sheet.findViewById<View>(R.id.todayButton).performClick()
        HomeSession.idleUntil { home.findViewById<TextView>(R.id.secondText_7f0a0aa8).text.isNotEmpty() }
        // Expected as the two LocalDate.toString values, in yyyy-MM-dd form, joined by " - ".
        assertEquals("${today.withDayOfMonth(1)} - $today", home.findViewById<TextView>(R.id.secondText_7f0a0aa8).text.toString())

        // This button applies the filter to the list.
        home.findViewById<View>(R.id.materialButton_7f0a0212).performClick()
        // Only this month's transactions of the seed stay: 70001 and 70002 (on the 1st), not 70003 (last month).
        HomeSession.idleUntil(15) { rows(home) == 2 }
        // icon_right must be visible once a filter is in force.
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.icon_right).visibility)
    }

    /** Ticks the option of that text on a filter's choice screen opened by the field, and keeps the choice. */
    private fun choose(home: AccountHomeActivity, field: Int, options: Int, option: String,
                       listId: Int = R.id.recyclerView_7f0a076e, keep: Int = R.id.materialButton_7f0a0212) {
        // The field opens its choice list.
        home.findViewById<View>(field).performClick()
        val list = { home.findViewById<RecyclerView>(listId) }
        // Waiting for exactly the expected item count also checks how many options the list
        // offers.
        HomeSession.idleUntil(15) { (list()?.adapter?.itemCount ?: 0) == options }
        (0 until options).map { list().findViewHolderForAdapterPosition(it)!!.itemView }
            .first { it.findViewById<TextView>(R.id.row_text).text.toString() == option }
            .findViewById<View>(R.id.row_touch).performClick()
        home.findViewById<View>(keep).performClick()
        // The choice counts as kept once the field shows the option's exact text.
        HomeSession.idleUntil { home.findViewById<TextView>(field)?.text?.toString() == option }
    }

    @Test
    fun aChargedToChoiceNarrowsTheListToTheTransactionsChargedToIt() {
        val home = filter()
        // The charged-to list offers two options.
        choose(home, R.id.firstText_7f0a0a97, 2, "Lee Ka Wai")
        home.findViewById<View>(R.id.materialButton_7f0a0212).performClick()
        HomeSession.idleUntil(15) { rows(home) == 1 }
    }

    /** Clear resets the stored filter and empties every field, the charged-to choice among them. */
    @Test
    fun clearEmptiesAChargedToChoice() {
        val home = filter()
        choose(home, R.id.firstText_7f0a0a97, 2, "Lee Ka Wai")
        // The assertion follows the click with no idle, so the field must already be empty right
        // after the click.
        home.findViewById<View>(R.id.button_7f0a0224).performClick()
        assertEquals("", home.findViewById<TextView>(R.id.firstText_7f0a0a97).text.toString())
    }

    @Test
    fun aVehicleChoiceNarrowsTheListToThatVehiclesTransactions() {
        val home = filter()
        // The vehicle list also offers two options.
        choose(home, R.id.sixthText, 2, "AB1234")
        home.findViewById<View>(R.id.materialButton_7f0a0212).performClick()
        HomeSession.idleUntil(15) { rows(home) == 2 }
    }

    @Test
    fun aVehicleTypeChoiceNarrowsTheListToThatClassesTransactions() {
        val home = filter()
        // The vehicle-type list uses its own list id and its own keep button.
        choose(home, R.id.seventhText, 4, "Light Goods Vehicle", R.id.recyclerView, R.id.materialButton)
        home.findViewById<View>(R.id.materialButton_7f0a0212).performClick()
        HomeSession.idleUntil(15) { rows(home) == 3 }
    }

    @Test
    fun thePickerRefusesAnEndBeforeTheStartAndDaysOutsideTheLastTwoYears() {
        val home = filterScreen()
        val sheet = ShadowDialog.getLatestDialog()
        val calendar = sheet.findViewById<CalendarView>(R.id.calendarView)
        val today = LocalDate.now()
        tapDay(calendar, today)
        // The earlier day is tapped second, after today.
        tapDay(calendar, today.withDayOfMonth(1))
        sheet.findViewById<View>(R.id.todayButton).performClick()
        // The stored config is read after keep, and the !! requires that it exists.
        val config = TransactionFilterConfig.load(home)!!
        // The earlier day started the range again instead of ending it before its start.
        assertEquals(today.withDayOfMonth(1).dayOfMonth, config.startDate!!.get(java.util.Calendar.DAY_OF_MONTH))
        assertNull(config.endDate)

        // Exactly 24 months back is still accepted.
        assertTrue(DateRangeChecker.isWithinPastTwoYears(CalendarDay(today.minusMonths(24), DayOwner.THIS_MONTH)))
        // One day earlier than that is refused.
        assertFalse(DateRangeChecker.isWithinPastTwoYears(CalendarDay(today.minusMonths(24).minusDays(1), DayOwner.THIS_MONTH)))
        // Tomorrow is refused.
        assertFalse(DateRangeChecker.isWithinPastTwoYears(CalendarDay(today.plusDays(1), DayOwner.THIS_MONTH)))
    }
}
