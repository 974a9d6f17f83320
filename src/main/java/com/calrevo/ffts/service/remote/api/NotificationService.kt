/*
 * Declares Retrofit POST endpoints for notification filter categories, inbox retrieval, removal,
 * read marking and notification settings. Each sends signature and timestamp headers. Bodies vary
 * between HashMap, LinkedHashMap and SortedMap, which iterate keys in no defined order, in
 * insertion order and in ascending order respectively, so the serialized key order follows
 * whichever map type the caller builds. Two inbox methods return Call for callers that run the
 * request themselves; the rest suspend and return Response.
 */
package com.calrevo.ffts.service.remote.api

import com.calrevo.ffts.model.remote.BaseResponse
import com.calrevo.ffts.model.remote.inbox.GetNotificationFilterCategoryRespond
import com.calrevo.ffts.model.remote.inbox.GetNotificationInboxRespond
import com.calrevo.ffts.model.remote.inbox.NotificationsEditResp
import com.calrevo.ffts.model.remote.inbox.NotificationsResp
import com.calrevo.ffts.model.remote.inbox.RetrieveAccountNotificationSettingResponse
import com.calrevo.ffts.model.remote.inbox.RetrieveNotificationSettingResponse
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.SortedMap
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface NotificationService {
    /**
     * HashMap gives no ordering guarantee, so the order of fields in the serialized body may
     * differ from the order in which the entries were put.
     */
    @POST("AMGT/iwax127_get_notification_filter_category")
    suspend fun iwax127_get_notification_filter_category(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body request: HashMap<String, String>
    ): Response<GetNotificationFilterCategoryRespond>

    @POST("AMGT/iwax064_retrieve_notification")
    suspend fun iwax064_retrieve_notification(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body request: LinkedHashMap<String, String>
    ): Response<GetNotificationInboxRespond>

    /**
     * Same path and body as the suspend method above, but as a Call. It can run on the current
     * thread with execute() or in the background with enqueue().
     */
    @POST("AMGT/iwax064_retrieve_notification")
    fun iwax064_retrieve_notification_V2(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body request: LinkedHashMap<String, String>
    ): Call<GetNotificationInboxRespond>

    /**
     * A separate iwax064a path with the same LinkedHashMap body and the same response type as
     * iwax064. Both therefore parse into GetNotificationInboxRespond.
     */
    @POST("AMGT/iwax064a_retrieve_notification")
    fun iwax064a_retrieve_notificatio(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body request: LinkedHashMap<String, String>
    ): Call<GetNotificationInboxRespond>

    /**
     * LinkedHashMap keeps insertion order, so the fields are written in the order the caller added
     * them.
     */
    @POST("AMGT/iwax065_remove_notification")
    suspend fun iwax065_remove_notification(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body request: LinkedHashMap<String, String>
    ): Response<BaseResponse>

    /**
     * Unlike the inbox calls, this one takes a SortedMap that allows null values, so keys are
     * ordered ascending whatever the insertion order.
     */
    @POST("AMGT/iwax114_mark_notification_as_read")
    suspend fun iwax114_mark_notification_as_read(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body request: SortedMap<String, String?>
    ): Response<BaseResponse>


    /**
     * Account notification settings take an unordered HashMap, while the general setting retrieval
     * below takes a SortedMap with non-null values.
     */
    @POST("AMGT/iwax119_retrieve_account_notification_setting")
    suspend fun iwax119_retrieve_account_notification_setting(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body request: HashMap<String, String>
    ): Response<RetrieveAccountNotificationSettingResponse>

    @POST("AMGT/iwax062_retrieve_notification_setting")
    suspend fun iwax062_retrieve_notification_setting(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body request: SortedMap<String, String>
    ): Response<RetrieveNotificationSettingResponse>

    /**
     * Update takes non-null values only, so every key put into the map must have a String value.
     */
    @POST("AMGT/iwax063_update_notification_setting")
    suspend fun iwax063_update_notification_setting(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body request: SortedMap<String, String>
    ): Response<BaseResponse>

    /**
     * From here on, the setting list, setting detail, language and setting calls all take
     * SortedMap bodies whose values may be null.
     */
    @POST("AMGT/iwax189_retrieve_notification_setting_list")
    suspend fun iwax189_retrieve_notification_setting_list(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body request: SortedMap<String, String?>
    ): Response<NotificationsResp>

    @POST("AMGT/iwax190_retrieve_notification_setting_detail")
    suspend fun iwax190_retrieve_notification_setting_detail(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body request: SortedMap<String, String?>
    ): Response<NotificationsEditResp>

    @POST("AMGT/iwax191_set_notification_language")
    suspend fun iwax191_set_notification_language(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body request: SortedMap<String, String?>
    ): Response<BaseResponse>

    /**
     * Shares the BaseResponse result type with the other update calls, so success is read only
     * from the fields BaseResponse defines.
     */
    @POST("AMGT/iwax192_set_notification_setting")
    suspend fun iwax192_set_notification_setting(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body request: SortedMap<String, String?>
    ): Response<BaseResponse>
}
