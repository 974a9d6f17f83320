/*
 * Serializable language option pairing a nullable name with a required integer id.
 */
package com.calrevo.ffts.model.remote.inbox

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class NotificationLang (
    @SerializedName("lang")
    var lang :String?,
    @SerializedName("lang_id")
    var lang_id :Int
    ): Serializable
