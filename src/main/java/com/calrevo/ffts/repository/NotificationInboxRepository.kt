/*
 * Reads and updates the signed-in account's notification inbox through NotificationService. Each
 * call builds a parameter map holding account_id and an "ak" payload from a new SessionCipher,
 * then sorts it by key. The sorted map is signed by SecureHeaderFactory, and the signature and
 * timestamp are sent together with that same map. The filter-category, mark-read and remove calls
 * run inside performAfterLoginGetOperation. The paged retrieval goes through
 * DataSilentAccessStrategy.getWithSessionToken, which returns the inbox list taken from the
 * response. When no AccountConfig is stored, account_id is sent as an empty string.
 */
package com.calrevo.ffts.repository

import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.model.remote.inbox.MarkNotificationAsReadReq
import com.calrevo.ffts.model.remote.inbox.NotificationInbox
import com.calrevo.ffts.model.remote.inbox.GetNotificationInboxRespond
import com.calrevo.ffts.service.remote.DataSilentAccessStrategy
import com.calrevo.ffts.service.remote.performAfterLoginGetOperation
import com.calrevo.ffts.service.remote.api.NotificationService
import com.calrevo.ffts.utils.encryption.SecureHeaderFactory
import com.calrevo.ffts.utils.encryption.SessionCipher
import app.log.Logger

class NotificationInboxRepository(private val apiService: NotificationService) {

    /**
     * The cipher is created before the lambda and captured by it, so the "ak" entry comes from
     * this one instance.
     */
    fun getNotificationFilterCategory() = SessionCipher().let { sessionCipher ->
        performAfterLoginGetOperation({
            val functionName = "iwax127_get_notification_filter_category"

            val map = mutableMapOf(
                "account_id" to (AccountConfig.load(MainApplication.application)?.account_id ?: ""),
                "ak" to sessionCipher.buildKeyExchangePayload()
            )
            // Sorting by key fixes the parameter order, and the header is built from this same
            // ordered map that is sent. The signed parameters and the sent parameters therefore
            // match entry for entry.
            val sortedMap = LinkedHashMap(map.toSortedMap())
            Logger.debug("getNotificationFilterCategory(), sortedParams : ${sortedMap}")
            val header = SecureHeaderFactory().createHeaderFromMap(
                sortedMap,
                functionName
            )
            apiService.iwax127_get_notification_filter_category(
                header.signature, header.timestamp, sortedMap
            )
        })
    }

    fun markNotificationAsRead(notificationInbox: NotificationInbox) = performAfterLoginGetOperation({
        val functionName = "iwax114_mark_notification_as_read"
        val sessionCipher = SessionCipher()
        // A null notice_record_id becomes "", so the id list always holds exactly one entry.
        val request = MarkNotificationAsReadReq(
            account_id = (AccountConfig.load(MainApplication.application)?.account_id ?: ""),
            ak = sessionCipher.buildKeyExchangePayload(),
            notification_id_list = arrayListOf(notificationInbox.notice_record_id ?: "")
        )

        // Request fields as name -> string value, sorted by name
        val map = mutableMapOf<String, String?>()
        // Reflection turns every declared field of the request into a string entry, and a null
        // value stays null. The list field becomes its toString form, so ["n1"] is sent as "[n1]".
        for (field in MarkNotificationAsReadReq::class.java.declaredFields) {
            field.isAccessible = true
            map[field.name] = field.get(request)?.toString()
        }
        // The map already comes out of toSortedMap, so it goes to createHeaderFromSortedMap
        // without the LinkedHashMap copy the other calls make.
        val sortedMap = map.toSortedMap()

        val header = SecureHeaderFactory().createHeaderFromSortedMap(
            sortedMap, functionName
        )
        apiService.iwax114_mark_notification_as_read(
            header.signature, header.timestamp, sortedMap
        )
    })

    fun removeNotificationInbox(notificationInboxList: List<NotificationInbox>) = performAfterLoginGetOperation({
        val functionName = "iwax065_remove_notification"
        val sessionCipher = SessionCipher()

        val map = mutableMapOf(
            "account_id" to (AccountConfig.load(MainApplication.application)?.account_id ?: "")
        ).apply {
            // Records with a null notice_record_id are dropped. Ids "a" and "b" give "[a,b]", and
            // an empty input list gives "[]".
            put(
                "notice_history_id_list",
                "[${notificationInboxList.mapNotNull { it.notice_record_id }.joinToString(",")}]"
            )
            put("ak", sessionCipher.buildKeyExchangePayload())
        }

        val sortedMap = LinkedHashMap(map.toSortedMap())
        Logger.debug("removeNotificationInbox(), sortedParams : ${sortedMap}")
        val header = SecureHeaderFactory().createHeaderFromMap(
            sortedMap, functionName
        )
        apiService.iwax065_remove_notification(
            header.signature, header.timestamp, sortedMap
        )
    })

    /**
     * Paging values and the category are sent as strings, and a null category is sent as "".
     */
    fun retrieveNotificationV3(id_category: String?, current_page: Int,page_size: Int): ArrayList<NotificationInbox> {
        Logger.debug("sam testing: retrieveNotificationV3")
        val functionName = "iwax064a_retrieve_notification"
        val sessionCipher = SessionCipher()

        // If the strategy's result is not an ArrayList, for example null, the caller gets an empty
        // list instead.
        return DataSilentAccessStrategy.getWithSessionToken(
            networkCall = {
                val map = mutableMapOf(
                    "account_id" to (AccountConfig.load(MainApplication.application)?.account_id ?: ""),
                ).apply {
                    put("ak", sessionCipher.buildKeyExchangePayload())
                    put("category_id",id_category?: "")
                    put("current_page", current_page.toString())
                    put("page_size", page_size.toString())
                }
                val sortedMap = LinkedHashMap(map.toSortedMap())
                val header = SecureHeaderFactory().createHeaderFromMap(
                    sortedMap,
                    functionName
                )
                apiService.iwax064a_retrieve_notificatio(
                    header.signature, header.timestamp, sortedMap
                )
            },
            getCallResult = {
                (it as GetNotificationInboxRespond?)?.notificationInbox ?: arrayListOf<NotificationInbox>()
            },
        ) as? ArrayList<NotificationInbox> ?: arrayListOf()
    }

}
