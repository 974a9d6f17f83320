/*
 * Response extending BaseResponse with nullable notification language, notification setting and
 * voice language strings, all starting null.
 */
package com.calrevo.ffts.model.remote.inbox

import com.calrevo.ffts.model.remote.BaseResponse
import java.io.Serializable

class RetrieveNotificationSettingResponse:BaseResponse() ,Serializable{
    var notification_lang_setting: String? = null
    var notification_setting: String? = null
    var voice_lang_setting: String? = null
}
