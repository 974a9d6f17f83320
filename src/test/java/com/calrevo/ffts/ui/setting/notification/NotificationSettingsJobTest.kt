package com.calrevo.ffts.ui.setting.notification

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.calrevo.ffts.DeviceKeyStore
import com.calrevo.ffts.R
import com.calrevo.ffts.ui.main.accounthome.AccountHomeActivity
import com.calrevo.ffts.ui.main.accounthome.HomeSession
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** The notification settings, from the inbox's menu: a language change and a method switched on for an item, both read back from the backend. */
@RunWith(RobolectricTestRunner::class)
class NotificationSettingsJobTest {
    companion object {
        private val server = BackendServer()

        @JvmStatic @BeforeClass
        fun start() {
            DeviceKeyStore.install()
            System.setProperty("ffts.api.domain", "http://127.0.0.1:${server.start(0)}/")
        }

        @JvmStatic @AfterClass
        fun stop() = server.stop()
    }

    private fun recycler(v: View): RecyclerView? = v as? RecyclerView
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { recycler(g.getChildAt(it)) } }

    /** The inbox's menu, its "notification settings" entry; the settings list once it has loaded. */
    private fun openSettings(home: AccountHomeActivity): RecyclerView {
        home.findViewById<View>(R.id.imageButton_7f0a024d).performClick()
        HomeSession.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val options = recycler(ShadowDialog.getLatestDialog().window!!.decorView)!!.apply { layout(0, 0, 1000, 1000) }
        options.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        HomeSession.idleUntil(15) { (home.findViewById<RecyclerView>(R.id.list)?.adapter?.itemCount ?: 0) == 4 }
        return home.findViewById<RecyclerView>(R.id.list).apply { layout(0, 0, 1000, 2000) }
    }

    @Test
    fun languageAndAnItemsMethodChangedInTheSettingsAreKeptByTheBackend() {
        HomeSession.logIn(server, "demo01", "Demo@1234")
        val inbox = Intent(RuntimeEnvironment.getApplication(), AccountHomeActivity::class.java).putExtra("type", "inbox")
        val home = Robolectric.buildActivity(AccountHomeActivity::class.java, inbox).setup().get()
        HomeSession.idleUntil(15) { home.findViewById<RecyclerView>(R.id.recyclerView_7f0a076e)?.adapter?.itemCount ?: 0 > 0 }

        var list = openSettings(home)
        assertEquals("SMS", list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<TextView>(R.id.labelText).text.toString())
        // demo01 has a mobile number: on this first visit the SMS method opens its page, with no request to add one.
        list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.container).performClick()
        HomeSession.idleUntil(15) { home.findViewById<RecyclerView>(R.id.recyclerView) != null }
        repeat(2) { home.onBackPressedDispatcher.onBackPressed() }
        HomeSession.idleUntil { home.findViewById<View>(R.id.imageButton_7f0a024d) != null }
        list = openSettings(home)
        val language = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertTrue(language.findViewById<RadioButton>(R.id.radioThree).isChecked)
        val shown = ShadowDialog.getShownDialogs().size
        language.findViewById<RadioButton>(R.id.radioTwo).performClick()
        // the change (iwax191) is answered before the page is left, else the list read next may come first: its loading shows, then goes
        HomeSession.idleUntil(15) { ShadowDialog.getShownDialogs().size > shown && !ShadowDialog.getLatestDialog().isShowing }

        // Back to the inbox and in again: the list is read anew (iwax189) and shows the language kept.
        home.onBackPressedDispatcher.onBackPressed()
        HomeSession.idleUntil { home.findViewById<View>(R.id.imageButton_7f0a024d) != null }
        list = openSettings(home)
        HomeSession.idleUntil { list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<RadioButton>(R.id.radioTwo)?.isChecked == true }
        assertEquals("Traditional Chinese", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RadioButton>(R.id.radioTwo).text.toString())

        // The app push method's page (iwax190): switching "Offers and news" on (iwax192), the reloaded row says it is sent by push.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val items = { home.findViewById<RecyclerView>(R.id.recyclerView)?.apply { layout(0, 0, 1000, 2000) } }
        val offers = {
            items()?.let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }
                ?.find { it.findViewById<TextView>(R.id.statusText).text.toString() == "Offers and news" }
        }
        HomeSession.idleUntil(15) { offers() != null }
        assertEquals("APP: Not set", offers()!!.findViewById<TextView>(R.id.labelText).text.toString())
        offers()!!.findViewById<SwitchCompat>(R.id.toggle).performClick()
        HomeSession.idleUntil { offers()?.findViewById<TextView>(R.id.labelText)?.text.toString() == "APP: On" }
    }
}
