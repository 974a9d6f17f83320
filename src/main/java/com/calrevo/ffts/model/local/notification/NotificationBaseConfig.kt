/*
 * Holds the base notification settings under its own shared-preference key and builds per-item
 * lists of notify methods. load returns the saved object or a fresh empty one, and save overwrites
 * the whole object. getMethodArray gives a fixed list, while getMethodArrayFromApi turns a remote
 * item's comma-separated option string into method entries.
 */
package com.calrevo.ffts.model.local.notification

import android.content.Context
import app.log.Logger
import com.calrevo.ffts.model.constant.NotifyMethod
import com.calrevo.ffts.model.remote.inbox.NotificationLang
import com.calrevo.ffts.model.remote.inbox.NotificationLangData
import com.calrevo.ffts.model.remote.inbox.setting.NotifyItem
import com.veldevex.core.model.locale.sharedpref.SharedPref
import java.io.Serializable

class NotificationBaseConfig: Serializable {
    var voice_lang_setting : List<NotificationLang>? = null
    var notification_setting : ArrayList<NotificationItem>? = null
    var notificationLangData: NotificationLangData? = null

    companion object {
        private const val SP_NotificationBaseConfig = "SP_NotificationBaseConfig"

        private fun create(): NotificationBaseConfig {
            return NotificationBaseConfig()
        }

        fun load(context: Context): NotificationBaseConfig {
            return SharedPref.getInstance(context).getSerializableValue(SP_NotificationBaseConfig, null, NotificationBaseConfig::class.java) ?: create()
        }

        fun save(context: Context, config: NotificationBaseConfig) {
            SharedPref.getInstance(context).setSerializableValue(SP_NotificationBaseConfig, config)
        }

        // for hard code 3 methods
        fun getMethodArray(): ArrayList<NotifyMethodDataObj> {
            // The order is fixed as SMS, APP, Email, each starting unchecked.
            val dataList = arrayListOf<NotifyMethodDataObj>()
            dataList.add(NotifyMethodDataObj(NotifyMethod.SMS, false))
            dataList.add(NotifyMethodDataObj(NotifyMethod.APP, false))
            dataList.add(NotifyMethodDataObj(NotifyMethod.Email, false))
            return dataList
        }

        fun getMethodArrayFromApi(notifyItem: NotifyItem?, isRawData: Boolean): ArrayList<NotifyMethodDataObj> {
            Logger.debug("Alex/NotificationBaseConfig/, getMethodArrayFromApi(), notifyItem: " + notifyItem)
            val dataList = arrayListOf<NotifyMethodDataObj>()
            // A null item or null notify_option leaves this null, so the method returns an empty
            // list.
            val notifyOptionArray = notifyItem?.notify_option?.split(",")

            notifyOptionArray?.forEach { notifyOption ->
                Logger.debug("Alex/NotificationBaseConfig/, getMethodArrayFromApi(), notifyOption: " + notifyOption)
                // Empty tokens, as from "SMS,,APP" or a trailing comma, add no entry.
                if (notifyOption.isNotEmpty()) {
                    // Matching uses the upper-cased token, so "email" maps to Email; any
                    // unrecognized token maps to Post instead of being dropped.
                    val notifyMethod = when (notifyOption.uppercase()) {
                        "SMS", "Sms" -> NotifyMethod.SMS
                        "APP", "App" -> NotifyMethod.APP
                        "EMAIL", "Email" -> NotifyMethod.Email
                        else -> NotifyMethod.Post
                    }
                    // Raw data leaves every entry unchecked; otherwise every listed method counts
                    // as chosen. For "SMS,email" with isRawData false, the result is SMS and
                    // Email, both checked.
                    val isChecked = if (isRawData) {false} else {true}
                    dataList.add(NotifyMethodDataObj(notifyMethod, isChecked))
                }
            }
            Logger.debug("Alex/NotificationBaseConfig/, getMethodArrayFromApi(), dataList: " + dataList)
            return dataList
        }
    }
}
