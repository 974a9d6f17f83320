/*
 * Holds one notification item's setting: its language-tagged display name, its plain name, the
 * selected option and a flag forcing it on.
 */
package com.calrevo.ffts.model.remote.inbox.setting

import java.io.Serializable

data class NotifyItem(
    var notify_item_name_lang: String?,
    var notify_item_name: String?,
    var notify_option: String?,
    var force_on: Boolean?
):Serializable

//
//"notify_item_name_lang":"IUS_Bill_Reminder(IUS 帳單提醒)",
//"notify_item_name":"IUS_Bill_Reminder",
//"notify_option":"paper",
//"force_on":true
