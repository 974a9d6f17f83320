package com.calrevo.ffts.model.remote.inbox.data

import java.io.Serializable

/**原始資料-通知項目*/
data class NotificationsEditSettingData(
    var notify_item: String?,           //notify_item	String	通知項目
    var notify_item_display: String?,   //notify_item_display	String	通知項目顯示名稱
    var notify_item_id: Int?,           //notify_item_id	Int	通知項目 ID
    var notify_method_ids: ArrayList<Int>?, //notify_method_ids	Array of number	通知方式
    var configuable_method_ids: ArrayList<Int>?, //configuable_method_ids	Array of number	可設定的通知方式
):Serializable
