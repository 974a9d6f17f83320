/*
 * Notification entry parsed from the history list. id and isChecked carry no key annotation, so
 * Gson matches them by field name and they keep their defaults when absent.
 */
package com.calrevo.ffts.model.remote.inbox

import com.google.gson.annotations.SerializedName

class NotificationInbox {
    var id: Int = 0

    @SerializedName("category_id")
    var category_id: String? = null

    @SerializedName("create_date_time")
    var create_date_time: String? = null

    @SerializedName("notice_message")
    var notice_message: String? = null

    @SerializedName("notice_record_id")
    var notice_record_id: String? = null

    @SerializedName("notice_status")
    var notice_status: String? = null

    @SerializedName("notice_title")
    var notice_title: String? = null

    var isChecked: Boolean = false
}
