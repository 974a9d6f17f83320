package com.calrevo.ffts.payment

import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import backend.PaymentHandlers
import com.calrevo.ffts.DeviceKeyStore
import com.calrevo.ffts.R
import com.calrevo.ffts.payment.DsvaManagementJobTest.Companion.current
import com.calrevo.ffts.payment.DsvaManagementJobTest.Companion.openManagement
import com.calrevo.ffts.payment.ui.dsva.dda.DSVAElmeLinSetupResultFragment
import com.calrevo.ffts.payment.ui.dsva.dda.ElmeLinBankTransferFragment
import com.calrevo.ffts.payment.ui.management.dsva.elmelin.DSVAElmeLinPaymentTypeFragment
import com.calrevo.ffts.payment.ui.management.dsva.elmelin.DSVAElmeLinResultFragment
import com.calrevo.ffts.payment.ui.management.dsva.elmelin.DSVAElmeLinSettingLimitsFragment
import com.calrevo.ffts.payment.ui.management.dsva.elmelin.ElmeLinInAppBrowserFragment
import com.calrevo.ffts.payment.ui.management.dsva.elmelin.bank.ElmeLinSettingLimitsWithBankFragment
import com.calrevo.ffts.payment.ui.management.dsva.management.DSVAManagementFragment
import com.calrevo.ffts.payment.ui.management.dsva.topup.auto.DsvaElmeLinPaymentMethodFragment
import com.calrevo.ffts.ui.customview.GroupStyleLinearLayout
import com.calrevo.ffts.ui.main.accounthome.HomeSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * The stored-value account's auto top-up, from its management page, as wallet01 (each test on a
 * fresh stand-in): a card made a top-up method through its page in the in-app browser, a linked bank account
 * made one, the setting's limits, and removing the last method.
 */
@RunWith(RobolectricTestRunner::class)
class DsvaAutoTopUpJobTest {
    companion object {
        @JvmStatic @BeforeClass
        fun keyStore() = DeviceKeyStore.install()
    }

    private val server = BackendServer()

    @Before
    fun start() {
        System.setProperty("ffts.api.domain", "http://127.0.0.1:${server.start(0)}/")
    }

    @After
    fun stop() = server.stop()

    private fun layOut(page: View) {
        page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
        page.layout(0, 0, 1080, 6000)
    }

    private fun dialog() = ShadowDialog.getLatestDialog().window!!.decorView

    /** Edit, remove the method in the first row and confirm. */
    private fun removeFirstMethod(page: View) {
        page.findViewById<View>(R.id.detailSubtitleText).performClick()
        layOut(page)
        page.findViewById<RecyclerView>(R.id.itemList).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.backButton).performClick()
        HomeSession.tap(dialog(), "Remove")
    }

    /** Opens the page with its two cards and removes the first, which leaves room for another: the add button shows. */
    private fun openWithOneCard(): Triple<FragmentActivity, View, RecyclerView> {
        val (home, page) = openManagement(server)
        val methods = page.findViewById<RecyclerView>(R.id.itemList)
        HomeSession.idleUntil(15) { methods.adapter!!.itemCount == 2 }
        removeFirstMethod(page)
        HomeSession.idleUntil(15) { HomeSession.withText(methods, "Add a top-up method") != null }
        return Triple(home, page, methods)
    }

    /** The auto top-up setting's sheet from the page's `Change`, once its limits are shown. */
    private fun openSetting(page: View): View {
        HomeSession.idleUntil { page.findViewById<View>(R.id.editButton).isClickable }
        page.findViewById<View>(R.id.editButton).performClick()
        val sheet = dialog()
        HomeSession.idleUntil(15) { sheet.findViewById<TextView>(R.id.maxLabel).text.isNotEmpty() }
        return sheet
    }

    private fun shown(page: View, id: Int) = page.findViewById<TextView>(id).text.toString()

    @Test
    fun aCardAddedThroughItsPageTopsUpWithTheAmountsSet() {
        val (home, _, methods) = openWithOneCard()
        HomeSession.tap(methods, "Add a top-up method")
        HomeSession.idleUntil(15) { current(home) is DSVAElmeLinPaymentTypeFragment && HomeSession.withText(current(home)!!.requireView(), "Credit card") != null }
        HomeSession.tap(current(home)!!.requireView(), "Credit card")
        HomeSession.tap(current(home)!!.requireView(), "NEXT")
        // The cards that may top it up (iwax125): the first is chosen and confirmed.
        HomeSession.idleUntil(15) { current(home) is DsvaElmeLinPaymentMethodFragment && current(home)!!.view != null }
        val cards = current(home)!!.requireView().findViewById<RecyclerView>(R.id.recyclerView_7f0a076e)
        HomeSession.idleUntil(15) { (cards.adapter?.itemCount ?: 0) > 0 }
        cards.measure(0, 0); cards.layout(0, 0, 1000, 2000)
        cards.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.payment_method_card).performClick()
        HomeSession.tap(current(home)!!.requireView(), "CONFIRM")
        HomeSession.tap(dialog(), "Submit")
        // The amounts (awax314), then the card's page (awax318) in the in-app browser.
        HomeSession.idleUntil(15) { current(home) is DSVAElmeLinSettingLimitsFragment && current(home)!!.view != null }
        val limits = current(home)!!.requireView()
        HomeSession.idleUntil(15) { limits.findViewById<TextView>(R.id.maxLabel).text.isNotEmpty() }
        limits.findViewById<EditText>(R.id.balanceText).setText("300")
        limits.findViewById<EditText>(R.id.detailLabel).setText("800")
        HomeSession.tap(limits, "NEXT")
        HomeSession.idleUntil(15) { current(home) is ElmeLinInAppBrowserFragment && current(home)!!.view != null }
        val web = HomeSession.views(current(home)!!.requireView()).filterIsInstance<WebView>().first()
        val billingNo = Uri.parse(org.robolectric.Shadows.shadowOf(web).lastLoadedUrl).getQueryParameter("billing_no")!!
        // The user completes the page, which returns to the app's link: the result (awax315) shows the new card.
        @Suppress("DEPRECATION") web.webViewClient.shouldOverrideUrlLoading(web, PaymentHandlers.complete(server, billingNo))
        HomeSession.idleUntil(15) { current(home) is DSVAElmeLinResultFragment && HomeSession.withText(current(home)!!.requireView(), "**** 2001") != null }
        val result = current(home)!!.requireView()
        assertEquals(true, HomeSession.withText(result, "HK$ 300") != null && HomeSession.withText(result, "HK$ 800") != null)
    }

    /** A linked bank account made a top-up method: its direct debit tops the account up (iwax149, awax314, iwax150). */
    @Test
    fun aLinkedBankAccountBecomesATopUpMethod() {
        val (home, _, methods) = openWithOneCard()
        HomeSession.tap(methods, "Add a top-up method")
        HomeSession.idleUntil(15) { current(home) is DSVAElmeLinPaymentTypeFragment && HomeSession.withText(current(home)!!.requireView(), "Bank account (direct debit)") != null }
        HomeSession.tap(current(home)!!.requireView(), "Bank account (direct debit)")
        HomeSession.tap(current(home)!!.requireView(), "NEXT")
        HomeSession.idleUntil(15) { current(home) is ElmeLinBankTransferFragment && current(home)!!.view?.let { HomeSession.withText(it, "Harbour Bank") } != null }
        HomeSession.tap(current(home)!!.requireView(), "Harbour Bank")
        HomeSession.tap(current(home)!!.requireView(), "Continue")
        HomeSession.idleUntil(15) { current(home) is ElmeLinSettingLimitsWithBankFragment && current(home)!!.view?.findViewById<TextView>(R.id.maxLabel)?.text?.isNotEmpty() == true }
        // Back from the limits, the list shows the account again, and Continue goes on with it.
        home.onBackPressedDispatcher.onBackPressed()
        HomeSession.idleUntil(15) { current(home) is ElmeLinBankTransferFragment && current(home)!!.view?.let { HomeSession.withText(it, "Harbour Bank") } != null }
        HomeSession.tap(current(home)!!.requireView(), "Continue")
        HomeSession.idleUntil(15) { current(home) is ElmeLinSettingLimitsWithBankFragment && current(home)!!.view?.findViewById<TextView>(R.id.maxLabel)?.text?.isNotEmpty() == true }
        HomeSession.tap(current(home)!!.requireView(), "NEXT")
        HomeSession.idleUntil(15) { current(home) is DSVAElmeLinSetupResultFragment && current(home)!!.view != null }
        HomeSession.tap(current(home)!!.requireView(), "Done")
        HomeSession.idleUntil(15) { current(home) is DSVAManagementFragment && HomeSession.withText(current(home)!!.requireView(), "024-****-333") != null }
    }

    @Test
    fun theSettingRefusesAmountsOutsideItsLimitsAndKeepsTheOthers() {
        val (_, page) = openManagement(server)
        HomeSession.idleUntil(15) { page.findViewById<RecyclerView>(R.id.itemList).adapter!!.itemCount == 2 }
        HomeSession.idleUntil(15) { shown(page, R.id.elmeLinThresholdText) == "HK$ 200" }
        val setting = openSetting(page)
        // A balance to top up at below its minimum (HK$ 100) is refused on the sheet, which stays open, and nothing is sent.
        setting.findViewById<EditText>(R.id.balanceText).setText("50")
        HomeSession.tap(setting, "CONFIRM")
        assertEquals(true, setting.isShown)
        assertEquals("Please enter at least 100", setting.findViewById<GroupStyleLinearLayout>(R.id.id_7f0a0667).error)
        // A top-up that would take the balance past the account's maximum (HK$ 3,000) is refused by awax314.
        val again = openSetting(page)
        again.findViewById<EditText>(R.id.balanceText).setText("900")
        again.findViewById<EditText>(R.id.detailLabel).setText("2500")
        HomeSession.tap(again, "CONFIRM")
        // the refusal's own dialog: the sheet's description says the same from the start
        HomeSession.idleUntil(15) { dialog() !== again && HomeSession.views(dialog()).any { it is TextView && it.text.contains("cannot exceed HK$ 3000") } }
        ShadowDialog.getLatestDialog().dismiss()
        assertEquals("HK$ 200", shown(page, R.id.elmeLinThresholdText))
        // Within the limits (awax314): the page shows them, and so does the page opened again.
        val valid = openSetting(page)
        valid.findViewById<EditText>(R.id.balanceText).setText("400")
        valid.findViewById<EditText>(R.id.detailLabel).setText("900")
        HomeSession.tap(valid, "CONFIRM")
        HomeSession.idleUntil(15) { shown(page, R.id.elmeLinAmountText) == "HK$ 900" }
        val (_, reopened) = openManagement(server)
        HomeSession.idleUntil(15) { shown(reopened, R.id.elmeLinAmountText) == "HK$ 900" }
        assertEquals("HK$ 400", shown(reopened, R.id.elmeLinThresholdText))
    }

    @Test
    fun removingTheLastMethodAsksForTheLowBalanceReminderFirst() {
        val (_, page, methods) = openWithOneCard()
        // The last card: the reminder of one-time top-ups is asked for (awax313), then the card goes (awax333).
        removeFirstMethod(page)
        val reminder = dialog()
        HomeSession.views(reminder).filterIsInstance<EditText>().first().setText("150")
        HomeSession.tap(reminder, "Confirm")
        HomeSession.idleUntil(15) { HomeSession.views(methods).none { it.id == R.id.titleText && it.isShown } }
        assertEquals("HK$ 150", shown(page, R.id.oneTimeThresholdText))
    }
}
