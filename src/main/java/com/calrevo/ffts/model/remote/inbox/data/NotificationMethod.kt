/*
 * Same fields as MethodDataDisplay plus a nullable category string, and also serializable.
 */
package com.calrevo.ffts.model.remote.inbox.data

import java.io.Serializable

data class NotificationMethod(
    var notify_method_cat: String?,
    var notify_method_display: String?,
    var notify_method_id: Int?,
    var notify_method_short: String?
):Serializable
