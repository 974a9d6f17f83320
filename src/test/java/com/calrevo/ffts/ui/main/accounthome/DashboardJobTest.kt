package com.calrevo.ffts.ui.main.accounthome

import androidx.lifecycle.ViewModelProvider
import backend.BackendServer
import com.calrevo.ffts.DeviceKeyStore
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.viewmodel.account.AccountHomeViewModel
import com.calrevo.ffts.viewmodel.account.LoadingEventListeners
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import web.LoadingEventListener
import java.math.BigDecimal

/** (8, 9) The account home's data after logging in: the cards of a personal account, the driver tabs of a driver. */
@RunWith(RobolectricTestRunner::class)
class DashboardJobTest {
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

    private val quiet = object : LoadingEventListener {
        override fun onLoadingStarted() {}
        override fun onLoadingFinished() {}
    }

    private fun homeViewModel(login: String, password: String): AccountHomeViewModel {
        HomeSession.logIn(server, login, password)
        val home = Robolectric.buildActivity(AccountHomeActivity::class.java).setup().get()
        return ViewModelProvider(home)[AccountHomeViewModel::class.java].apply {
            accountConfigData.value = AccountConfig.load(home)
        }
    }

    @Test
    fun personalAccountShowsBalanceRecentTransactionsAndAutoPay() {
        val vm = homeViewModel("demo01", "Demo@1234")
        vm.handleAccountSummary(LoadingEventListeners(quiet, quiet, quiet, quiet))
        HomeSession.idleUntil { vm.accountSummaryData.value != null && vm.txnShortListData.value != null && vm.autoPayMethodListData.value != null }
        assertEquals(BigDecimal("350.50"), vm.accountSummaryData.value!!.account_balance)
        assertEquals(3, (vm.txnShortListData.value as List<*>).size)
        assertEquals(1, (vm.autoPayMethodListData.value as List<*>).size)
    }

    @Test
    fun driverAccountShowsItsPairingsCardsAndApprovals() {
        val vm = homeViewModel("driver01", "Driver@1234")
        vm.refreshPairingData(quiet, quiet)
        HomeSession.idleUntil {
            vm.pendingVehiclePairingListData.value != null && vm.pairingHistoryData.value != null &&
                vm.driverCardListData.value != null && vm.accountApprovedListData.value != null
        }
        assertEquals(1, (vm.driverCardListData.value as List<*>).size)
        assertEquals(1, (vm.accountApprovedListData.value as List<*>).size)
        assertEquals(1, (vm.pendingVehiclePairingListData.value as List<*>).size)
    }
}
