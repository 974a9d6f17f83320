package datepicker

import app.log.Logger
import com.kizitonwose.calendarview.model.CalendarDay
import java.time.LocalDate

object DateRangeChecker {

    /**
     * Both ends are exclusive, so the start and end days themselves return false, and a null on
     * either side always returns false. With start on the 1st and end on the 5th, only the 2nd to
     * the 4th return true.
     */
    fun isBetweenDates(
        selectedDate: LocalDate,
        startDay: LocalDate?,
        endDay: LocalDate?,
    ): Boolean {
        if (startDay != null && endDay != null) {
            Logger.root.info(
                "checkIfDateInRange(), " +
                    "startDay: $startDay, endDay: $endDay, " +
                    "\nselectedDay.date >= startDay: ${selectedDate > startDay}, " +
                    "\nselectedDay.date <= endDay: ${selectedDate < endDay}",
            )

            if (selectedDate > startDay && selectedDate < endDay) {
                return true
            }
        }
        return false
    }
    /**
     * Checks if the given date is within the past 24 months from the current date.
     *
     * @param selectedDay The date to check if it is within the past 24 months.
     * @return True if the given date is within the past 24 months, false otherwise.
     */
    fun isWithinPastTwoYears(selectedDay: CalendarDay): Boolean {
        // Both ends are inclusive. If today is the 15th, the 15th of the month 24 months back is
        // accepted and the 14th is not. Any day after today is rejected.
        val startDay: LocalDate = LocalDate.now().minusMonths(24) // Start date is 24 months ago
        val endDay: LocalDate = LocalDate.now() // End date is the current date

        // Log the range of dates being checked along with the selected day's date

        Logger.root.info(
            "checkIfDateInRange(), " +
                "startDay: $startDay, endDay: $endDay" +
                "\nselectedDay.date >= startDay: ${selectedDay.date >= startDay}, " +
                "\nselectedDay.date <= endDay: ${selectedDay.date <= endDay}",
        )

        // Check if the selected day's date is within the range (past 24 months to current date)
        return selectedDay.date >= startDay && selectedDay.date <= endDay
    }
}
