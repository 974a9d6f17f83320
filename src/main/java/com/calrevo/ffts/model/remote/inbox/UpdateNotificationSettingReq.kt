/*
 * Request naming an account and ak, with optional language, setting-item and voice-language
 * updates that default to null when omitted.
 */
package com.calrevo.ffts.model.remote.inbox

import com.calrevo.ffts.model.remote.inbox.setting.NotifyItem
import java.io.Serializable

class UpdateNotificationSettingReq(
	val account_id: String,
	val ak: String,
	var update_notification_lang: String? = null,
	var update_setting: Array<NotifyItem>? = null,
	var update_voice_lang: String? = null
): Serializable
