package com.calrevo.ffts.model.remote.toast

/**
 * {账号ID, AK, toast_msg_id}
 */
data class   MarkToastMessageAsReadReq(
    var ak: String?,
    var toast_msg_id: String?,
    var account_id:String?
)
