/*
 * Lists notification channels, each with a numeric id, an upper-case name and a mixed-case label.
 */
package com.calrevo.ffts.model.constant

import com.calrevo.ffts.R
import java.io.Serializable

enum class NotifyMethod(
    val methodId: Int,
    val methodName: String,
    val eNum: String,
) : Serializable {
    SMS(1, "SMS", "SMS"),
    APP(2, "APP", "App"),
    Email(3, "EMAIL", "Email"),
    Post(4, "POST", "Post");

    companion object {
        /**
         * Turns a methodId into a string resource id, so 3 gives R.string.trips_email; any other
         * id gives R.string.na.
         */
        fun getNotifyMethodNameById(methodId: Int): Int {
            return when (methodId) {
                SMS.methodId -> R.string.trips_sms
                APP.methodId -> R.string.trips_app
                Email.methodId -> R.string.trips_email
                Post.methodId -> R.string.trips_post
                else -> R.string.na
            }
        }
    }
}
