/*
 * Response type extending BaseResponse; it carries lists of notification methods, notification
 * language settings and voice language settings, plus the current language id.
 */
package com.calrevo.ffts.model.remote.inbox

import com.calrevo.ffts.model.remote.BaseResponse
import com.calrevo.ffts.model.remote.inbox.data.NotificationMethod
import com.calrevo.ffts.model.remote.inbox.data.NotificationVoiceLangData

data class NotificationsResp(
    var notification_method_list: ArrayList<NotificationMethod>?,
    var notification_lang_setting_list: ArrayList<NotificationLang>?,
    var voice_lang_setting_list: ArrayList<NotificationVoiceLangData>?,
    var current_lang_id: Int?
):BaseResponse()
