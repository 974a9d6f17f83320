/*
 * Holds one calendar day cell: it remembers which CalendarDay it shows and styles itself according
 * to whether that day is the range's start, end, interior or outside it. bindDay stores the day in
 * the root view's tag, and the click handler reads it back from there and passes it to the select
 * listener. So a cell must be bound before a click can be handled.
 */
package datepicker

import android.content.Context
import android.graphics.Color
import android.view.View
import app.binding.MessageRowBinding
import callback.DataCallback
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.ViewContainer
import java.time.LocalDate

class DayViewHolder(
    rootView: View,
    onDaySelectListener: DataCallback<CalendarDay>,
) : ViewContainer(rootView) {

    private val binding: MessageRowBinding = MessageRowBinding.bind(rootView)

    /**
     * One listener per cell for its whole life. Only the tag changes as the cell is rebound to
     * other days.
     */
    init {
        binding.root.setOnClickListener {
            onDayClick(onDaySelectListener, it)
        }
    }

    private fun onDayClick(listener: DataCallback<CalendarDay>, view: View) {
        listener.onData(view.tag as CalendarDay)
    }

    /**
     * Equal only when year, month and day all match. A null second date never matches, so an unset
     * start or end highlights nothing.
     */
    private fun isSameDay(d1: LocalDate, d2: LocalDate?): Boolean {
        return d2 != null && d1.year == d2.year && d1.month == d2.month && d1.dayOfMonth == d2.dayOfMonth
    }

    fun bindDay(
        context: Context,
        currentBindingDay: CalendarDay,
        startDate: LocalDate?,
        endDate: LocalDate?,
    ) {
        binding.root.tag = currentBindingDay

        if (currentBindingDay.owner == DayOwner.THIS_MONTH) {
            // The order sets priority: the end day wins over the start day, and both come before
            // the interior check. That check excludes the endpoints, so those days get their own
            // styles.
            when {
                isSameDay(currentBindingDay.date, endDate) -> {
                    binding.messageText.setTextColor(Color.WHITE)
                    binding.contentLayout.setBackgroundResource(2131230931)
                }

                // A start with no end yet gets a different background from a start that opens a
                // finished range.
                isSameDay(currentBindingDay.date, startDate) -> {
                    if (endDate == null) {
                        binding.messageText.setTextColor(Color.WHITE)
                        binding.contentLayout.setBackgroundResource(2131230932)
                    } else {
                        binding.messageText.setTextColor(
                            context.getColor(2131100479),
                        )
                        binding.contentLayout.setBackgroundResource(2131230930)
                    }
                }

                DateRangeChecker.isBetweenDates(currentBindingDay.date, startDate, endDate) -> {
                    binding.messageText.setTextColor(context.getColor(2131100479))
                    binding.contentLayout.setBackgroundColor(context.getColor(2131100418))
                }

                else -> {
                    binding.messageText.setTextColor(context.getColor(2131100479))
                    binding.contentLayout.setBackgroundColor(Color.TRANSPARENT)
                }
            }
        } else {
            // Days that belong to a neighbouring month.
            binding.contentLayout.setBackgroundColor(Color.TRANSPARENT)
            // Days from neighbouring months are never highlighted, even when they fall inside the
            // range.
            binding.messageText.setTextColor(context.getColor(2131100519))
        }

        // The label is the day-of-month number.
        binding.messageText.text = currentBindingDay.day.toString()
    }
}
