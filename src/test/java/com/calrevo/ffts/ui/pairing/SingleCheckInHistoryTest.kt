package com.calrevo.ffts.ui.pairing

import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.calrevo.ffts.ui.main.accounthome.HomeSession
import com.calrevo.ffts.ui.pairing.designated.DriverSingleCheckInHistoryFragment
import com.calrevo.ffts.ui.payment.PayScreens
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The pairing history screen (iwax104) as driver01: the settled pairings (two with HL2024, then FL1002) are
 * listed, the pending request FL1001 is not; a search that leaves only the last row, then a tap on it, unfolds
 * that row. No action in the code opens this screen, so the test hosts it in the logged-in home activity.
 */
@RunWith(RobolectricTestRunner::class)
class SingleCheckInHistoryTest {
    companion object {
        @JvmStatic @BeforeClass fun start() = PayScreens.start()
        @JvmStatic @AfterClass fun stop() = PayScreens.server.stop()
    }

    @Test
    fun driverSeesSettledPairingsOnlyAndOpensTheOneFound() {
        val home = PayScreens.home("driver01", "Driver@1234") as FragmentActivity
        home.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, DriverSingleCheckInHistoryFragment()).commitNow()
        PayScreens.waitFor(home, "FL1002")
        val list = home.findViewById<RecyclerView>(com.calrevo.ffts.R.id.recyclerView_7f0a0856)
        HomeSession.idleUntil(15) { list.adapter?.itemCount == 3 }
        check("FL1001" !in PayScreens.texts(home)) { "a pending request is listed: ${PayScreens.texts(home)}" }

        home.findViewById<EditText>(com.calrevo.ffts.R.id.searchInput_7f0a03fd).setText("1002")
        HomeSession.idleUntil { list.adapter?.itemCount == 1 }
        HomeSession.tap(list, "FL1002")
        PayScreens.waitFor(home, "2026-12-01 08:05:00")
    }
}
