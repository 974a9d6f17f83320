/*
 * Shows a full-height bottom-sheet dialog where the user picks a start and end date on a month
 * calendar, then writes that range into the saved transaction filter and hands the filter back
 * through the callback. The constructor inflates the layout and wires the buttons, and show()
 * configures the calendar before displaying it. Each day cell's click goes through
 * DaySelectListener, which updates the startDate and endDate fields this class owns and asks the
 * calendar to redraw. The calendar's binder then passes the current range to DayViewHolder to
 * style every cell.
 */
package datepicker

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import callback.DataCallback
import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.transaction.TransactionFilterConfig
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import com.kizitonwose.calendarview.utils.Size
import com.kizitonwose.calendarview.utils.yearMonth
import app.binding.CalendarBinding
import app.consent.FullHeightDialog
import display.EdgeToEdgeHelper
import language.LanguageHelper
import app.log.Logger
import ui.ClickTracker
import app.util.DpConverter
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.TextStyle
import java.util.Calendar

class DateRangeDialog(
    act: Activity,
    onDateSelectListener: DataCallback<TransactionFilterConfig?>,
) {
    private val activity = act
    private val dateSelectListener = onDateSelectListener
    private lateinit var viewBinding: CalendarBinding
    /**
     * The range being built. startDate can be set while endDate is null (a half-open selection),
     * but endDate is never set without startDate.
     */
    private var startDate: LocalDate? = null
    private var endDate: LocalDate? = null
    private val windowHelper = EdgeToEdgeHelper(act)
    private val dialog = FullHeightDialog(this@DateRangeDialog.activity, 2132082978)

    /**
     * setupDialog must run first because it initialises the lateinit viewBinding that the
     * listeners below are attached to.
     */
    init {
        setupDialog()
        viewBinding.todayButton.setOnClickListener {
            onApplyClick(it)
        }
        viewBinding.nextButton.setOnClickListener {
            onNextClick(it)
        }

        viewBinding.previousButton.setOnClickListener {
            onPreviousClick(it)
        }
    }

    private fun onApplyClick(view: View) {
        ClickTracker.preventDoubleClick(view)
        val fileFilterConfig = TransactionFilterConfig.load(activity)

        // The start is moved to 00:00:00 on its day and the end to 23:59:59, so the range covers
        // both whole end days.
        fileFilterConfig?.startDate = startDate?.toCalendar()
        fileFilterConfig?.startDate?.set(Calendar.HOUR_OF_DAY, 0)
        fileFilterConfig?.startDate?.set(Calendar.MINUTE, 0)
        fileFilterConfig?.startDate?.set(Calendar.SECOND, 0)
        fileFilterConfig?.endDate = endDate?.toCalendar()
        fileFilterConfig?.endDate?.set(Calendar.HOUR_OF_DAY, 23)
        fileFilterConfig?.endDate?.set(Calendar.MINUTE, 59)
        fileFilterConfig?.endDate?.set(Calendar.SECOND, 59)
        // Save the filter configuration to SharedPreferences
        fileFilterConfig?.saveIntoSharedPreference()
        // The filter is saved before the dialog closes and the listener is told, so the listener
        // sees the persisted values. If load returned null, nothing is saved and the listener
        // receives null.
        dialog.dismiss()
        dateSelectListener.onData(fileFilterConfig)
    }

    /**
     * An inner class, so every instance (one per day cell) reads and writes the dialog's shared
     * startDate and endDate.
     */
    inner class DaySelectListener : DataCallback<CalendarDay> {
        override fun onData(data: CalendarDay) {
            onDaySelected(data)
        }
        fun onDaySelected(data: CalendarDay) {
            // 1. If we are not inside the boundary, we exit
            if (data.owner != DayOwner.THIS_MONTH) {
                return
            }

            // 2. If date is older than 2 years or exceeds current date, we exit
            if (!DateRangeChecker.isWithinPastTwoYears(data)) {
                return
            }

            // Example: with no start, tapping Mar 5 sets start = Mar 5. Tapping Mar 10 then sets
            // end = Mar 10, while tapping Mar 5 again changes nothing. Once the range is complete,
            // or on tapping a day before the start such as Mar 2, the selection restarts with
            // start = that day and end = null.
            val selDate = data.date
            if (startDate != null) {
                if (selDate >= startDate!! && endDate == null) {
                    if (selDate != startDate) {
                        endDate = selDate
                    }
                } else {
                    startDate = selDate
                    endDate = null
                }
            } else {
                startDate = selDate
            }
            // Redraw the calendar with the new selection
            viewBinding.calendarView.notifyCalendarChanged()
        }
    }

    private fun onPreviousClick(view: View) {
        ClickTracker.preventDoubleClick(view)
        showPreviousMonth()
    }

    private fun onNextClick(view: View) {
        ClickTracker.preventDoubleClick(view)
        showNextMonth()
    }

    /**
     * Calendar.getInstance supplies the current time and the date fields are then replaced. The
     * month is 0-based there, so March (monthValue 3) is stored as 2.
     */
    private fun LocalDate.toCalendar(): Calendar =
        this@toCalendar.let { date ->
            Calendar.getInstance().apply {
                set(date.year, date.yearMonth.monthValue - 1, date.dayOfMonth)
            }
        }

    private fun showNextMonth() {
        // The next and previous buttons step from the first visible month. If no month is visible,
        // the click does nothing.
        val month = viewBinding.calendarView.findFirstVisibleMonth()?.yearMonth
        month?.let {
            viewBinding.calendarView.smoothScrollToMonth(it.plusMonths(1))
        }
    }

    private fun showPreviousMonth() {
        val month = viewBinding.calendarView.findFirstVisibleMonth()?.yearMonth
        month?.let {
            viewBinding.calendarView.smoothScrollToMonth(it.minusMonths(1))
        }
    }

    /**
     * Builds the view once per dialog. The bottom-sheet tweaks are skipped when the sheet
     * container cannot be found.
     */
    private fun setupDialog() {
        val inflater = LayoutInflater.from(activity)
        viewBinding = CalendarBinding.inflate(inflater, null, false)
        dialog.setContentView(viewBinding.root)
        dialog.setDismissWithAnimation( true)
        windowHelper.applyTo(dialog.window)
        val sheet: FrameLayout? = dialog.findViewById(R.id.design_bottom_sheet)
        sheet ?: return

        sheet.setBackgroundColor(Color.TRANSPARENT)
        // The sheet opens fully expanded, skips the collapsed state and cannot be dragged, so it
        // stays open until apply or another dismissal.
        BottomSheetBehavior.from(sheet).apply {
            setSaveFlags(10)
            setSkipCollapsed(true)
            setState(BottomSheetBehavior.STATE_EXPANDED)
            setDraggable(false)
        }
    }

    private fun setupCalendarView() {
        Logger.root.info("setupCalendarView(), width:${viewBinding.calendarView.measuredWidth / 7}")
        // Seven day columns share the screen width minus 60dp
        val daySize =
            with(activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager) {
                // The width comes from window metrics on API 30 and newer, and from the deprecated
                // display metrics otherwise. Example: on a 1080px-wide screen where 60dp converts
                // to 165px, each cell is (1080 - 165) / 7 = 130px square.
                val screenWidth = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    currentWindowMetrics.bounds.width()
                } else {
                    DisplayMetrics().let { metrics ->
                        @Suppress("DEPRECATION")
                        defaultDisplay.getMetrics(metrics)
                        metrics.widthPixels
                    }
                }
                ((screenWidth - DpConverter.dpToPx(60f, activity)) / 7)
            }

        viewBinding.calendarView.daySize = Size(daySize, daySize)

        // bind reads startDate and endDate at the moment each cell is bound, so
        // notifyCalendarChanged in the select listener is what makes a new selection visible.
        viewBinding.calendarView.dayBinder = object : DayBinder<ViewContainer> {
            override fun create(view: View): ViewContainer {
                return DayViewHolder(view, DaySelectListener())
            }

            override fun bind(container: ViewContainer, day: CalendarDay) {
                (container as DayViewHolder).bindDay(activity, day, startDate, endDate)
            }
        }
        // Keeps the header text in step with scrolling, using the app's chosen locale for the
        // month name.
        viewBinding.calendarView.monthScrollListener = { month ->
            updateMonthTitle(month)
        }
        // Set up the calendar with the first day of the week and the range of months to show.
        val yearMonth = YearMonth.now().minusMonths(12)
        val currentMonth = YearMonth.now()

        // Months shown run from 12 months before the current month through the current month, with
        // weeks starting on Sunday.
        viewBinding.calendarView.setup(
            yearMonth,
            currentMonth,
            DayOfWeek.SUNDAY
        )

        // Set the initial visible month
        val currentDate = LocalDate.now()
        viewBinding.calendarView.scrollToDate(currentDate)
    }
    private fun updateMonthTitle(month: CalendarMonth) {
        val monthName = month.yearMonth.month.getDisplayName(
            TextStyle.FULL,
            LanguageHelper.getLocale(activity)
        )
        val calTitle = "$monthName ${month.year}"
        viewBinding.monthTitle.text = calTitle
    }

    /**
     * The calendar is configured here rather than in the constructor, so each call to show() sets
     * it up again before display.
     */
    fun show() {
        setupCalendarView()
        dialog.show()
    }
}
