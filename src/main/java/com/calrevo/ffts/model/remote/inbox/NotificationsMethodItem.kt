/*
 * Notification method entry with category, display text and id, all nullable strings.
 */
package com.calrevo.ffts.model.remote.inbox

import com.google.gson.annotations.SerializedName

data class NotificationsMethodItem (
    @SerializedName("notify_method_cat")
    var notify_method_cat :String?
    , @SerializedName("notify_method_display")
    var notify_method_display :String?
    , @SerializedName("notify_method_id")
    var notify_method_id :String?) {
}
