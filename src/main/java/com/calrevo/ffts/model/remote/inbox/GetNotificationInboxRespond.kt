/*
 * Holds an inbox response whose notification history and pagination arrive as strings, and turns
 * each into a typed list on demand. Both getters create a fresh Gson and parse again on every
 * access, so reading the property repeatedly repeats the work. If an exception is raised while
 * parsing, it is logged and the empty list created at the start of the getter is returned.
 */
package com.calrevo.ffts.model.remote.inbox

import app.log.Logger
import com.calrevo.ffts.model.remote.BaseResponse
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

class GetNotificationInboxRespond
    (@SerializedName("notification_history") var notification_history: String?
     , @SerializedName("pagination") var pagination: String? = null
    ): BaseResponse(){

    val pagination_2: ArrayList<NotificationPagination>
        get() {
            var data = ArrayList<NotificationPagination>()
            try {
                val gson = Gson()
                val json = if(pagination==null) "{}" else pagination
                // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
                // NotificationPagination objects rather than untyped maps.
                val listType = object : TypeToken<ArrayList<NotificationPagination>>() {

                }.type
                data = gson.fromJson(json, listType) as ArrayList<NotificationPagination>
            } catch (e: Exception) {
                Logger.error(e)
            }

            return data
        }

    val notificationInbox: ArrayList<NotificationInbox>
        get() {
            var data = ArrayList<NotificationInbox>()
            try {
                val gson = Gson()
                // A null history becomes an empty JSON array, which parses to an empty list
                // without reaching the catch.
                val json = if(notification_history==null) "[]" else notification_history
                val listType = object : TypeToken<ArrayList<NotificationInbox>>() {

                }.type
                data = gson.fromJson(json, listType) as ArrayList<NotificationInbox>
            } catch (e: Exception) {
                Logger.error(e)
            }

            return data
        }
}
