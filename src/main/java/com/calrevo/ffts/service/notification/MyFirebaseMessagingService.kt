/*
 * Handles Firebase Cloud Messaging callbacks. A new token is sent to the server through
 * XMSRepository on a background coroutine, and each incoming message is shown as a system
 * notification. showNotification makes sure the channel exists and derives a non-negative id from
 * the message id. buildNotification uses that id both for the notification and as the
 * PendingIntent request code. The screen a tap opens is chosen at build time from the stored login
 * state and a session token check.
 */
package com.calrevo.ffts.service.notification

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.auth.AuthTokenManager
import app.log.Logger
import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.repository.account.XMSRepository
import com.calrevo.ffts.service.xms.GmsManager
import com.calrevo.ffts.ui.main.LandingActivity
import com.calrevo.ffts.ui.main.accounthome.AccountHomeActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MyFirebaseMessagingService : MyFirebaseMessagingServiceBase() {
    /**
     * Hilt fills this in when the service is created; only refreshedTokenToServer uses it.
     */
    @Inject
    lateinit var xmsRepository: XMSRepository

    /**
     * Handle receive of new token
     */
    override fun onNewToken(token: String) {
        refreshedTokenToServer(token)
    }

    /**
     * Handle refreshed token
     */
    private fun refreshedTokenToServer(token: String) {
        Logger.tag("MyFirebaseMessagingService").info("refreshedTokenToServer(), sending token to server. token: ${token}")

        // A new CoroutineScope on the IO dispatcher is made for each token, so the upload runs off
        // the main thread and is not tied to the service. The completion log runs whether the
        // upload succeeded, failed or was cancelled.
        CoroutineScope(Dispatchers.IO).launch {
            xmsRepository.setPushToken(token)

        }.invokeOnCompletion {
            Logger.info("refreshedTokenToServer().complete")
        }
    }


    /**
     * Shows a notification for the received message.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        showNotification(remoteMessage)
    }

    /**
     * Handle and display Notifications
     */
    private fun showNotification(remoteMessage: RemoteMessage) {

        // The same localized string is checked and created as the channel here, and is later
        // passed to buildNotification as the channel id.
        val channelName = getString(R.string.Notification_Service)
        if (!GmsManager.isNotificationChannelEnabled(this, channelName)) {
            GmsManager.createNotificationChannel(this, channelName)
        }

        val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        Logger.info("showNotification(), id: ${remoteMessage.getMessageId()}, id.toInt: ${remoteMessage.getMessageId()?.hashCode() ?: 0}")
        // The notification ID is the hash of the message id, or 0 when that is null. Negative hashes are
        // flipped, e.g. -42 becomes 42. Int.MIN_VALUE stays negative because negating it
        // overflows.
        var messageId = remoteMessage.getMessageId()?.hashCode() ?: 0
        if (messageId < 0) {
            messageId *= (-1)
        }
        val notification = buildNotification(
            channelName, remoteMessage, messageId
        )

        Logger.info("showNotification(), " +
                "remoteMessage.priority: ${remoteMessage.getPriority()}, " +
                "remoteMessage.messageId: ${remoteMessage.getMessageId()}" +
                "\nmessageId.hashCode: ${messageId}, message: ${remoteMessage.getNotification()?.getTitle()}"
                + ":${remoteMessage.getNotification()?.getBody()}")

        // A repeated message id gives the same notification id, so the new notification replaces
        // the earlier one instead of adding another.
        notificationManager.notify(messageId, notification)
    }


    /**
     * Builds the notification for the received message.
     */
    private fun buildNotification(
        channelId: String,
        remoteMessage: RemoteMessage,
        messageId: Int
    ): Notification {
        // Falls back to false when no AccountConfig is stored. AccountHomeActivity opens only when
        // this flag is true and the session token check succeeds; in every other case the tap
        // opens LandingActivity.
        val loggedIn = AccountConfig.load(this)?.isLoggedIn() ?:false
        val result = AuthTokenManager.checkSessionAccessToken(this)
        val intent = if (loggedIn && result.isSuccess) {
            Intent(this, AccountHomeActivity::class.java)
        } else {
            Intent(this, LandingActivity::class.java)
        }
        // The "type" extra is set to "inbox" only when the data payload is non-empty.
        if (remoteMessage.getData().isNotEmpty()) {
            intent.putExtra("type", "inbox")
        }
        // A tap clears the app's task, so the chosen screen becomes its only activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)

        // FLAG_IMMUTABLE is required when targeting Android 12 or later. Matching ignores extras,
        // so the request code is the notification ID to keep each notification's PendingIntent
        // and extras apart.
        val pendingIntent = PendingIntent.getActivity(this, messageId, intent,
            PendingIntent.FLAG_IMMUTABLE
        )

        // When the message has no notification part, as with data-only messages, the title falls
        // back to the Common_NoMessage string and the body to an empty string. Auto-cancel removes
        // the notification once it is tapped.
        return NotificationCompat.Builder(this, channelId)
            .setSmallIcon(2131231095)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
            .setColor(ContextCompat.getColor(this, R.color.cci_yellow))
            .setVibrate(longArrayOf(2000, 1000, 2000, 1000))
            .setContentTitle(remoteMessage.getNotification()?.getTitle() ?: getString(R.string.Common_NoMessage))
            .setContentText(remoteMessage.getNotification()?.getBody() ?: "")
            .setAutoCancel(true)
            .setGroup("MainBox")
            .setGroupSummary(false)
            .setNumber(0)
            .setContentIntent(pendingIntent)
            .build()
    }
}
