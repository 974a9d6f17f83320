/*
 * Serializable request naming an account, its ak value and the ids of notifications to mark as
 * read.
 */
package com.calrevo.ffts.model.remote.inbox

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class MarkNotificationAsReadReq (
    @SerializedName("account_id")
    var account_id: String?,
    @SerializedName("ak")
    var ak: String?,
    @SerializedName("notification_id_list")
    var notification_id_list: MutableList<String>?
) :Serializable {

}
