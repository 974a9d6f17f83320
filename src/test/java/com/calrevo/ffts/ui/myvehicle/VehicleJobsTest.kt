package com.calrevo.ffts.ui.myvehicle

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.calrevo.ffts.DeviceKeyStore
import com.calrevo.ffts.R
import com.calrevo.ffts.ui.main.accounthome.AccountHomeActivity
import com.calrevo.ffts.ui.main.accounthome.HomeSession
import com.google.android.material.tabs.TabLayout
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** (23-26) My vehicles, reached from the dashboard's shortcut, against the stand-in's seeded account. */
@RunWith(RobolectricTestRunner::class)
class VehicleJobsTest {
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

    private fun views(v: View): Sequence<View> = sequenceOf(v) +
        ((v as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { views(g.getChildAt(it)) } } ?: emptySequence())

    private fun withText(root: View, text: String) =
        views(root).firstOrNull { it is TextView && it.isShown && it.text.toString().equals(text, true) }

    private fun tap(root: View, text: String) {
        var v: View? = withText(root, text) ?: error("no \"$text\" on screen")
        while (v != null && !v.isClickable) v = v.parent as? View
        v!!.performClick()
    }

    private fun rows(root: View, id: Int) = root.findViewById<RecyclerView>(id)?.takeIf { it.isShown }?.adapter?.itemCount ?: -1

    /** Logs in as demo01 and opens my vehicles from the dashboard's shortcut. */
    private fun myVehicles(): View {
        HomeSession.logIn(server, "demo01", "Demo@1234")
        val home = Robolectric.buildActivity(AccountHomeActivity::class.java).setup().get()
        val root = home.window.decorView
        HomeSession.idleUntil(15) { withText(root, "My vehicles") != null }
        tap(root, "My vehicles")
        HomeSession.idleUntil(15) { rows(root, R.id.recyclerView_7f0a089c) > 0 }
        return root
    }

    @Test
    fun myVehiclesListsTheAccountsVehiclesGroupsAndRemovedVehicles() {
        val root = myVehicles()
        assertEquals(2, rows(root, R.id.recyclerView_7f0a089c))
        val tabs = root.findViewById<TabLayout>(R.id.bottom_navigation)
        tabs.getTabAt(1)!!.select()
        HomeSession.idleUntil(15) { rows(root, R.id.recyclerView_7f0a08a3) > 0 }
        assertEquals("Family", (root.findViewById<RecyclerView>(R.id.recyclerView_7f0a08a3).findViewById<TextView>(R.id.secondaryText)).text)
        tabs.getTabAt(2)!!.select()
        HomeSession.idleUntil(15) { views(root).any { it is RecyclerView && it.isShown && it.id != R.id.recyclerView_7f0a089c && it.id != R.id.recyclerView_7f0a08a3 && (it.adapter?.itemCount ?: 0) > 0 } }
    }
}
