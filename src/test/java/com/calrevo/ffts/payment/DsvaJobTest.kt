package com.calrevo.ffts.payment

import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import backend.BackendServer
import com.calrevo.ffts.DeviceKeyStore
import com.calrevo.ffts.R
import com.calrevo.ffts.payment.ui.management.PaymentManagementFragment
import com.calrevo.ffts.payment.viewmodel.SetupDSVAViewModel
import com.calrevo.ffts.repository.payment.DDARepository
import com.calrevo.ffts.repository.payment.DSVAManagementRepository
import com.calrevo.ffts.payment.ui.management.dsva.elmelin.DSVAAccountInfoFragment
import com.calrevo.ffts.payment.ui.management.dsva.elmelin.DSVATermsFragment
import com.calrevo.ffts.model.local.drawer.DrawerMenuItem
import com.calrevo.ffts.ui.main.accounthome.fragment.AccountHomeFragmentDirections
import com.calrevo.ffts.ui.main.accounthome.fragment.submenu.HomeSubMenuFragment
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import com.calrevo.ffts.ui.main.accounthome.AccountHomeActivity
import com.calrevo.ffts.ui.main.accounthome.HomeSession
import com.calrevo.ffts.ui.customview.GroupStyleLinearLayout
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** (52) Opening a stored-value account from the drawer's top-up: its terms, the account form, the account opened once. */
@RunWith(RobolectricTestRunner::class)
class DsvaJobTest {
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

    private fun current(home: FragmentActivity) =
        home.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first().childFragmentManager.primaryNavigationFragment

    private fun <T : View> FragmentActivity.view(id: Int): T = current(this)!!.requireView().findViewById(id)

    private fun tagged(v: View, match: (Any?) -> Boolean): View? = if (match(v.tag)) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { tagged(g.getChildAt(it), match) } }

    @Test
    fun theDrawersTopUpOpensTheAccountAfterItsTermsOnce() {
        HomeSession.logIn(server, "demo01", "Demo@1234")
        val home = Robolectric.buildActivity(AccountHomeActivity::class.java).setup().get()
        val menu = home.findViewById<ListView>(R.id.menuList)
        HomeSession.idleUntil(15) { menu.adapter.count > 0 }
        val accounts = (0 until menu.adapter.count).map { menu.adapter.getItem(it) as DrawerMenuItem }.first { it.id == 2000 }
        val nav = (home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        nav.navigate(AccountHomeFragmentDirections.toHomeSubMenu(accounts))
        HomeSession.idleUntil { current(home) is HomeSubMenuFragment && current(home)!!.view != null }
        val list = home.view<RecyclerView>(R.id.recyclerView)
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        tagged(list) { (it as? DrawerMenuItem)?.id == 2002 }!!.performClick()
        // No stored-value account yet: its terms, which must be accepted, then the account form.
        HomeSession.idleUntil { current(home) is DSVATermsFragment && current(home)!!.view != null }
        home.view<CompoundButton>(R.id.checkBox).isChecked = true
        home.view<View>(R.id.primaryButton).performClick()
        HomeSession.idleUntil { current(home) is DSVAAccountInfoFragment && current(home)!!.view != null }
        // Without a password the form refuses, and says why.
        home.view<EditText>(R.id.emailInput).setText("demo01@example.com")
        home.view<View>(R.id.primaryButton).performClick()
        assertEquals("Enter your password", home.view<GroupStyleLinearLayout>(R.id.third_group).error)
        home.view<EditText>(R.id.passwordInput).setText("Wallet@1234")
        home.view<View>(R.id.primaryButton).performClick()
        HomeSession.idleUntil(15) { current(home) is PaymentManagementFragment }
        // The stand-in now holds the account's stored-value account: a second one is refused.
        val form = SetupDSVAViewModel(DSVAManagementRepository(HomeSession.component.paymentManagementService), DDARepository(HomeSession.component.ddaService))
        val again = HomeSession.await(form.createDsvaAccount("Wallet@1234", "", "demo01@example.com"))
        assertEquals("You already have a stored-value account.", again.message)
    }
}
