/*
 * Holds a non-null message and date string, both defaulting to empty.
 */
package com.calrevo.ffts.model.local.landing

data class LandingNotificationList(

    var message:String = "",
    var date:String = ""


)
