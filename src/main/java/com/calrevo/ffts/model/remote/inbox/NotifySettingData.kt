package com.calrevo.ffts.model.remote.inbox

import java.io.Serializable

/**
 * Base of the rows of the notification settings: the row kind (NotificationLangData passes 1,
 * the setting items leave the default 0).
 */
open class NotifySettingData(var settingType: Int = 0) : Serializable
