/* Stand-in for kizitonwose's CalendarView 1.x models (see CalendarView.kt): a day and its month, a month. */
package com.kizitonwose.calendarview.model

import java.time.LocalDate
import java.time.YearMonth

enum class DayOwner { PREVIOUS_MONTH, THIS_MONTH, NEXT_MONTH }

data class CalendarDay(val date: LocalDate, val owner: DayOwner) {
    val day: Int get() = date.dayOfMonth
}

data class CalendarMonth(val yearMonth: YearMonth) {
    val year: Int get() = yearMonth.year
}
