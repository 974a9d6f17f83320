/*
 * Gson-mapped driver card record: card id, vehicle class display text, and the add date as text
 * and as a timestamp string; @Keep stops shrinking from renaming or removing it.
 */
package com.calrevo.ffts.model.remote.driver_card

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RetrieveDriverCardItem (

     @SerializedName("veh_class_display")
     val veh_class_display: String?,
     @SerializedName("driver_card_id")
     val driver_card_id: String?,
     @SerializedName("add_date")
     val add_date: String?,
     @SerializedName("add_date_timestamp")
     val add_date_timestamp: String?
 )
