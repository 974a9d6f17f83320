package com.calrevo.ffts.model.remote.toast

import com.calrevo.ffts.model.remote.BaseResponse

/**
 * 回复 {toast_msg_id, msg_content, is_message_read}
 */
data class GetToastMessageResp(
    var toast_msg_id: String?,
    var msg_content: String?,
    var is_message_read: Boolean?
) : BaseResponse()
