/*
 * Handles Huawei Push Kit callbacks. Token refreshes are sent to the server through XMSRepository,
 * but only when XMSManager reports HMS as the active mobile service. Message, send and token
 * events are logged, and each of these is also rebroadcast as an intent limited to this package.
 * Each broadcast carries a "method" extra naming the callback and a "msg" extra with a text
 * summary. A received message is logged field by field and then handed to processMessage, which
 * only logs.
 */
package com.calrevo.ffts.service.notification

import android.content.Intent
import app.log.Logger
import com.calrevo.ffts.repository.account.XMSRepository
import com.calrevo.ffts.service.xms.XMSManager
import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage
import com.huawei.hms.push.SendException
import com.veldevex.xms_integrity.security.constant.MobileServiceType
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Define the actions to be performed when receiving messages and token.
 */
@AndroidEntryPoint
class MyHMSPushService : MyHMSPushServiceBase() {

    /**
     * Hilt injects this when the service is created; it is used only to upload push tokens.
     */
    @Inject
    lateinit var xmsRepository: XMSRepository

    /**
     * Listen for message sent result(pull message)
     */
    override fun onMessageSent(msgId: String?) {
        Logger.tag("PushDemoLog").info("onMessageSent called, Message id:$msgId")
        // All broadcasts from this service share one action and setPackage(packageName). Only
        // receivers inside this app that filter on that action get them, and they tell callbacks
        // apart by the method extra.
        val intent = Intent()
        intent.action = "com.huawei.codelabpush.action"
        intent.setPackage(packageName)
        intent.putExtra("method", "onMessageSent")
        intent.putExtra("msg", "onMessageSent called, Message id:$msgId")
        this.sendBroadcast(intent)
    }


    override fun onNewToken(token: String?) {
        Logger.tag("PushDemoLog").info("onNewToken(), received refresh token: $token")
        // Only handle the token when HMS is the active mobile service.
        if (XMSManager.getXmsServiceType() != MobileServiceType.HMS) {
            return
        }
        // A null or empty token is not uploaded, but the broadcast below is still sent with the
        // raw value in its message. Under a non-HMS service type, neither happens.
        if (!token.isNullOrEmpty()) {
            refreshedTokenToServer(token)
        }
        val intent = Intent()
        intent.action = "com.huawei.codelabpush.action"
        intent.setPackage(packageName)
        intent.putExtra("method", "onNewToken")
        intent.putExtra("msg", "onNewToken called, token: $token")
        this.sendBroadcast(intent)
    }

    /**
     * Handle refreshed token
     */
    private fun refreshedTokenToServer(token: String) {
        Logger.tag("MyHMSPushService").info("refreshedTokenToServer(), sending token to server. token: ${token}")
        // A fresh IO scope is launched for each token. The completion log runs alike for success,
        // failure or cancellation.
        CoroutineScope(Dispatchers.IO).launch {
            xmsRepository.setPushToken(token)
        }.invokeOnCompletion {
            Logger.info("refreshedTokenToServer().complete")
        }
    }

    /**
     * Listen for error that occurred during message sending.
     */
    override fun onSendError(msgId: String?, exception: Exception?) {
        val e = exception as SendException
        Logger.tag("PushDemoLog").info("onSendError called, message id:"
                + msgId + ", ErrCode:"
                + e.getErrorCode() + ", description:" + e.message)
        val intent = Intent()
        intent.action = "com.huawei.codelabpush.action"
        intent.setPackage(packageName)
        intent.putExtra("method", "onSendError")
        // The msg extra repeats the logged text, so a receiver gets the same error code and
        // description.
        intent.putExtra("msg", "onSendError called, message id:" + msgId
                + ", ErrCode:" + e.getErrorCode() + ", description:" + e.message)

        this.sendBroadcast(intent)
    }

    /**
     * Only forwards to the HmsMessageService default; token errors are neither logged nor
     * broadcast here.
     */
    override fun onTokenError(e: Exception) {
        super.onTokenError(e)
    }

    /**
     * Listen for data messages(push message)
     */
    override fun onMessageReceived(message: RemoteMessage?) {
        Logger.tag("PushDemoLog").info("onMessageReceived is called")
        // A null message is logged at debug level and dropped: nothing is broadcast and
        // processMessage is not called.
        if (message == null) {
            Logger.tag("PushDemoLog").debug("Received message entity is null!")
            return
        }

        // Every field of the message, including its data payload and push token, is joined into
        // one multi-line string and logged at info level.
        Logger.tag("PushDemoLog").info(
            ("getCollapseKey: " + message.getCollapseKey() +
                "\n            getData: " + message.getData()
                + "\n            getFrom: " + message.getFrom()
                + "\n            getTo: " + message.getTo()
                + "\n            getMessageId: " + message.getMessageId()
                + "\n            getMessageType: " + message.getMessageType()
                + "\n            getSendTime: " + message.getSentTime()
                + "\n            getTtl: " + message.getTtl()
                + "\n            getSendMode: " + message.getSendMode()
                + "\n            getReceiptMode: " + message.getReceiptMode()
                + "\n            getOriginalUrgency: " + message.getOriginalUrgency()
                + "\n            getUrgency: " + message.getUrgency()
                + "\n            getToken: " + message.getToken()).trimIndent()
        )

        // Log the notification details, if any.
        message.getNotification()?.let {

            // Every line after the blank first one starts with 16 spaces. trimIndent therefore
            // drops the blank first line and that indent, leaving one unindented field per line,
            // as long as no value itself contains a line break. Arrays.toString prints "null" for
            // a missing array.
            Logger.tag("PushDemoLog").info(
                ("\n                getTitle: " + it.getTitle()
                    + "\n                getTitleLocalizationKey: " + it.getTitleLocalizationKey()
                    + "\n                getTitleLocalizationArgs: " + java.util.Arrays.toString(
                it.getTitleLocalizationArgs()
            )
                    + "\n                getBody: " + it.getBody()
                    + "\n                getBodyLocalizationKey: " + it.getBodyLocalizationKey()
                    + "\n                getBodyLocalizationArgs: " + java.util.Arrays.toString(
                it.getBodyLocalizationArgs()
            )
                    + "\n                getIcon: " + it.getIcon()
                    + "                \n                getImageUrl: " + it.getImageUrl()
                    + "\n                getSound: " + it.getSound()
                    + "\n                getTag: " + it.getTag()
                    + "\n                getColor: " + it.getColor()
                    + "\n                getClickAction: " + it.getClickAction()
                    + "\n                getIntentUri: " + it.getIntentUri()
                    + "\n                getChannelId: " + it.getChannelId()
                    + "\n                getLink: " + it.getLink()
                    + "\n                getNotifyId: " + it.getNotifyId()
                    + "\n                isDefaultLight: " + it.isDefaultLight()
                    + "\n                isDefaultSound: " + it.isDefaultSound()
                    + "\n                isDefaultVibrate: " + it.isDefaultVibrate()
                    + "\n                getWhen: " + it.getWhen()
                    + "\n                getLightSettings: " + java.util.Arrays.toString(
                it.getLightSettings()
            )
                    + "\n                isLocalOnly: " + it.isLocalOnly()
                    + "\n                getBadgeNumber: " + it.getBadgeNumber()
                    + "\n                isAutoCancel: " + it.isAutoCancel()
                    + "\n                getImportance: " + it.getImportance()
                    + "\n                getTicker: " + it.getTicker()
                    + "\n                getVibrateConfig: " + it.getVibrateConfig()
                    + "\n                getVisibility: " + it.getVisibility()).trimIndent()
            )
        }
        // The broadcast goes out before processMessage runs, so receivers learn of each non-null
        // message before any processing.
        val intent = Intent()
        intent.action = "com.huawei.codelabpush.action"
        intent.setPackage(packageName)
        intent.putExtra("method", "onMessageReceived")
        intent.putExtra("msg", "onMessageReceived called, message id:" + message.getMessageId()
                + ", payload data:" + message.getData())
        this.sendBroadcast(intent)

        processMessage(message)
    }

    /**
     * Method for processing data messages.
     * @param message RemoteMessage
     */
    private fun processMessage(message: RemoteMessage) {
        Logger.tag("PushDemoLog").verbose("Processing now.")
    }



    companion object


}
