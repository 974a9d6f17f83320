/*
 * Filter category pairing an id with its display description, both nullable.
 */
package com.calrevo.ffts.model.remote.inbox

import com.google.gson.annotations.SerializedName

data class NotificationFilterCategory (
    @SerializedName("category_id")
    var category_id : String?
    , @SerializedName("category_desc")
    var category_desc : String?
)
