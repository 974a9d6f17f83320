/*
 * Builds signed requests for the notification settings endpoints and caches the returned settings
 * on the device. Each public method hands two lambdas to performAfterLoginGetOperation. The
 * networkCall lambda assembles a key-sorted parameter map, signs it with SecureHeaderFactory under
 * an action name and calls the matching NotificationService method. The getCallResult lambda,
 * where present, copies the reply into NotificationSettingSharPre. The two retrieve methods read
 * their parameters from a request object's fields by reflection, while the two setters fill the
 * map by hand and then sort it; in every case the same sorted map is both signed and sent.
 */
package com.calrevo.ffts.repository

import android.content.Context
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.model.remote.CommonRequest
import com.calrevo.ffts.model.remote.JsonObjectTarget
import com.calrevo.ffts.model.remote.inbox.NotificationLang
import com.calrevo.ffts.model.remote.inbox.data.MethodDataDisplay
import com.calrevo.ffts.model.remote.inbox.data.NotificationMethod
import com.calrevo.ffts.model.remote.inbox.data.NotificationSettingDatailReq
import com.calrevo.ffts.model.remote.inbox.data.NotificationSettingSharPre
import com.calrevo.ffts.model.remote.inbox.data.NotificationsEditSettingData
import com.calrevo.ffts.service.remote.api.NotificationService
import com.calrevo.ffts.service.remote.performAfterLoginGetOperation
import com.calrevo.ffts.utils.encryption.SecureHeaderFactory
import com.calrevo.ffts.utils.encryption.SessionCipher
import ui.NavigationHelper
import app.log.Logger
import java.util.TreeMap

/**
 * Keeps only the injected service; every call creates its own SessionCipher and
 * SecureHeaderFactory, so no request state is carried from one call to the next.
 */
class NotificationsRepository(private val apiService: NotificationService) {

    /**
     * Fetches the setting detail for one notify item and method, then passes the returned
     * edit-setting list to the stored preferences; a null notifyItemId is sent as an empty string.
     */
    fun retrieveNotificationSettingDetails(
        notifyItemId: String?, methodId: Int
    ) = performAfterLoginGetOperation(networkCall = {
        val sessionCipher = SessionCipher()
        val request = NotificationSettingDatailReq(
            notifyItemId ?: "",
            sessionCipher.buildKeyExchangePayload(),
            methodId
        )
        // Request fields by name; fields marked @JsonObjectTarget are sent as JSON
        val sortedParams = TreeMap<String, String?>()
        for (field in NotificationSettingDatailReq::class.java.declaredFields) {
            // Needed because the request's properties are private backing fields; without it
            // field.get throws IllegalAccessException.
            field.isAccessible = true
            val value = field.get(request)
            // Annotated fields become Gson JSON text and the rest use toString; a null plain field
            // is stored as a null value, whereas Gson renders a null annotated field as the text
            // "null".
            if (field.isAnnotationPresent(JsonObjectTarget::class.java)) {
                sortedParams[field.name] = NavigationHelper.getGson().toJson(value)
            } else {
                sortedParams[field.name] = value?.toString()
            }
        }
        Logger.info("retrieveNotificationSetting(), sortedParams : $sortedParams")
        val headers = SecureHeaderFactory().createHeaderFromSortedMap(
            sortedParams = sortedParams, actionName = "iwax190_retrieve_notification_setting_detail"
        )
        apiService.iwax190_retrieve_notification_setting_detail(
            headers.signature, headers.timestamp, sortedParams
        )
    }, getCallResult = { data ->
        MainApplication.application?.let { context ->
            val sharePref = NotificationSettingSharPre.load(context)
            // Null data or a missing notification_setting both fall back to an empty list, so an
            // empty list is still handed to the store below.
            val settingList: List<NotificationsEditSettingData> = try {
                data?.notification_setting ?: mutableListOf()
            } catch (e: Exception) {
                Logger.error(e)
                mutableListOf()
            }
            Logger.info("retrieveNotificationSettingDetails().getCallResult(), data?.notification_setting: ${data?.notification_setting}")

            // Rebuilds each reply item from only the five listed fields before it is stored.
            val localSettingList =
                settingList.map { item ->
                    NotificationsEditSettingData(
                        notify_item = item.notify_item,
                        notify_item_display = item.notify_item_display,
                        notify_item_id = item.notify_item_id,
                        notify_method_ids = item.notify_method_ids,
                        configuable_method_ids = item.configuable_method_ids
                    )
                }
            // Skipped when the preference object cannot be loaded; the whole block is skipped when
            // MainApplication.application is null.
            sharePref?.updateNotificationsEditSettingData(context, ArrayList(localSettingList))
            Logger.info("retrieveNotificationSettingDetails().getCallResult(), localSettingList: $localSettingList")
        }
    })

    /**
     * Fetches the available notification methods, the languages and the current language id, and
     * saves them through NotificationSettingSharPre using the given context.
     */
    fun retrieveNotificationSettingList(context: Context) = performAfterLoginGetOperation(networkCall = {
        val sessionCipher = SessionCipher()
        val accountId = AccountConfig.load(MainApplication.application)?.account_id ?: ""
        val request = CommonRequest(
            accountId, sessionCipher.buildKeyExchangePayload()
        )

        // Request fields by name; fields marked @JsonObjectTarget are sent as JSON
        val sortedParams = TreeMap<String, String?>()
        for (field in CommonRequest::class.java.declaredFields) {
            field.isAccessible = true
            val value = field.get(request)
            if (field.isAnnotationPresent(JsonObjectTarget::class.java)) {
                sortedParams[field.name] = NavigationHelper.getGson().toJson(value)
            } else {
                sortedParams[field.name] = value?.toString()
            }
        }
        Logger.info("retrieveNotificationSetting(), sortedParams : $sortedParams")

        val headers = SecureHeaderFactory().createHeaderFromSortedMap(
            sortedParams = sortedParams, actionName = "iwax189_retrieve_notification_setting_list"
        )
        apiService.iwax189_retrieve_notification_setting_list(
            headers.signature, headers.timestamp, sortedParams
        )
    }, getCallResult = { data ->
        Logger.info("sam testing data iwax189_retrieve_notification_setting_list : $data")

        val methodData: List<NotificationMethod> = try {
            // Like the language list below, this falls back to an empty list when data or the
            // field is null, so saveAll can receive empty lists.
            data?.notification_method_list ?: mutableListOf()
        } catch (e: Exception) {
            Logger.error(e)
            mutableListOf()
        }

        val languageData: List<NotificationLang> = try {
            data?.notification_lang_setting_list ?: mutableListOf()
        } catch (e: Exception) {
            Logger.error(e)
            mutableListOf()
        }

        val curLangId: String = try {
            // With null data this yields the text "null" instead of throwing, so the "0" fallback
            // is not reached; the later toInt then throws and the catch below skips saving. For
            // example, current_lang_id 2 becomes "2" and is saved as 2.
            data?.current_lang_id.toString()
        } catch (e: Exception) {
            Logger.error(e)
            "0"
        }

        try {
            val localMethodList =
                methodData.map {
                    MethodDataDisplay(
                        notify_method_display = it.notify_method_display,
                        notify_method_id = it.notify_method_id,
                        notify_method_short = it.notify_method_short
                    )
                }

            val localLangList =
                languageData.map {
                    NotificationLang(
                        lang = it.lang, lang_id = it.lang_id
                    )
                }
            // The id and both lists are saved in a single saveAll call, so a failure in the
            // mapping or in toInt leaves nothing saved and is only logged as a warning.
            val sharePref = NotificationSettingSharPre.load(context)
            sharePref?.saveAll(
                context, curLangId.toInt(), ArrayList(localMethodList), ArrayList(localLangList)
            )
        } catch (e: Exception) {
            Logger.warn(e)
        }
    })


    /**
     * Switches one method on or off for the given items, and no getCallResult is passed, so
     * nothing from the reply is cached. Values are sent as their toString text: items [3, 5]
     * become "[3, 5]", and a null list or methodId becomes "null". The toSortedMap call orders the
     * keys as account_id, ak, enable, item_ids, method_id, and that sorted map is both signed and
     * sent.
     */
    fun setNotificationSetting(
        itemIds: ArrayList<Int>?,
        methodId: Int?,
        enable: Boolean
    ) = performAfterLoginGetOperation(networkCall = {
        val sortedParams = LinkedHashMap<String, String?>()
        val sessionCipher = SessionCipher()
        sortedParams["account_id"] = AccountConfig.load(MainApplication.application)?.account_id ?: ""
        sortedParams["ak"] = sessionCipher.buildKeyExchangePayload()
        sortedParams["item_ids"] = itemIds.toString()
        sortedParams["method_id"] = methodId.toString()
        sortedParams["enable"] = enable.toString()
        val finalParams = sortedParams.toSortedMap()
        Logger.info("updateNotificationSetting(), sortedParams : $finalParams")
        val headers = SecureHeaderFactory().createHeaderFromSortedMap(
            sortedParams = finalParams,
            actionName = "iwax192_set_notification_setting"
        )
        apiService.iwax192_set_notification_setting(
            headers.signature,
            headers.timestamp,
            finalParams
        )
    })

    /**
     * Sends the chosen notification language, with a null lang going out as "null"; the sorted
     * keys are account_id, ak and notification_lang, and the reply is only logged, not stored.
     */
    fun updateNotificationLang(
        lang: Int?,
    ) = performAfterLoginGetOperation(networkCall = {
        val sortedParams = LinkedHashMap<String, String?>()
        val sessionCipher = SessionCipher()
        sortedParams["account_id"] = AccountConfig.load(MainApplication.application)?.account_id ?: ""
        sortedParams["ak"] = sessionCipher.buildKeyExchangePayload()
        sortedParams["notification_lang"] = lang.toString()
        val finalParams = sortedParams.toSortedMap()
        Logger.info("updateNotificationSetting(), sortedParams : $finalParams")
        val headers = SecureHeaderFactory().createHeaderFromSortedMap(
            sortedParams = finalParams,
            actionName = "iwax191_set_notification_language"
        )
        apiService.iwax191_set_notification_language(
            headers.signature,
            headers.timestamp,
            finalParams
        )
    }, getCallResult = { data ->
        Logger.info("sam testing data iwax191_set_notification_language : $data")
    })
}
