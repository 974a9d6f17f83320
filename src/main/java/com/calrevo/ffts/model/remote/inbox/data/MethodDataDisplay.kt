/*
 * Serializable holder of a notification method's display text, id and short form, all nullable.
 */
package com.calrevo.ffts.model.remote.inbox.data

import java.io.Serializable

data class MethodDataDisplay(
    var notify_method_display: String?,
    var notify_method_id: Int?,
    var notify_method_short: String?
) : Serializable
