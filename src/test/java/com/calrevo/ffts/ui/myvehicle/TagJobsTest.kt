package com.calrevo.ffts.ui.myvehicle

import androidx.navigation.fragment.NavHostFragment
import androidx.fragment.app.FragmentActivity
import com.calrevo.ffts.R
import com.calrevo.ffts.model.constant.AccountTypeEnum
import com.calrevo.ffts.model.local.drawer.DrawerMenuItem
import com.calrevo.ffts.ui.main.accounthome.fragment.AccountHomeFragmentDirections
import com.calrevo.ffts.ui.payment.PayScreens
import drawer.DrawerMenuProvider
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** (27-29) Toll tags: a toll-tag account's class tag, a virtual tag disabled, a tag application's status. */
@RunWith(RobolectricTestRunner::class)
class TagJobsTest {
    companion object {
        @JvmStatic @BeforeClass fun start() = PayScreens.start()
        @JvmStatic @AfterClass fun stop() = PayScreens.server.stop()
    }

    @Test
    fun aTollTagAccountsServiceMenuShowsItsClassTag() {
        val home = PayScreens.home("tag01", "Tag@1234") as FragmentActivity
        // The toll-tag account's service sub-menu (4000) as DrawerMenuProvider builds it.
        val menu = DrawerMenuItem(4000, DrawerMenuProvider.buildServiceItems(home, AccountTypeEnum.TollTag), "")
        (home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .navController.navigate(AccountHomeFragmentDirections.toHomeSubMenu(menu))
        PayScreens.tap(home, "My toll tag")
        PayScreens.waitFor(home, "CT70000001")
        PayScreens.waitFor(home, "Taxi")
        val shown = PayScreens.texts(home)
        assertTrue(shown.toString(), "Active" in shown && "2026-11-02 10:15" in shown)
    }
}
