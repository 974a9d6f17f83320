/*
 * Update payload for one notification item, with NotifyItem's fields except the language-tagged
 * display name.
 */
package com.calrevo.ffts.model.remote.inbox.setting

import java.io.Serializable

data class NotifyItemUpdateObject(
    var notify_item_name: String?,

    var notify_option: String?,

    var force_on: Boolean?
): Serializable

//"notify_item_name":"IUS_Bill_Reminder",
//"notify_option":"paper",
//"force_on":true
