/*
 * Checks push handling against one BackendServer that both tests share; it is created in the
 * companion, started once before the class and stopped once after it. The token test logs in,
 * passes a token to the Firebase service's onNewToken and polls server.pushToken until the backend
 * holds it. It then switches the manufacturer and repeats this with the HMS service. The message
 * test builds a RemoteMessage from a Bundle and reads the notification and its tap intent from the
 * NotificationManager shadow.
 */
package com.calrevo.ffts.service.notification

import android.app.NotificationManager
import android.os.Bundle
import androidx.core.app.NotificationCompat
import backend.BackendServer
import com.calrevo.ffts.DeviceKeyStore
import com.calrevo.ffts.ui.main.LandingActivity
import com.calrevo.ffts.ui.main.accounthome.HomeSession
import com.google.firebase.messaging.RemoteMessage
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild

/** Push: a new token goes to the backend (iwax126) for the account; a received message is shown as a notification. */
@RunWith(RobolectricTestRunner::class)
class PushServicesTest {
    companion object {
        /**
         * Held in the companion so its lifetime is the class's, not one test's; state left by the
         * first test is still there for the second.
         */
        private val server = BackendServer()

        @JvmStatic @BeforeClass
        fun start() {
            DeviceKeyStore.install()
            System.setProperty("ffts.api.domain", "http://127.0.0.1:${server.start(0)}/")
        }

        @JvmStatic @AfterClass
        fun stop() = server.stop()
    }

    @Test
    fun newTokenIsRegisteredForTheAccount() {
        HomeSession.logIn(server, "demo01", "Demo@1234")
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().onNewToken("fcm-token-1")
        // The poll passes only once the backend's stored token for this account equals the new
        // one, so a token sent but not stored keeps it waiting.
        HomeSession.idleUntil { server.pushToken("10000001") == "fcm-token-1" }

        // The HMS service takes a token only where HMS is the device's mobile service.
        ShadowBuild.setManufacturer("HUAWEI")
        Robolectric.buildService(MyHMSPushService::class.java).create().get().onNewToken("hms-token-1")
        // The second token must replace fcm-token-1 under the same account for this poll to end.
        HomeSession.idleUntil { server.pushToken("10000001") == "hms-token-1" }
    }

    @Test
    fun receivedMessageIsShownAsANotification() {
        val app = RuntimeEnvironment.getApplication()
        // The bundle carries the message id, title and body under the wire keys the RemoteMessage
        // constructor reads; notice_id is an extra data entry.
        val message = RemoteMessage(Bundle().apply {
            putString("google.message_id", "m-1")
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "Toll paid")
            putString("gcm.n.body", "HKD 20.00")
            putString("notice_id", "42")
        })
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().onMessageReceived(message)

        // The notification is looked up under the absolute value of the message id's hashCode, so
        // the service must post it under that same id; a negative hash is negated to a positive
        // id.
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification("m-1".hashCode().let { if (it < 0) -it else it })
        assertEquals("Toll paid", notification.extras.getString(NotificationCompat.EXTRA_TITLE))
        assertEquals("HKD 20.00", notification.extras.getString(NotificationCompat.EXTRA_TEXT))
        // Logged out: the tap opens the landing page, at the inbox since the message carries data.
        val opens = shadowOf(notification.contentIntent).savedIntent
        // savedIntent is the intent wrapped in the notification's PendingIntent, that is, what a
        // tap would start.
        assertEquals(LandingActivity::class.java.name, opens.component?.className)
        assertEquals("inbox", opens.getStringExtra("type"))
    }
}
