/*
 * Sends a chosen payment method to the matching wallet app, browser or QR flow, and reports
 * whether a method can be used on this device. paymentStart must run before any start method,
 * because it sets the lateinit loading listener and result callback that those methods read.
 * Results come back through OnPaymentResultCallback, either directly or from a DataCallback passed
 * to an app launcher. onActivityResult forwards only to the UnionPay launcher made by the latest
 * UnionPay start.
 */
package com.calrevo.ffts.payment.model.service

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import callback.DataCallback
import app.log.Logger
import dialog.DialogHelper
import com.calrevo.ffts.R
import com.calrevo.ffts.payment.model.constant.PaymentMethodEnum
import com.calrevo.ffts.payment.model.constant.SimplePaymentResult
import payment1.AliPayHelper
import payment2.BocPayManager
import payment2.FragmentPaymentLauncher
import payment2.PayMeManager
import payment2.QrCodePaymentStarter
import payment2.UnionPayLauncher
import payment2.WeChatPayManager
import payment3.EtcPaymentLauncher
import payment3.VgoPayPaymentLauncher
import web.LoadingEventListener
import java.net.URLDecoder

class XPaymentManager(private val fragment: Fragment, private val act: Activity) {
    /**
     * Created once with the fragment and reused for every Octopus payment.
     */
    private var octopusManager: FragmentPaymentLauncher = FragmentPaymentLauncher(fragment)
    /**
     * Set by paymentStart. Reading it before the first paymentStart throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var onLoadingEventListener: LoadingEventListener
    private lateinit var onPaymentResultCallBack: OnPaymentResultCallback
    /**
     * Null until the first UnionPay start. Each UnionPay start replaces it, so only the newest
     * launcher receives activity results.
     */
    private var unionPayManager: UnionPayLauncher? = null
    private  var paymentMethod: PaymentMethodEnum? = null
    /**
     * Set by the caller. paymentStart invokes it with true for AliPay and AliPayCN after
     * startAliPayApps returns.
     */
    var onAliPayTriggeredCallback: ((Boolean) -> Unit)? = null

    /*
     * Check whether the given payment method can be used
     *
     * @return whether the payment method is ready or not
     */
    fun isXPayReady(paymentType: PaymentMethodEnum?): Boolean {
        var isReady = false
        // App-based methods query installed packages, card, browser and QR methods report true
        // with no check, and anything else is false.
        when (paymentType) {
            PaymentMethodEnum.PayMe -> {
                isReady = PayMeManager.isHsbcPayInstalled(act,)
            }

            // These need no app here. The UnionPay install check happens only later, in
            // startUnionPay.
            PaymentMethodEnum.UnionPay, PaymentMethodEnum.UnionPayAuto, PaymentMethodEnum.SavedPaymentMethod,
            PaymentMethodEnum.VisaMasterCard, PaymentMethodEnum.FPS, PaymentMethodEnum.SevenEleven,
            PaymentMethodEnum.SRC, PaymentMethodEnum.CSC -> isReady = true

            PaymentMethodEnum.Octopus -> {
                isReady = FragmentPaymentLauncher.isOctopusInstalled(act)
            }

            PaymentMethodEnum.WeChatPay -> {
                val packageManager = act.packageManager
                isReady = WeChatPayManager.isWeChatInstalled(packageManager)
            }

            PaymentMethodEnum.AliPay -> {
                val mgr = AliPayHelper()
                val packageManager = act.packageManager
                isReady = mgr.isAliPayInstalled(packageManager)
            }

            PaymentMethodEnum.AliPayCN -> {
                val aliPayManager = AliPayHelper()
                val packageManager = act.packageManager
                isReady = aliPayManager.isAliPayInstalled(packageManager, true)
            }

            PaymentMethodEnum.VGoPay -> {
                val packageManager = act.packageManager
                isReady = VgoPayPaymentLauncher.isVgoPayAppEnabled(packageManager)
            }

            PaymentMethodEnum.ETC -> {
                val packageManager = act.packageManager
                isReady = EtcPaymentLauncher.isEtcAppEnabled(packageManager)
            }

            PaymentMethodEnum.BOCPay -> {
                val packageManager = act.packageManager
                // Comparing with true also turns a null result into false if the helper returns a
                // nullable Boolean.
                isReady = BocPayManager.isBocPayInstalled(packageManager) == true
            }

            else -> {
                // Covers a null paymentType and any enum value not listed above.
                isReady = false
            }
        }
        return isReady
    }

    /**
     * Handle the user action on the payment method
     *
     * @param paymentMethod the method to pay
     * @param displayValue
     * @param requestPaymentId
     * @param onLoadingEventListener the listener to attach
     * @param onPaymentResultCallBack
     */
    fun paymentStart(
        paymentMethod: PaymentMethodEnum?,
        displayValue: String?,
        requestPaymentId: String?,
        onLoadingEventListener: LoadingEventListener,
        onPaymentResultCallBack: OnPaymentResultCallback,
    ) {
        Logger.root.info("paymentStart(), paymentMethod: $paymentMethod\ndisplayValue: $displayValue")

        // Stored before dispatch, because the start methods and their async DataCallback handlers
        // read these fields. A later paymentStart therefore retargets results of an earlier
        // pending payment.
        this.paymentMethod = paymentMethod
        this.onLoadingEventListener = onLoadingEventListener
        this.onPaymentResultCallBack = onPaymentResultCallBack

        // displayValue is passed on as the payment URL or payload, and requestPaymentId as the
        // billing number. A null or unlisted method does nothing.
        when (paymentMethod) {
            PaymentMethodEnum.PayMe -> startPayMe(displayValue, requestPaymentId, paymentMethod)
            PaymentMethodEnum.UnionPay, PaymentMethodEnum.UnionPayAuto -> startUnionPay(displayValue, requestPaymentId, paymentMethod)
            PaymentMethodEnum.Octopus -> startOctopusPay(displayValue, requestPaymentId, paymentMethod)
            // WeChatPay goes through the in-app browser path, which URL-decodes its URL.
            PaymentMethodEnum.WeChatPay -> startWeChatPay(displayValue, requestPaymentId, paymentMethod)
            PaymentMethodEnum.AliPay, PaymentMethodEnum.AliPayCN -> {
                startAliPayApps(displayValue, requestPaymentId)
                // 通知觸發了支付流程
                onAliPayTriggeredCallback?.invoke(true)
            }
            PaymentMethodEnum.VGoPay -> startVGoPay(displayValue, requestPaymentId)
            PaymentMethodEnum.ETC -> startETCPay(displayValue, requestPaymentId)

            PaymentMethodEnum.SavedPaymentMethod,
            PaymentMethodEnum.VisaMasterCard,
            PaymentMethodEnum.SRC -> openInAppBrowserToPay(displayValue, requestPaymentId, paymentMethod)

            // These QR methods take no request id. The QR starter gets the result callback itself.
            PaymentMethodEnum.FPS,
            PaymentMethodEnum.SevenEleven,
            PaymentMethodEnum.CSC -> startQRCodeMethodPay(displayValue, paymentMethod)

            PaymentMethodEnum.BOCPay -> startBOCPay(displayValue, requestPaymentId)
            else -> {}
        }
    }

    /**
     * 开启AliPay
     *
     * @param paymentUrl
     * @param billingNo
     */
    private fun startAliPayApps(paymentUrl: String?, billingNo: String?) {
        Logger.root.info("startAliPayApps(), status_code: $paymentUrl")

        // A null or empty URL shows the error dialog and returns before any loading indicator
        // appears.
        if (paymentUrl.isNullOrEmpty()) {
            DialogHelper.showDialog(act, R.string.transaction_error_please_retry_later);
            return
        }
        onLoadingEventListener.showLoading()
        val mgr = AliPayHelper()
        mgr.startPay(act, paymentUrl, onLoadingEventListener, object : DataCallback<SimplePaymentResult> {
            override fun onData(payResult: SimplePaymentResult) {
                Logger.root.info("onData(), pay_result: $payResult")
                // payResult is only logged. onCallBack receives billingNo whatever the result
                // holds.
                onPaymentResultCallBack.onCallBack(billingNo)
            }
        })
    }

    private fun startETCPay(displayValue: String?, requestPaymentId: String?) {
        Logger.root.info("startETCPay(), displayValue: $displayValue\nrequestPaymentId: $requestPaymentId")
        // displayValue is passed unchecked, and no result callback is wired from here.
        EtcPaymentLauncher.startEtcPayment(act, displayValue, onLoadingEventListener)
    }

    private fun openInAppBrowserToPay(inputUrl: String?, billingNo: String?, paymentMethod: PaymentMethodEnum) {

        Logger.root.info("openInAppBrowserToPay(), paymentURL: $inputUrl, billingNo: $billingNo")

        // Both values must be non-empty, even though only the URL is forwarded.
        if (inputUrl.isNullOrEmpty() || billingNo.isNullOrEmpty()) {
            DialogHelper.showDialog(act, R.string.transaction_error_please_retry_later)
        } else {
            // A non-null local copy, so it can be replaced by its decoded form.
            var inputUrl: String = inputUrl
            when (paymentMethod) {
                // Only WeChatPay is decoded, for example "%2F" becomes "/" and "+" becomes a
                // space. SavedPaymentMethod, VisaMasterCard and SRC URLs pass through unchanged.
                PaymentMethodEnum.WeChatPay -> inputUrl = URLDecoder.decode(inputUrl, "UTF-8")
                else -> {}
            }

            // Opening the page is left to the callback implementer.
            onPaymentResultCallBack.onInAppBrowser(inputUrl)
        }
    }

    private fun startOctopusPay(displayValue: String?, requestPaymentId: String?, paymentMethod: PaymentMethodEnum?) {
        // Only displayValue is checked. A null requestPaymentId still reaches onCallBack as null.
        if (displayValue.isNullOrEmpty()) {
            DialogHelper.showDialog(act, act.getString(R.string.transaction_error_please_retry_later))
        } else {
            octopusManager.startPayment(act, displayValue, onLoadingEventListener, object : DataCallback<SimplePaymentResult> {
                override fun onData(payResult: SimplePaymentResult) {
                    Logger.root.info("onData(), pay_result: $payResult")
                    onPaymentResultCallBack.onCallBack(requestPaymentId)
                }
            })
        }
    }

    private fun startPayMe(inputUrl: String?, newBillingNo: String?, paymentMethod: PaymentMethodEnum?) {
        // Both values are required before the loading indicator shows.
        if (inputUrl.isNullOrEmpty() || newBillingNo.isNullOrEmpty()) {
            DialogHelper.showDialog(act, act.getString(R.string.transaction_error_please_retry_later))
        } else {
            onLoadingEventListener.showLoading()
            // No DataCallback is passed, so no onCallBack is made from this path.
            PayMeManager.makePayment(act, inputUrl, newBillingNo)
        }
    }

    private fun startQRCodeMethodPay(paymentUrl: String?, paymentMethod: PaymentMethodEnum?) {
        // paymentMethod is non-null here because paymentStart calls this only from a matched
        // branch. The URL is passed unchecked.
        QrCodePaymentStarter.startPay(act, paymentMethod!!, paymentUrl, onPaymentResultCallBack)
    }

    private fun startBOCPay(displayValue: String?, requestPaymentId: String?) {
        Logger.root.info("startBOCPay(), displayValue: $displayValue\nrequestPaymentId: $requestPaymentId")

        // Both must be non-empty, though only displayValue is forwarded.
        if (displayValue.isNullOrEmpty() || requestPaymentId.isNullOrEmpty()) {
            DialogHelper.showDialog(act, act.getString(R.string.transaction_error_please_retry_later))

        } else {
            onLoadingEventListener.showLoading()
            BocPayManager.makePayment(act, displayValue, onLoadingEventListener)
        }
    }

    private fun startUnionPay(displayValue: String?, requestPaymentId: String?, paymentMethod: PaymentMethodEnum?) {
        // Only the billing id is required. A null displayValue becomes "" at the startPay call.
        if (requestPaymentId.isNullOrEmpty()) {
            DialogHelper.showDialog(act, R.string.transaction_error_please_retry_later)
            return
        }
        // Built before the install check and kept in the field, so onActivityResult can reach it.
        unionPayManager = UnionPayLauncher(act, onLoadingEventListener)

        if (UnionPayLauncher.isUnionPayInstalled()) {
            onLoadingEventListener.showLoading()
            unionPayManager?.startPay(displayValue ?: "", object : DataCallback<SimplePaymentResult> {
                override fun onData(payResult: SimplePaymentResult) {
                    Logger.root.info("onData(), pay_result: $payResult")
                    onPaymentResultCallBack.onCallBack(requestPaymentId)
                }
            })
        } else {
            // requireActivity() throws IllegalStateException if the fragment is not attached to an
            // activity.
            DialogHelper.showDialog(fragment.requireActivity(), R.string.unionpay_message_app_not_installed)
        }
    }

    private fun startVGoPay(paymentURL: String?, billingNo: String?) {
        Logger.error(null, "startVGoPay(), payment_url: $paymentURL")

        // Any exception from the launcher hides the loading indicator and shows the not-installed
        // dialog instead.
        try {
            VgoPayPaymentLauncher.startVgoPayPayment(
                act, paymentURL, billingNo, onLoadingEventListener
            )
        } catch (e: Exception) {
            Logger.error(null, "startVGoPay.exception(): " + e.message)
            onLoadingEventListener.hideLoading()
            DialogHelper.showDialog(act, R.string.unionpay_message_app_not_installed)

        }
    }

    /**
     * Same path as the card methods, so the URL-decoding branch in openInAppBrowserToPay applies.
     */
    private fun startWeChatPay(_paymentURL: String?, billingNo: String?, paymentMethod: PaymentMethodEnum) {
        openInAppBrowserToPay(_paymentURL, billingNo, paymentMethod)
    }

    /**
     * 将返回的结果转交银联支付处理
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Logger.root.info("onActivityResult()")
        // Does nothing until a UnionPay start has made a launcher. Every request code is
        // forwarded, and any filtering is left to the launcher.
        unionPayManager?.onActivityResult(requestCode, resultCode, data)
    }
}
