/* Stand-in for kizitonwose's CalendarView 1.x utilities (see CalendarView.kt). */
package com.kizitonwose.calendarview.utils

import java.time.LocalDate
import java.time.YearMonth

data class Size(val width: Int, val height: Int)

val LocalDate.yearMonth: YearMonth get() = YearMonth.of(year, month)
