package helper

import com.calrevo.ffts.model.remote.driver_card.RetrieveDriverCardItem

/** The line the driver card shows under its number: the vehicle class it is for and since when. */
object DriverCardSummary {
    fun summarize(card: RetrieveDriverCardItem): String =
        listOfNotNull(card.veh_class_display?.takeIf { it.isNotEmpty() }, card.add_date?.takeIf { it.isNotEmpty() })
            .joinToString(", ")
            .ifEmpty { "-" }
}
