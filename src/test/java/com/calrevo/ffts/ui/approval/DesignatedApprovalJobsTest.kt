package com.calrevo.ffts.ui.approval

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import backend.BackendServer
import java.net.URI
import androidx.navigation.fragment.NavHostFragment
import com.calrevo.ffts.R
import com.calrevo.ffts.ui.main.accounthome.AccountHomeActivity
import com.calrevo.ffts.ui.main.accounthome.HomeSession
import com.calrevo.ffts.ui.main.accounthome.fragment.VttEvents
import com.calrevo.ffts.ui.payment.PayScreens
import com.google.android.material.tabs.TabLayout
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** (36) A company's driver approvals: the drivers asking to join it, approved or rejected from the pending tab. */
@RunWith(RobolectricTestRunner::class)
class DesignatedApprovalJobsTest {
    companion object {
        @JvmStatic @BeforeClass fun start() = PayScreens.start()
        @JvmStatic @AfterClass fun stop() = PayScreens.server.stop()
    }

    /** Each test starts from the seeded state (driver02 waiting for fleet01): a new stand-in on the same port. */
    @Before fun seededState() {
        PayScreens.server.stop()
        PayScreens.server = BackendServer().also { it.start(URI(System.getProperty("ffts.api.domain")).port) }
    }

    /**
     * fleet01's approval screen, by the dashboard's "company account approval" shortcut action, on the pending tab with
     * driver02's request. The action is taken as the home screen opens: the dashboard's auto-pay terms step has no
     * destination until part P12 lands, and it stops the main thread when it runs first.
     */
    private fun pendingTab(): Activity {
        HomeSession.logIn(PayScreens.server, "fleet01", "Fleet@1234")
        val home = Robolectric.buildActivity(AccountHomeActivity::class.java).setup().get()
        (home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .navController.navigate(VttEvents.actionToCompanyAccountApproval())
        PayScreens.waitFor(home, "Wong Siu Ming/ 20000001")
        PayScreens.waitFor(home, "Pending (1)")
        home.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        PayScreens.waitFor(home, "Lam Ka Ho/ 20000002")
        HomeSession.idleUntil { home.findViewById<CheckBox>(R.id.checkBox)?.isShown == true }
        home.findViewById<CheckBox>(R.id.checkBox).isChecked = true
        return home
    }

    private fun confirm() {
        HomeSession.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.actionButton_7f0a022c).performClick()
    }

    @Test
    fun companyApprovesAPendingDriverWhoThenShowsAsApproved() {
        val screen = pendingTab()
        PayScreens.tap(screen, "Approve")
        confirm()
        PayScreens.waitFor(screen, "Pending (0)")
        screen.findViewById<TabLayout>(R.id.tabLayout).getTabAt(0)!!.select()
        PayScreens.waitFor(screen, "Lam Ka Ho/ 20000002")
    }

    @Test
    fun aRejectedDriverLeavesThePendingListAndIsNotApproved() {
        val screen = pendingTab()
        PayScreens.tap(screen, "Reject")
        PayScreens.waitFor(screen, "Pending (0)")
        screen.findViewById<TabLayout>(R.id.tabLayout).getTabAt(0)!!.select()
        PayScreens.waitFor(screen, "Wong Siu Ming/ 20000001")
        assertFalse("Lam Ka Ho/ 20000002" in PayScreens.texts(screen))
    }
}
