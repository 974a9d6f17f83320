/*
 * Request for one notification method's detail; every field has a default, so it builds with no
 * arguments.
 */
package com.calrevo.ffts.model.remote.inbox.data

data class NotificationSettingDatailReq(
    var account_id:String ="",
    var ak:String ="",
    var notify_method_id:Int =0
)
