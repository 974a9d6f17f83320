/* Stand-in for kizitonwose's CalendarView 1.x cell binding (see CalendarView.kt). */
package com.kizitonwose.calendarview.ui

import android.view.View
import com.kizitonwose.calendarview.model.CalendarDay

open class ViewContainer(val view: View)

interface DayBinder<T : ViewContainer> {
    fun create(view: View): T

    fun bind(container: T, day: CalendarDay)
}
