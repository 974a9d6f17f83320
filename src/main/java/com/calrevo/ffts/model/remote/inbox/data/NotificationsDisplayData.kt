/*
 * Serializable record that joins a notification method's id and display labels with its language
 * list and a NotificationEnum value.
 */
package com.calrevo.ffts.model.remote.inbox.data

import com.calrevo.ffts.model.remote.inbox.NotificationLang
import java.io.Serializable
import java.util.ArrayList

data class  NotificationsDisplayData
(
    var langData: ArrayList<NotificationLang>?,
    var methodId: Int? = null,
    var methodDisplay: String? = null,
    var methodShortDisplay: String? = null,
    var enum: NotificationEnum
): Serializable
