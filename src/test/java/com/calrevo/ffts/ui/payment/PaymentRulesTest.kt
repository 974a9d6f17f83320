/*
 * Checks the rules under the payment screens: how TransactionAmountCalculator totals selected
 * tolls and a pay-all, and how XPaymentManager decides readiness and starts a payment. Tolls are
 * built by Gson from JSON that holds only toll_amount. Each manager test records every
 * OnPaymentResultCallback call as a tagged string in opened, so an assertion can check both which
 * callbacks came and their order. Error dialogs are read as text after the main looper has been
 * idled. The key store is installed once for the class, and no backend server is started.
 */
package com.calrevo.ffts.ui.payment

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.transaction.TransactionAmountCalculator
import com.calrevo.ffts.DeviceKeyStore
import com.calrevo.ffts.R
import com.calrevo.ffts.model.remote.payment.transaction.TransactionData
import com.calrevo.ffts.model.remote.payment.transaction.TransactionPayAll
import com.calrevo.ffts.payment.model.constant.PaymentMethodEnum
import com.calrevo.ffts.payment.model.service.OnPaymentResultCallback
import com.calrevo.ffts.payment.model.service.XPaymentManager
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import web.LoadingEventListener
import java.math.BigDecimal

/** The rules paying rests on: the amount to pay, and which payment methods can start on this device. */
@RunWith(RobolectricTestRunner::class)
class PaymentRulesTest {
    companion object {
        @JvmStatic @BeforeClass fun keys() = DeviceKeyStore.install()
    }

    /**
     * All other TransactionData fields stay at whatever Gson leaves them.
     */
    private fun toll(amount: String) = Gson().fromJson("""{"toll_amount": $amount}""", TransactionData::class.java)

    @Test
    fun theAmountIsTheSumOfTheSelectedTollsPlusAPayAllThatHasTolls() {
        // 20.00 + 8.50 gives "28.50", keeping two decimals, with no pay-all.
        assertEquals("28.50", TransactionAmountCalculator.calculateTotal(arrayOf(toll("20.00"), toll("8.50")), null))
        // A pay-all with no tolls adds nothing: its 50 is left out and the result is "0".
        assertEquals("0", TransactionAmountCalculator.calculateTotal(emptyArray(), TransactionPayAll(arrayListOf(), BigDecimal("50"))))
        // With no selection, a pay-all that has two tolls yields its own amount, "50.00".
        assertEquals("50.00", TransactionAmountCalculator.calculateTotal(null, TransactionPayAll(arrayListOf("70001", "70003"), BigDecimal("50.00"))))
    }

    /**
     * JUnit makes a new instance for each test, so every test starts with an empty list.
     */
    private val opened = mutableListOf<String>()
    /**
     * The tag shows which callback ran, and the suffix shows what it was given.
     */
    private val results = object : OnPaymentResultCallback {
        override fun onCallBack(billingNo: String?) { opened += "result $billingNo" }
        override fun onInAppBrowser(paymentURL: String) { opened += "browser $paymentURL" }
        override fun onOpenQRCode(paymentMethod: PaymentMethodEnum) { opened += "qr $paymentMethod" }
    }
    /**
     * The loading events are not checked.
     */
    private val loading = object : LoadingEventListener {
        override fun onLoadingStarted() {}
        override fun onLoadingFinished() {}
    }

    /** A payment screen's manager, made before its fragment is created as the screen does. */
    private fun manager(): Pair<FragmentActivity, XPaymentManager> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = Fragment()
        val manager = XPaymentManager(fragment, activity)
        // commitNow adds the fragment at once, before the manager is used.
        activity.supportFragmentManager.beginTransaction().add(fragment, "pay").commitNow()
        return activity to manager
    }

    private fun dialogText(): String {
        // Idling first lets a dialog that was posted to the main thread appear.
        shadowOf(Looper.getMainLooper()).idle()
        fun texts(v: View): List<String> = ((v as? TextView)?.let { listOf(it.text.toString()) } ?: emptyList()) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList())
        // Every TextView in the dialog is joined into one string, so contains() finds a message
        // whichever view holds it.
        return texts(ShadowDialog.getLatestDialog().window!!.decorView).joinToString(" ")
    }

    @Test
    fun walletAppsThatAreNotInstalledAreNotReadyAndUnionPayReportsIt() {
        val (activity, manager) = manager()
        for (wallet in listOf(PaymentMethodEnum.PayMe, PaymentMethodEnum.WeChatPay, PaymentMethodEnum.Octopus, PaymentMethodEnum.BOCPay,
                PaymentMethodEnum.VGoPay, PaymentMethodEnum.ETC, PaymentMethodEnum.AliPay, PaymentMethodEnum.AliPayCN))
            // The wallet is named in the message, so a failure tells which method was wrongly
            // ready.
            assertFalse("$wallet", manager.isXPayReady(wallet))
        assertTrue(manager.isXPayReady(PaymentMethodEnum.VisaMasterCard) && manager.isXPayReady(PaymentMethodEnum.FPS))
        // A null method is never ready.
        assertFalse(manager.isXPayReady(null))

        manager.paymentStart(PaymentMethodEnum.UnionPay, "order", "B0001", loading, results)
        assertTrue(dialogText().contains(activity.getString(R.string.unionpay_message_app_not_installed)))
        // The missing app shows a dialog and fires no callback.
        assertTrue(opened.isEmpty())
    }

    @Test
    fun cardPaymentsOpenTheInAppBrowserOnlyWithAUrlAndABillingNumber() {
        val (activity, manager) = manager()
        // An empty payment URL shows the retry-later dialog instead of opening the browser.
        manager.paymentStart(PaymentMethodEnum.VisaMasterCard, "", "B0001", loading, results)
        assertTrue(dialogText().contains(activity.getString(R.string.transaction_error_please_retry_later)))
        manager.paymentStart(PaymentMethodEnum.VisaMasterCard, "http://127.0.0.1/pay/B0001", "B0001", loading, results)
        // FPS goes to the QR callback and not to the browser.
        manager.paymentStart(PaymentMethodEnum.FPS, "00020101", "B0001", loading, results)
        // Only two entries: the empty-URL attempt recorded nothing.
        assertEquals(listOf("browser http://127.0.0.1/pay/B0001", "qr FPS"), opened)
    }
}
