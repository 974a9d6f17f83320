/*
 * A single Robolectric test of the notification inbox against a BackendServer on a local port. It
 * delivers a push message through MyFirebaseMessagingService, takes the intent saved in the posted
 * notification's content PendingIntent and starts AccountHomeActivity with it. rows reads the
 * items loaded into the list's InboxAdapter, tabs returns the category strip, and recycler finds a
 * RecyclerView in a dialog. The test then checks paging, the payment filter, marking read by tap
 * and through the repository, and deletion. It lays lists out by hand before
 * findViewHolderForAdapterPosition, because holders exist only for laid-out rows.
 */
package com.calrevo.ffts.ui.inbox

import android.app.NotificationManager
import android.os.Bundle
import android.view.View
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.calrevo.ffts.DeviceKeyStore
import com.calrevo.ffts.R
import com.calrevo.ffts.model.remote.inbox.NotificationInbox
import com.calrevo.ffts.repository.NotificationInboxRepository
import com.calrevo.ffts.service.remote.Resource
import com.calrevo.ffts.service.notification.MyFirebaseMessagingService
import com.calrevo.ffts.ui.main.accounthome.AccountHomeActivity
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
import org.robolectric.shadows.ShadowDialog

/** The notification inbox, opened by tapping a push notification: pages, category filter, the unread count after reading, a deleted one gone. */
@RunWith(RobolectricTestRunner::class)
class NotificationInboxJobTest {
    companion object {
        private val server = BackendServer()

        @JvmStatic @BeforeClass
        fun start() {
            DeviceKeyStore.install()
            // Points the app's API domain at this server's port, as in the other job tests.
            System.setProperty("ffts.api.domain", "http://127.0.0.1:${server.start(0)}/")
        }

        @JvmStatic @AfterClass
        fun stop() = server.stop()
    }

    /** Logs in, delivers a push message and opens what its notification's tap opens. */
    private fun openInboxFromPush(): AccountHomeActivity {
        // Logging in first means the activity opened from the notification belongs to a logged-in
        // session.
        HomeSession.logIn(server, "demo01", "Demo@1234")
        val app = RuntimeEnvironment.getApplication()
        // The service is created and fed the message directly. The gcm.n title and body keys form
        // the notification part, and notice_id travels as data.
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().onMessageReceived(RemoteMessage(Bundle().apply {
            putString("google.message_id", "m-7")
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "Toll paid")
            putString("gcm.n.body", "HKD 16.00")
            putString("notice_id", "6")
        }))
        // last() takes the notification posted most recently. It throws NoSuchElementException if
        // the service posted none.
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.last()
        // savedIntent is the Intent that the PendingIntent wraps. Starting the activity with it
        // reproduces the user's tap.
        val tap = shadowOf(notification.contentIntent).savedIntent
        return Robolectric.buildActivity(AccountHomeActivity::class.java, tap).setup().get()
    }

    /**
     * Needs exactly one InboxAdapter inside a ConcatAdapter, or single() throws. Before the
     * adapter is set, the chain yields null and orEmpty() returns an empty list.
     */
    private fun rows(home: AccountHomeActivity): List<NotificationInbox> =
        ((home.findViewById<RecyclerView>(R.id.recyclerView_7f0a076e).adapter as? androidx.recyclerview.widget.ConcatAdapter)
            ?.adapters?.filterIsInstance<InboxAdapter>()?.single()?.snapshot()?.items).orEmpty()

    /**
     * A depth-first search that returns the view itself if it is a RecyclerView, otherwise the
     * first one found among its children.
     */
    private fun recycler(v: View): RecyclerView? = v as? RecyclerView
        ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { recycler(g.getChildAt(it)) } }

    private fun tabs(home: AccountHomeActivity) = home.findViewById<RecyclerView>(R.id.recyclerViewSecond)

    @Test
    fun tappedPushOpensTheInboxWhereTheUserFiltersReadsAndDeletes() {
        val home = openInboxFromPush()
        // The tap intent alone takes the nav graph to the inbox, checked right after setup.
        assertEquals(R.id.notificationInboxFragment, home.findNavController(R.id.nav_host_fragment).currentDestination?.id)
        // Waits for the first page of at least 10 rows and all 4 category tabs.
        HomeSession.idleUntil(15) { rows(home).size >= 10 && (tabs(home).adapter?.itemCount ?: 0) == 4 }
        // Scrolling to the end loads the second page: 12 in all, newest first.
        val list = home.findViewById<RecyclerView>(R.id.recyclerView_7f0a076e)
        // Position 9 is the tenth row, the end of a 10-row first page. Reaching it loads 2 more,
        // for 12 in all.
        list.scrollToPosition(9)
        HomeSession.idleUntil { rows(home).size == 12 }
        assertEquals("Password changed", rows(home).first().notice_title)

        // The "Payment" tab (third) keeps only payment notifications.
        tabs(home).layout(0, 0, 1000, 100)
        // Position 2 is the third tab. The strip is laid out on the line above, so this holder
        // exists.
        tabs(home).findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // notice_status "0" is unread and "1" is read, as the comparisons below use them.
        HomeSession.idleUntil { rows(home).isNotEmpty() && rows(home).all { it.category_id == "2" } }
        assertEquals(6, rows(home).size)

        // Tapping an unread one marks it read (iwax114): back on "All", reloaded, one fewer is unread.
        val unread = rows(home).indexOfFirst { it.notice_status == "0" }
        // A 2000-pixel height lays out enough rows for the chosen unread one. If none were unread,
        // the index would be -1, the holder lookup would return null and !! would throw.
        list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(unread)!!.itemView.performClick()
        HomeSession.idleUntil { rows(home)[unread].notice_status == "1" }
        tabs(home).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // A non-payment row appearing shows the All list has reloaded, not just kept the filtered
        // rows.
        HomeSession.idleUntil { rows(home).size >= 10 && rows(home).any { it.category_id != "2" } }
        // After one unread row is tapped, 2 unread remain in the All list.
        assertEquals(2, rows(home).count { it.notice_status == "0" })

        // One read on another device (iwax114) shows read once the "Payment" tab lists it again.
        var read: Resource.Status? = null
        // Calls the notification service from HomeSession's component, outside the UI, to mark
        // record 6 read. observeForever needs no lifecycle owner, and read records each status
        // until SUCCESS arrives.
        NotificationInboxRepository(HomeSession.component.notificationService)
            .markNotificationAsRead(NotificationInbox().apply { notice_record_id = "6" }).observeForever { read = it.status }
        HomeSession.idleUntil { read == Resource.Status.SUCCESS }
        tabs(home).findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        HomeSession.idleUntil { rows(home).isNotEmpty() && rows(home).all { it.category_id == "2" } }
        list.layout(0, 0, 1000, 2000)
        // Finds record 6's row by its index in rows(). If it were missing, the index would be -1
        // and the holder lookup would fail.
        val row = list.findViewHolderForAdapterPosition(rows(home).indexOfFirst { it.notice_record_id == "6" })!!.itemView
        // INVISIBLE, not GONE, is the read state expected for the unread dot.
        assertEquals(View.INVISIBLE, row.findViewById<View>(R.id.unreadDot).visibility)
        tabs(home).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        HomeSession.idleUntil { rows(home).size >= 10 && rows(home).any { it.category_id != "2" } }

        // The menu's Delete, one notification checked and the deletion confirmed (iwax065): the reload lacks it.
        home.findViewById<View>(R.id.imageButton_7f0a024d).performClick()
        // The menu button opens a sheet dialog whose options are a RecyclerView.
        HomeSession.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val sheet = ShadowDialog.getLatestDialog()
        // The sheet has no size until it is laid out, so the layout call is needed before its
        // first option's holder can be fetched.
        val options = recycler(sheet.window!!.decorView)!!.apply { layout(0, 0, 1000, 1000) }
        options.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The first row's id is kept before the deletion, so its absence can be checked after the
        // reload.
        val gone = rows(home)[0].notice_record_id
        list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        home.findViewById<View>(R.id.materialButton_7f0a025d).performClick()
        // Waits for a dialog other than the sheet, the deletion confirmation, before pressing its
        // action button.
        HomeSession.idleUntil { ShadowDialog.getLatestDialog().let { it != sheet && it.isShowing } }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.actionButton_7f0a022c).performClick()
        // 12 rows minus the deleted one gives 11.
        HomeSession.idleUntil { rows(home).size == 11 }
        assertEquals(null, rows(home).find { it.notice_record_id == gone })
    }
}
