/*
 * Stand-in for HMS Core's push service (see Hms.kt): the base of the app's push service and the
 * message it receives, only the members the app calls. Without HMS nothing is ever delivered.
 */
package com.huawei.hms.push

import android.app.Service
import android.content.Intent
import android.net.Uri
import android.os.IBinder

abstract class HmsMessageService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null
    open fun onMessageReceived(message: RemoteMessage?) {}
    open fun onMessageSent(msgId: String?) {}
    open fun onSendError(msgId: String?, exception: Exception?) {}
    open fun onNewToken(token: String?) {}
    open fun onTokenError(e: Exception) {}
}

class SendException(private val errorCode: Int, message: String?) : Exception(message) {
    fun getErrorCode(): Int = errorCode
}

/**
 * Apart from the data and message id given to this constructor, every getter here and in
 * Notification returns a fixed null, zero, true or false. This differs from HMS Core, whose
 * RemoteMessage reads these fields from the received push.
 */
class RemoteMessage(private val data: String = "", private val messageId: String? = null) {
    fun getCollapseKey(): String? = null
    fun getData(): String = data
    fun getFrom(): String? = null
    fun getTo(): String? = null
    fun getMessageId(): String? = messageId
    fun getMessageType(): String? = null
    fun getSentTime(): Long = 0
    fun getTtl(): Int = 0
    fun getSendMode(): Int = 0
    fun getReceiptMode(): Int = 0
    fun getOriginalUrgency(): Int = 0
    fun getUrgency(): Int = 0
    fun getToken(): String? = null
    fun getNotification(): Notification? = null

    class Notification {
        fun getTitle(): String? = null
        fun getTitleLocalizationKey(): String? = null
        fun getTitleLocalizationArgs(): Array<String>? = null
        fun getBody(): String? = null
        fun getBodyLocalizationKey(): String? = null
        fun getBodyLocalizationArgs(): Array<String>? = null
        fun getIcon(): String? = null
        fun getImageUrl(): Uri? = null
        fun getSound(): String? = null
        fun getTag(): String? = null
        fun getColor(): String? = null
        fun getClickAction(): String? = null
        fun getIntentUri(): String? = null
        fun getChannelId(): String? = null
        fun getLink(): Uri? = null
        fun getNotifyId(): Int = 0
        fun isDefaultLight(): Boolean = true
        fun isDefaultSound(): Boolean = true
        fun isDefaultVibrate(): Boolean = true
        fun getWhen(): Long? = null
        fun getLightSettings(): IntArray? = null
        fun isLocalOnly(): Boolean = false
        fun getBadgeNumber(): Int? = null
        fun isAutoCancel(): Boolean = true
        fun getImportance(): Int? = null
        fun getTicker(): String? = null
        fun getVibrateConfig(): LongArray? = null
        fun getVisibility(): Int? = null
    }
}
