/*
 * Drives the app's screens in Robolectric tests the way a user would. start() installs the device
 * key store, starts a BackendServer on the port it picks, and puts that address in the system
 * property ffts.api.domain. home() logs in and returns the account home once it is logged in and
 * shows text. texts, tap and waitFor all search the window's full view tree and look only at shown
 * TextViews. start() must run first, because server is lateinit.
 */
package com.calrevo.ffts.ui.payment

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import backend.BackendServer
import com.calrevo.ffts.DeviceKeyStore
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.ui.main.accounthome.AccountHomeActivity
import com.calrevo.ffts.ui.main.accounthome.HomeSession
import org.robolectric.Robolectric

/** The paying-tolls tests' user: logs in, opens the account home and taps what the screen shows. */
object PayScreens {
    lateinit var server: BackendServer

    /** Before the application starts: the device's key store, and the stand-in on a free port. */
    fun start() {
        DeviceKeyStore.install()
        server = BackendServer()
        System.setProperty("ffts.api.domain", "http://127.0.0.1:${server.start(0)}/")
    }

    fun home(login: String = "demo01", password: String = "Demo@1234"): Activity {
        HomeSession.logIn(server, login, password)
        val home = Robolectric.buildActivity(AccountHomeActivity::class.java).setup().get()
        // A null AccountConfig counts as not logged in yet, so the wait keeps going.
        HomeSession.idleUntil(15) { AccountConfig.load(home)?.isLoggedIn() == true && texts(home).isNotEmpty() }
        return home
    }

    fun openDrawer(activity: Activity) {
        // The tree is searched again on every call, so a drawer that is attached late is still
        // found.
        val drawer = { views(activity.window.decorView).filterIsInstance<DrawerLayout>().firstOrNull() }
        HomeSession.idleUntil(15) { drawer() != null }
        // false opens the drawer at once, with no animation to run.
        drawer()!!.openDrawer(GravityCompat.START, false)
    }

    fun texts(activity: Activity): List<String> = views(activity.window.decorView)
        .filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }

    /** Taps the shown view with this text (the nearest clickable view around it), once it appears. */
    fun tap(activity: Activity, text: String) {
        waitFor(activity, text)
        var v: View? = find(activity, text)
        // Climbs from the label to its parents, so text inside a clickable row clicks the row;
        // above the decor view the cast gives null.
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        checkNotNull(v) { "nothing to tap around $text" }.performClick()
    }

    /**
     * Any failure of the wait becomes an AssertionError that lists what was on the screen.
     */
    fun waitFor(activity: Activity, text: String) = runCatching { HomeSession.idleUntil(15) { find(activity, text) != null } }
        .getOrElse { throw AssertionError("no \"$text\" on the screen: ${texts(activity)}") }

    /**
     * Matches the whole text, ignoring case; the first match in tree order wins.
     */
    private fun find(activity: Activity, text: String) = views(activity.window.decorView)
        .firstOrNull { it is TextView && it.isShown && it.text.toString().equals(text, ignoreCase = true) }

    /**
     * Pre-order: the view, then each child's subtree by index, hidden views included.
     */
    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
}
