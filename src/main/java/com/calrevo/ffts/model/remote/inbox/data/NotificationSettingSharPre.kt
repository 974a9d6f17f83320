/*
 * Stores the notification settings as one Serializable object in SharedPref under a single fixed
 * key. load returns the stored object, a fresh default one if the lookup yields null, or null when
 * no context is given. Each save or update method changes fields on that instance and then
 * rewrites the whole object, so fields changed earlier without saving are persisted along with it.
 */
package com.calrevo.ffts.model.remote.inbox.data

import android.content.Context
import com.calrevo.ffts.model.remote.inbox.NotificationLang
import com.veldevex.core.model.locale.sharedpref.SharedPref
import java.io.Serializable
import java.util.ArrayList

data class NotificationSettingSharPre
    (
    var current_lang_id: Int? = 0,
    var notificationMethod: ArrayList<MethodDataDisplay>? = ArrayList(),
    var notificationLang: ArrayList<NotificationLang>? = ArrayList(),

    var notificationsEditSettingData: ArrayList<NotificationsEditSettingData>? = ArrayList(),

    var notificationsMethodSave: ArrayList<Int>? = ArrayList()

) : Serializable {
    companion object {
        private const val NotificationSettingSharPreName = "NotificationSettingSharPre"


        private fun create(): NotificationSettingSharPre {
            return NotificationSettingSharPre()
        }

        /**
         * The lookup is given null as its default, so the elvis falls back to an instance with
         * every field at its default value.
         */
        fun load(context: Context?): NotificationSettingSharPre? {
            if (context == null) return null

            return SharedPref.getInstance(context).getSerializableValue(
                NotificationSettingSharPreName,
                null,
                NotificationSettingSharPre::class.java
            ) ?: create()
        }


    }


    // Resets every field to its constructor default and then writes the object right away.
    fun clearAll(context: Context) {
        current_lang_id = 0
        notificationMethod = ArrayList()
        notificationLang = ArrayList()
        notificationsEditSettingData = ArrayList()
        notificationsMethodSave = ArrayList()
        saveIntoSharedPref(context)
    }
    // Does not save; the emptied list reaches storage only on a later call that goes through
    // saveIntoSharedPref.
    fun clearNotificationsEditSettingData() {
        notificationsEditSettingData = ArrayList()
    }

    // Leaves the edit data and the saved method ids as they are, and null arguments are stored as
    // null.
    fun saveAll(
        context: Context,
        current_lang_id: Int?,
        notificationMethod: ArrayList<MethodDataDisplay>?,
        notificationLang: ArrayList<NotificationLang>?
    ) {
        this.current_lang_id = current_lang_id
        this.notificationMethod = notificationMethod
        this.notificationLang = notificationLang
        saveIntoSharedPref(context)
    }

    fun saveCurrentLangID(context: Context, current_lang_id: Int?) {
        this.current_lang_id = current_lang_id
        saveIntoSharedPref(context)
    }

    // Sets notificationsMethodSave, the list of ids, not the notificationMethod display list.
    fun saveNotificationMethod(context: Context, notificationsMethodSave: ArrayList<Int>?) {
        this.notificationsMethodSave = notificationsMethodSave
        saveIntoSharedPref(context)
    }

    fun saveNotificationLang(context: Context, notificationLang: ArrayList<NotificationLang>) {
        this.notificationLang = notificationLang
        saveIntoSharedPref(context)
    }

    fun updateNotificationsEditSettingData(context: Context, notificationsEditSettingData: ArrayList<NotificationsEditSettingData>?) {
        this.notificationsEditSettingData = notificationsEditSettingData
        saveIntoSharedPref(context)
    }

    fun saveIntoSharedPref(context: Context) {


            SharedPref.getInstance(context).setSerializableValue(NotificationSettingSharPreName, this)

    }


}
