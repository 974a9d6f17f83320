package com.calrevo.ffts.ui.transaction

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.Navigation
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

/** (40, 41, 43) Toll transactions from the account home: the list, its search and tabs, a transaction's detail, the monthly statements. */
@RunWith(RobolectricTestRunner::class)
class TransactionJobsTest {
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

    private fun home(): AccountHomeActivity {
        HomeSession.logIn(server, "demo01", "Demo@1234")
        val home = Robolectric.buildActivity(AccountHomeActivity::class.java).setup().get()
        HomeSession.idleUntil(15) { (home.findViewById<RecyclerView>(R.id.transactionList)?.adapter?.itemCount ?: 0) > 0 }
        return home
    }

    private fun rows(home: AccountHomeActivity): Int = home.findViewById<RecyclerView>(R.id.list)?.adapter?.itemCount ?: -1

    /** The dashboard's "all transactions" opens the list, as the user taps it. */
    private fun transactionList(): AccountHomeActivity {
        val home = home()
        home.findViewById<View>(R.id.actionButton_7f0a0287).performClick()
        HomeSession.idleUntil(15) { rows(home) == 3 }
        return home
    }

    @Test
    fun listShowsTheAccountsTransactionsSearchesAndChangesTab() {
        val home = transactionList()
        // The second page is asked for past the last one; it comes back empty and the list keeps its three rows.
        HomeSession.idleUntil { home.findViewById<TextView>(R.id.content_subtitle).text.toString() == "3 Item" }
        assertEquals(3, rows(home))

        val search = home.findViewById<EditText>(R.id.content_search_input)
        search.setText("PN80002")
        search.onEditorAction(EditorInfo.IME_ACTION_DONE)
        HomeSession.idleUntil(15) { rows(home) == 1 }

        home.findViewById<View>(R.id.icon_close).performClick()
        HomeSession.idleUntil(15) { rows(home) == 3 }
        val tabs = home.findViewById<TabLayout>(R.id.tabs)
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == "Outstanding toll" }.select()
        HomeSession.idleUntil(15) { rows(home) == 2 }
    }

    @Test
    fun tappingATransactionShowsItsDetail() {
        val home = transactionList()
        val list = home.findViewById<RecyclerView>(R.id.list)
        HomeSession.idleUntil { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.item_layout).performClick()
        HomeSession.idleUntil(15) { home.findViewById<TextView>(R.id.tvVrm)?.text?.toString() == "AB1234" }
        assertEquals("Western Harbour Crossing", home.findViewById<TextView>(R.id.tvTollDomain).text.toString())
        assertEquals("70001", home.findViewById<TextView>(R.id.tvTransactionId).text.toString())
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.btnPay).visibility)
    }

    @Test
    fun statementsListTheMonthsWithTransactions() {
        val home = home()
        Navigation.findNavController(home, R.id.nav_host_fragment).navigate(R.id.statementFragment)
        HomeSession.idleUntil(15) { (home.findViewById<RecyclerView>(R.id.itemList)?.adapter?.itemCount ?: 0) > 0 }
        assertEquals(2, home.findViewById<RecyclerView>(R.id.itemList).adapter!!.itemCount)
    }
}
