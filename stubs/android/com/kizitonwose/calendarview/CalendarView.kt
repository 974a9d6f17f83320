/*
 * Stand-in for kizitonwose's CalendarView 1.x (its 1.x line is not on Maven Central, and 2.x has
 * another API): the members the date range picker calls. It shows one month at a time as a grid of
 * day cells, inflated from dayViewResource (the layout's cv_dayViewResource) and bound by dayBinder,
 * with the days of the neighbouring months that fill the first and last week.
 */
package com.kizitonwose.calendarview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.calrevo.ffts.R
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import com.kizitonwose.calendarview.utils.Size
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth

class CalendarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    var dayViewResource: Int = 0
    var daySize: Size = Size(0, 0)
    var dayBinder: DayBinder<*>? = null
    var monthScrollListener: ((CalendarMonth) -> Unit)? = null

    private var startMonth: YearMonth = YearMonth.now()
    private var endMonth: YearMonth = YearMonth.now()
    private var firstDayOfWeek: DayOfWeek = DayOfWeek.SUNDAY
    private var shown: YearMonth? = null

    init {
        orientation = VERTICAL
        context.obtainStyledAttributes(attrs, R.styleable.CalendarView).apply {
            dayViewResource = getResourceId(R.styleable.CalendarView_cv_dayViewResource, 0)
            recycle()
        }
    }

    fun setup(startMonth: YearMonth, endMonth: YearMonth, firstDayOfWeek: DayOfWeek) {
        this.startMonth = startMonth
        this.endMonth = endMonth
        this.firstDayOfWeek = firstDayOfWeek
        // setup opens on endMonth here, unlike the library's scrolling calendar, which starts at
        // startMonth until it is scrolled.
        show(endMonth)
    }

    fun scrollToDate(date: LocalDate) = show(YearMonth.from(date))

    fun scrollToMonth(month: YearMonth) = show(month)

    /**
     * Jumps at once like scrollToMonth, with none of the library's animated smooth scroll.
     */
    fun smoothScrollToMonth(month: YearMonth) = show(month)

    fun findFirstVisibleMonth(): CalendarMonth? = shown?.let { CalendarMonth(it) }

    fun notifyCalendarChanged() {
        shown?.let { render(it) }
    }

    private fun show(month: YearMonth) {
        val target = if (month < startMonth) startMonth else if (month > endMonth) endMonth else month
        shown = target
        render(target)
        monthScrollListener?.invoke(CalendarMonth(target))
    }

    private fun render(month: YearMonth) {
        removeAllViews()
        val lead = (month.atDay(1).dayOfWeek.value - firstDayOfWeek.value + 7) % 7
        var day = month.atDay(1).minusDays(lead.toLong())
        while (day <= month.atEndOfMonth() || row(day) != 0) {
            val week = LinearLayout(context)
            for (i in 0 until 7) {
                val owner = when {
                    day < month.atDay(1) -> DayOwner.PREVIOUS_MONTH
                    day > month.atEndOfMonth() -> DayOwner.NEXT_MONTH
                    else -> DayOwner.THIS_MONTH
                }
                val cell = LayoutInflater.from(context).inflate(dayViewResource, week, false)
                week.addView(cell, LayoutParams(if (daySize.width > 0) daySize.width else 0, if (daySize.height > 0) daySize.height else LayoutParams.WRAP_CONTENT, 1f))
                @Suppress("UNCHECKED_CAST")
                val binder = dayBinder as DayBinder<ViewContainer>?
                binder?.let { it.bind(it.create(cell), CalendarDay(day, owner)) }
                day = day.plusDays(1)
            }
            addView(week)
        }
    }

    private fun row(day: LocalDate) = (day.dayOfWeek.value - firstDayOfWeek.value + 7) % 7
}
