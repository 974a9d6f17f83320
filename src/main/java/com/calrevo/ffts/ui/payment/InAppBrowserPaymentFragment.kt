/*
 * Hosts a payment page in a WebView created in code and moves on to a result screen when the page
 * reaches a callback URL. onViewCreated builds the blocking overlay controller, adds the WebView
 * and calls loadPaymentUrl, which sets up the WebView client, settings and accessibility
 * controller before loading. The client's listeners show and hide the overlay. PaymentCallback, an
 * inner class that shares the fragment's navController, handles cancel and callback URLs. WeChat
 * Pay callbacks only set weChatPayPending, which onResume consumes, and navigateToNextPage picks
 * the result screen from data stored in shared preferences.
 */
package com.calrevo.ffts.ui.payment

import app.web.WebViewAccessibilityController
import android.annotation.SuppressLint
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.navigation.fragment.navArgs
import app.ui.base.BackPressHandler
import app.ui.base.BaseFragment
import callback.UrlCallback
import com.calrevo.ffts.R
import com.calrevo.ffts.model.paymentconfig.callback.CallBackConfig
import com.calrevo.ffts.model.paymentconfig.callback.CallBackTypeEnum
import com.calrevo.ffts.payment.model.local.PaymentProcessData
import com.calrevo.ffts.payment.ui.management.dsva.topup.once.DsvaTopUpPaymentMethodFragmentDirections
import com.calrevo.ffts.payment.model.constant.PaymentMethodEnum
import app.binding.ToolbarFrameBinding2
import dialog.DialogHelper
import language.LanguageHelper
import listener.OnSingleClickListener
import app.log.Logger
import payment2.WeChatPayManager
import progress.ProgressController
import ui.ClickTracker
import ui.NavigationHelper
import web.AppWebViewClient
import web.LoadingEventListener
import web.PageFinishedListener

class InAppBrowserPaymentFragment : BaseFragment(),
    BackPressHandler {

    private lateinit var viewBinding: ToolbarFrameBinding2
    private var webView: WebView? = null
    /**
     * Created in onViewCreated before any load. Because the property is lateinit, the show and
     * hide helpers would throw if they ran before that.
     */
    private lateinit var thirdPartyBlockLayoutMan: ProgressController
    private var webPaymentHelper: WebViewAccessibilityController? = null
    private val args: InAppBrowserPaymentFragmentArgs by navArgs()
    /**
     * Set by PaymentCallback for WeChat Pay and cleared by onResume before it navigates, so one
     * callback leads to at most one navigation.
     */
    private var weChatPayPending = false

    /**
     * Connects the client's listeners to the overlay and the URL callback, then applies the
     * settings. JavaScript and DOM storage are on, LOAD_NO_CACHE makes every load go to the
     * network, third-party cookies are accepted for this WebView, and mixed content runs in
     * compatibility mode. It returns the same WebView so the caller can chain on it.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun configureWebView(webView: WebView, paymentMethod: PaymentMethodEnum?): WebView {
        webView.webViewClient = AppWebViewClient(requireActivity(), null, false).apply {
            // The blocking overlay stays up until a page finishes or its loading ends; a new load
            // shows it again.
            setPageFinishedListener(object : PageFinishedListener {
                override fun onPageFinished(view: WebView, url: String?) {
                    hideThirdPartyBlock()
                }
            })
            setErrorListener(object : LoadingEventListener {
                override fun onLoadingFinished() {
                    hideThirdPartyBlock()
                }

                override fun onLoadingStarted() {
                    showThirdPartyBlock()
                }
            })
            setUrlCallback(PaymentCallback(paymentMethod))
        }
        webView.webChromeClient = WebChromeClient()
        webView.setBackgroundColor(Color.WHITE)
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // The WebView view is marked not important for accessibility. setupPaymentHelper passes
        // it, with the divider and button views, to WebViewAccessibilityController.
        webView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)
        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            setSupportZoom(true)
            builtInZoomControls = true
            displayZoomControls = false
            cacheMode = WebSettings.LOAD_NO_CACHE
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        return webView
    }

    /**
     * Each call replaces whatever controller webPaymentHelper held before; loadPaymentUrl calls
     * this once per load.
     */
    private fun setupPaymentHelper(webView: WebView) {
        webPaymentHelper = WebViewAccessibilityController(
            context = requireBaseActivity(),
            btnReadWebView = viewBinding.divider,
            webView = webView,
            accessibilityTravelBeforeWebView = viewBinding.button
        )
        webPaymentHelper?.setupNormalBodyUI()
    }

    /**
     * Order matters here. The client and settings are set before any loadUrl call, and the overlay
     * is shown before loading so it covers the page until a listener from configureWebView hides
     * it.
     */
    private fun loadPaymentUrl(
        mWebView: WebView,
        url: String,
        paymentMethod: PaymentMethodEnum?,
    ) {
        configureWebView(mWebView, paymentMethod).let { webView ->
            setupPaymentHelper(webView)
            showThirdPartyBlock()
            paymentMethod?.let {
                if (paymentMethod.isWeChatPay()) {
                    // Only WeChat Pay loads send a Referer header, set to
                    // WeChatPayManager.getPaymentUrl(). Other methods, and a null method, load the URL
                    // with no extra headers.
                    val headerFields: MutableMap<String, String> = mutableMapOf()
                    headerFields["Referer"] = WeChatPayManager.getPaymentUrl()
                    webView.loadUrl(url, headerFields)
                } else webView.loadUrl(url)
            } ?: webView.loadUrl(url)
        }
    }

    /**
     * The dialog's click listener navigates up, which leaves the payment page.
     */
    private fun showExitDialog() {
        DialogHelper.showDialog(requireBaseActivity(),
            R.string.dialog_alert_title_title,
            R.string.dialog_alert_title_content,
            object : OnSingleClickListener() {
                override fun onSingleClick(v: View) {
                    navController.navigateUp()
                }
            }, true)
    }

    private fun showThirdPartyBlock() {
        thirdPartyBlockLayoutMan.show()
    }

    private fun hideThirdPartyBlock() {
        thirdPartyBlockLayoutMan.hide()
    }

    /** The result of what was paid: a stored-value top-up's own result, as its payment link leads, else the tolls'. */
    private fun navigateToNextPage() {
        // The stored callback config is cleared only on the top-up path. The stored top-up payment
        // ID, which may be null, is then read and passed to the result action. Any other config,
        // or none at all, goes to the generic result action.
        if (CallBackConfig.getLastDataFromSharedPreference(requireContext())?.callBackTypeEnum == CallBackTypeEnum.DsvaTopUp) {
            CallBackConfig.clear()
            val topUpId = PaymentProcessData.load(requireContext())?.dsvaTopUpPaymentId
            NavigationHelper.navigate(navController, DsvaTopUpPaymentMethodFragmentDirections.actionToResult(topUpId))
        } else NavigationHelper.navigate(navController, PaymentFragmentDirections.actionToResult())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        viewBinding = ToolbarFrameBinding2.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The WebView is detached from its container and emptied of child views before destroy()
        // is called.
        viewBinding.frameContainer.removeView(webView)
        webView?.apply {
            removeAllViews()
        }
        webView?.destroy()
    }

    /**
     * Finishes a WeChat Pay flow. The callback only marked it as pending, so navigation happens on
     * the first resume after that.
     */
    override fun onResume() {
        super.onResume()
        if (weChatPayPending) {
            weChatPayPending = false
            navigateToNextPage()
        }
    }

    /**
     * Returns true on every call. The screen's own exits are the quit button's dialog and the
     * cancel and callback URLs.
     */
    override fun onBackPressed(): Boolean {
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(viewBinding.toolbar)

        viewBinding.button.setOnClickListener { onQuitClicked(it) }
        // Must be built before loadPaymentUrl, because that method calls showThirdPartyBlock right
        // away.
        thirdPartyBlockLayoutMan = ProgressController(this, viewBinding.includedCard)
        webView = WebView(requireBaseActivity())
        // Index 0 puts the WebView first in the container's child order, ahead of the children
        // already there.
        viewBinding.frameContainer.addView(webView, 0)
        LanguageHelper.applyLocale(requireBaseActivity())
        // args
        val args = InAppBrowserPaymentFragmentArgs.fromBundle(requireArguments())

        webView?.let {
            loadPaymentUrl(it, args.paymentUrl.orEmpty(), args.paymentMethod)
        }
    }

    /**
     * Receives URL events from AppWebViewClient. paymentMethod is fixed at construction and
     * decides whether a callback navigates at once or waits for onResume.
     */
    inner class PaymentCallback(
        private val paymentMethod: PaymentMethodEnum?
    ) : UrlCallback {
        /**
         * Navigates up without the destination check that onCallbackUrl makes.
         */
        override fun onCancelUrl(url: String) {
            navController.navigateUp()
        }

        override fun onCallbackUrl(url: String) {
            // A parse failure is logged and leaves uri null, which makes id null as well.
            val uri = try {
                Uri.parse(url)
            } catch (ex: Exception) {
                Logger.error(ex)
                null
            }
            val id = uri?.getQueryParameter("id")
            var nonBase64ID = ""
            // The decoded ID is used only in the log line below. A missing id is decoded as empty
            // input, and a decode failure is logged and leaves the variable at its initial value.
            try {
                nonBase64ID = Base64.decode(id.orEmpty(), Base64.DEFAULT).decodeToString()
            } catch (ex: Exception) {
                Logger.error(ex)
            }
            Logger.info("onPaymentProcessCallBack(), payment_type: $paymentMethod, id: $id, nonBase64ID: $nonBase64ID")
            val currentDestination = navController.currentDestination
            // do nothing unless this payment page is still the current destination
            // for WeChat Pay, navigate only once the user returns to the app (onResume)
            if (currentDestination?.id != R.id.fragment_InAppBrowserPayment
                || isRemoving()
                || requireBaseActivity().isFinishing
            ) return
            // if current destination is payment page (InAppBrowserPaymentFragment)
            if (paymentMethod?.isWeChatPay() == true) weChatPayPending = true
            else navigateToNextPage()
        }
    }

    private fun onQuitClicked(view: View) {
        ClickTracker.preventDoubleClick(view)
        showExitDialog()
    }
}
