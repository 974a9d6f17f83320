package com.calrevo.ffts.ui.approval

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.calrevo.ffts.R
import com.calrevo.ffts.ui.main.accounthome.HomeSession
import com.calrevo.ffts.ui.main.accounthome.fragment.VttEvents
import com.calrevo.ffts.ui.payment.PayScreens
import com.google.android.material.tabs.TabLayout
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** A driver's company approvals: the approved companies, asking the owner of a fleet vehicle to approve, the pending requests and cancelling one. */
@RunWith(RobolectricTestRunner::class)
class AccountApprovalJobsTest {
    companion object {
        @JvmStatic @BeforeClass fun start() = PayScreens.start()
        @JvmStatic @AfterClass fun stop() = PayScreens.server.stop()
    }

    /** The driver's approval screen, reached by the dashboard's "driver account approval" shortcut action or the drawer's fleet companies. */
    private fun approvalScreen(fromDrawer: Boolean = false): Activity {
        val home = PayScreens.home("driver01", "Driver@1234") as FragmentActivity
        if (fromDrawer) PayScreens.openDrawer(home).also { PayScreens.tap(home, home.getString(R.string.ac_117)) }
        else (home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .navController.navigate(VttEvents.actionToDriverAccountApproval())
        PayScreens.waitFor(home, "Kowloon Fleet Ltd / 30000001")
        return home
    }

    /** Opens the request sheet from the approved tab, fills it in and submits it. */
    private fun request(screen: Activity, company: String) {
        screen.findViewById<View>(R.id.list_container).performClick()
        HomeSession.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<EditText>(R.id.id_7f0a0400).setText(company)
        sheet.findViewById<EditText>(R.id.id_7f0a03fc).setText("night shift")
        sheet.findViewById<View>(R.id.id_7f0a0a2b).performClick()
    }

    @Test
    fun driverAsksACompanyToApproveSeesTheRequestPendingAndCancelsIt() {
        val screen = approvalScreen()
        request(screen, "HL2024")
        PayScreens.waitFor(screen, "Pending approval (1)")
        screen.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        PayScreens.waitFor(screen, "Harbour Logistics Ltd/40000001")
        PayScreens.tap(screen, "Cancel request")
        PayScreens.waitFor(screen, "Pending approval (0)")
    }

    @Test
    fun aRequestToAnUnknownCompanyIsRefusedWithTheStandInsMessage() {
        val screen = approvalScreen(fromDrawer = true)
        request(screen, "ZZ9999")
        val message = "No company vehicle with this registration mark was found."
        HomeSession.idleUntil(15) { ShadowDialog.getShownDialogs().any { it.isShowing && message in texts(it.window!!.decorView) } }
        assertFalse("Pending approval (1)" in PayScreens.texts(screen))
    }

    /** A search that finds nothing, then an empty one: the approved company shows again. */
    @Test
    fun clearingTheSearchShowsTheApprovedCompanyAgain() {
        val screen = approvalScreen()
        val query = screen.findViewById<EditText>(R.id.searchInput_7f0a03fd)
        val search = screen.findViewById<View>(R.id.rightIcon)
        query.setText("ZZ")
        // A reload landing meanwhile shows every company again, so the search is repeated until none shows.
        HomeSession.idleUntil { search.performClick(); "Kowloon Fleet Ltd / 30000001" !in PayScreens.texts(screen) }
        query.setText("")
        search.performClick()
        PayScreens.waitFor(screen, "Kowloon Fleet Ltd / 30000001")
    }

    private fun texts(v: View): List<String> = (if (v is TextView) listOf(v.text.toString()) else emptyList()) +
        ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList())
}
