/*
 * Response extending BaseResponse with three nullable string settings, each null until assigned
 * after construction.
 */
package com.calrevo.ffts.model.remote.inbox

import com.calrevo.ffts.model.remote.BaseResponse
import java.io.Serializable

class RetrieveAccountNotificationSettingResponse: BaseResponse(), Serializable {
    var notification_lang:String? = null
    var notification_setting:String? = null
    var voice_lang:String? = null
}
