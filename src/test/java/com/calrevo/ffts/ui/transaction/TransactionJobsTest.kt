package com.calrevo.ffts.ui.transaction

import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.calrevo.ffts.DeviceKeyStore
import com.calrevo.ffts.R
import androidx.lifecycle.ViewModelProvider
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.model.local.transaction.TransactionSelectionConfig
import com.calrevo.ffts.model.remote.payment.transaction.TransactionData
import com.calrevo.ffts.viewmodel.transaction.TransactionViewModel
import com.calrevo.ffts.ui.main.accounthome.AccountHomeActivity
import com.calrevo.ffts.ui.main.accounthome.HomeSession
import com.google.android.material.tabs.TabLayout
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.calrevo.ffts.model.remote.statement.RetrieveStatementDetailReq
import com.calrevo.ffts.repository.StatementRepository
import com.calrevo.ffts.service.remote.Resource
import com.calrevo.ffts.utils.encryption.SessionCipher
import com.calrevo.ffts.viewmodel.StatementViewModel
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Toll transactions from the account home: the list, its search and tabs, a transaction's detail, the monthly statements. */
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

    /** The dashboard's "all transactions" opens the list, as the user taps it ([before] runs on the dashboard first). */
    private fun transactionList(before: (AccountHomeActivity) -> Unit = {}): AccountHomeActivity {
        val home = home()
        before(home)
        home.findViewById<View>(R.id.actionButton_7f0a0287).performClick()
        // The info card shows once on the first visit; saving that reloads the list, so that settles first.
        HomeSession.idleUntil(15) { AccountConfig.load(home)?.isTransactionInfoDisplayOnce == true }
        HomeSession.idleUntil(15) { rows(home) == 5 }
        return home
    }

    /** Types a payment reference in the list's search field and runs the search, as the keyboard's Done does. */
    private fun search(home: AccountHomeActivity, text: String) = home.findViewById<EditText>(R.id.content_search_input).run {
        setText(text)
        onEditorAction(EditorInfo.IME_ACTION_DONE)
    }

    @Test
    fun listShowsTheAccountsTransactionsSearchesAndChangesTab() {
        val home = transactionList()
        // The second page is asked for past the last one; it comes back empty and the list keeps its five rows.
        HomeSession.idleUntil { home.findViewById<TextView>(R.id.content_subtitle).text.toString() == "5 item(s)" }
        assertEquals(5, rows(home))

        search(home, "PN80002")
        HomeSession.idleUntil(15) { rows(home) == 1 }

        home.findViewById<View>(R.id.icon_close).performClick()
        HomeSession.idleUntil(15) { rows(home) == 5 }
        val tabs = home.findViewById<TabLayout>(R.id.tabs)
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == "Outstanding toll" }.select()
        HomeSession.idleUntil(15) { rows(home) == 4 }
    }

    /** A search is not kept for the next list: after one that found nothing, the dashboard's Pay now lists the tolls. */
    @Test
    fun payNowAfterAnUnmatchedSearchListsTheTolls() {
        val home = transactionList()
        search(home, "PN99999")
        HomeSession.idleUntil(15) { rows(home) == 0 }
        Navigation.findNavController(home, R.id.nav_host_fragment).popBackStack()
        HomeSession.idleUntil(15) { home.findViewById<View>(R.id.content_search_input) == null }
        home.findViewById<View>(R.id.llTransactionBalance).findViewById<View>(R.id.primaryButton).performClick()
        HomeSession.idleUntil(15) { rows(home) == 5 }
    }

    /** A toll left chosen by an earlier Pay now is not chosen again when the dashboard's "all transactions" opens the list. */
    @Test
    fun theDashboardsListStartsWithNoTollChosen() {
        val home = transactionList {
            TransactionSelectionConfig.load(it)!!.apply { selectedTransaction = TransactionData(transaction_id = 70001) }.saveIntoSharedPreference()
        }
        val chosen = { ViewModelProvider(home)[TransactionViewModel::class.java].currentCheckedBoxList().map { it.transaction_id } }
        runCatching { HomeSession.idleUntil(3) { chosen().isNotEmpty() } }
        assertEquals(emptyList<Long?>(), chosen())
    }

    @Test
    fun tappingATransactionShowsItsDetail() {
        val home = transactionList()
        val list = home.findViewById<RecyclerView>(R.id.list)
        // After another tab, the paid toll that led its list stands second under All.
        val tabs = home.findViewById<TabLayout>(R.id.tabs)
        for ((tab, count) in listOf("Paid toll" to 1, "All" to 5)) {
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == tab }.select()
            HomeSession.idleUntil(15) { rows(home) == count }
        }
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.item_layout).performClick()
        HomeSession.idleUntil(15) { home.findViewById<TextView>(R.id.tvVrm)?.text?.toString() == "CD5678" }
        assertEquals("Tai Lam Tunnel", home.findViewById<TextView>(R.id.tvTollDomain).text.toString())
        assertEquals("70002", home.findViewById<TextView>(R.id.tvTransactionId).text.toString())
    }

    @Test
    fun statementsListTheMonthsWithTransactionsAndDownloadOneAsPdf() {
        val home = home()
        Navigation.findNavController(home, R.id.nav_host_fragment).navigate(R.id.statementFragment)
        val list = { home.findViewById<RecyclerView>(R.id.itemList) }
        HomeSession.idleUntil(15) { (list()?.adapter?.itemCount ?: 0) > 0 && list().findViewHolderForAdapterPosition(0) != null }
        assertEquals(2, list().adapter!!.itemCount)
        list().findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.actionButton_7f0a023b).performClick()
        HomeSession.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.primaryButton).performClick()
        var opened: Intent? = null
        HomeSession.idleUntil(15) { shadowOf(home).nextStartedActivity?.also { opened = it } != null }
        assertEquals("application/pdf", opened!!.type)
        // Read without closing: closing a content stream needs java.io opened to Robolectric on this JVM.
        val pdf = String(home.contentResolver.openInputStream(opened!!.data!!)!!.readBytes(), Charsets.ISO_8859_1)
        assertTrue(pdf.startsWith("%PDF") && pdf.contains("Western Harbour Crossing"))
    }

    @Test
    fun aMonthWithoutTransactionsHasNoStatement() {
        home()
        val cipher = SessionCipher()
        val request = RetrieveStatementDetailReq("10000001", cipher.buildKeyExchangePayload(), "202001", "pdf")
        val result = HomeSession.await(StatementViewModel(StatementRepository(HomeSession.component.paymentService)).retrieveStatementDetail(request))
        assertEquals(Resource.Status.ERROR, result.status)
        assertEquals("There is no statement for this month.", result.message)
    }
}
