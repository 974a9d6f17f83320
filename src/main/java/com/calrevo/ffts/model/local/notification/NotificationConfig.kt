/*
 * Stores the user's own notification settings under a key separate from the base config; load
 * yields the stored copy or an empty object, and save writes back this instance whole.
 */
package com.calrevo.ffts.model.local.notification

import android.content.Context
import com.calrevo.ffts.model.local.LanguageData
import com.veldevex.core.model.locale.sharedpref.SharedPref
import java.io.Serializable

class NotificationConfig: Serializable {
    var voice_lang_setting : LanguageData? = null
    var notification_setting : ArrayList<NotificationItem>? = null
    var notificationLangData: LanguageData? = null

    companion object {
        private const val SP_NotificationUserConfig = "SP_NotificationUserConfig"

        fun load(context: Context): NotificationConfig {
            // A missing entry gives a new object whose fields are all null.
            return SharedPref.getInstance(context).getSerializableValue(SP_NotificationUserConfig, null, NotificationConfig::class.java) ?: NotificationConfig()
        }
    }

    fun save(context: Context) {
        SharedPref.getInstance(context).setSerializableValue(SP_NotificationUserConfig, this)
    }
}
