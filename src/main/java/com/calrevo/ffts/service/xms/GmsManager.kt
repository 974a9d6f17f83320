/*
 * Handles Google Play services checks, the notification channel and FCM token fetching on behalf
 * of XMSManager. startGmsCheck asks GoogleApiAvailability whether Play services are usable and
 * reports through xmsManager.onActivityResult with request code 16041982. XMSManager turns that
 * into an FCM token refresh on RESULT_OK and a null token otherwise. refreshFcmToken hands the
 * finished token task to onGmsTokenTask, which passes the token or null to the callback. The
 * channel helpers create the notification channel and check whether notifications can reach it.
 */
package com.calrevo.ffts.service.xms

import android.app.Activity
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.media.AudioAttributes
import android.provider.Settings
import android.text.TextUtils

import androidx.core.app.NotificationManagerCompat

import app.log.Logger

import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.R
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.veldevex.core.activity.BaseActivity

object GmsManager {

    // 初始化啟動GMS
    fun startGmsCheck(activity: BaseActivity, xmsManager: XMSManager) {
        val gmsAvailability = GoogleApiAvailability.getInstance()

        Logger.info("startGmsCheck(), activity: $activity")
        if (activity.isFinishing) {
            gmsAvailability.showErrorDialogFragment(
                activity, ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED, 16041983
            )
        } else {
            val availabilityCheckResult =
                gmsAvailability.isGooglePlayServicesAvailable(activity)
            Logger.info("startGmsCheck(), availabilityCheckResult: $availabilityCheckResult")

            // A SUCCESS result is forwarded at once as RESULT_OK, so the token refresh starts
            // without showing any UI.
            if (availabilityCheckResult == ConnectionResult.SUCCESS) {
                // CONNECTION_SUCCESS event trigger
                xmsManager.onActivityResult(
                    16041982, Activity.RESULT_OK, null
                )
            } else if (gmsAvailability.isUserResolvableError(
                    availabilityCheckResult
                )
            ) {
                // For a user-resolvable problem, a Play services dialog is shown with request code
                // 16041982; this method posts nothing further when the dialog appears.
                val result = gmsAvailability.showErrorDialogFragment(
                    activity,
                    availabilityCheckResult,
                    16041982,
                )

                // showErrorDialogFragment returns false when no dialog could be shown. A non-OK
                // code is then posted so the callback still receives a null token.
                if (!result) {
                    xmsManager.onActivityResult(
                        16041982,
                        2,
                        null
                    )
                }
            } else {
                // Errors the user cannot resolve end the same way, with a non-OK code and
                // therefore a null token.
                xmsManager.onActivityResult(
                    16041982,
                    2,
                    null
                )
            }
        }
    }

    /**
     * 建立通知Channel
     */
    fun createNotificationChannel(context: Context, channelId: String) {
        // IMPORTANCE_HIGH lets this channel's notifications sound and appear as heads-up. Android
        // keeps an existing channel's settings, so calling this again with the same channelId does
        // not change importance, vibration or sound.
        val channel = NotificationChannel(
            channelId,
            context.getString(R.string.notification_channel_name),
            NotificationManager.IMPORTANCE_HIGH
        )
        channel.enableVibration(true)
        // The pattern begins with a delay: wait 2000 ms, vibrate 1000 ms, pause 2000 ms, then
        // vibrate 1000 ms.
        channel.vibrationPattern = longArrayOf(2000, 1000, 2000, 1000)
        channel.enableLights(true)
        val attributes = AudioAttributes.Builder()
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(
                AudioAttributes.USAGE_NOTIFICATION
            ).build()
        channel.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, attributes)

        // VISIBILITY_PUBLIC shows the full notification content on the lock screen.
        channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)
    }

    fun isGmsAvailable(): Boolean {
        // Returns false while MainApplication.application is null, so calls made before it is set
        // report Play services as unavailable.
        return MainApplication.application?.let { context ->
            GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
        } ?: false
    }

    /**
     * Checks run in order: notifications off for the app, then the named group blocked, then the
     * channel missing or at IMPORTANCE_NONE. Any one of them yields false.
     */
    fun isNotificationChannelEnabled(context: Context, channelGroupId: String): Boolean {
        if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            return false
        }

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        for (channelGroup in notificationManager.notificationChannelGroups) {
            // TextUtils.equals accepts a null group id, which simply fails to match.
            if (TextUtils.equals(
                    channelGroup.id,
                    channelGroupId
                ) && channelGroup.isBlocked
            ) {
                return false
            }
        }

        // The id comes from R.string.notification_channel_id, not from the id passed to
        // createNotificationChannel, so the two must match for this to reflect that channel.
        val channel =
            notificationManager.getNotificationChannel(context.getString(R.string.notification_channel_id))
        return channel != null && channel.importance != NotificationManager.IMPORTANCE_NONE
    }

    // 啟動FCM TOKEN refresh
    fun refreshFcmToken(callback: XMSManager.TokenCallback?) {
        // A Task listener added without an executor runs on the main thread, so onGmsTokenTask and
        // the callback run there.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task: Task<String> ->
            onGmsTokenTask(
                callback,
                task
            )
        }
    }

    private fun onGmsTokenTask(callback: XMSManager.TokenCallback?, task: Task<String>) {
        if (!task.isSuccessful) {
            // A failed task still calls the callback, with null, so the caller is not left
            // waiting.
            Logger.warn(task.exception, "refreshGCMToken(), Fetching FCM registration token failed")
            callback?.onTokenRefresh(null)
            return
        }

        // Get new FCM registration token
        val token = task.result
        Logger.info("refreshGCMToken(), token: $token")
        callback?.onTokenRefresh(token)
    }
}
