/*
 * Shows a payment page in a WebView and turns the page's callback or cancel URLs into navigation.
 * onCreateView inflates the binding, and onViewCreated builds the progress overlay and the
 * WebView. It then reads the last saved config for the URL and payment method and passes them to
 * loadPaymentUrl, which configures the client through setupWebView, attaches the accessibility
 * helper, shows the overlay and loads the page. Web client events hide or show the overlay, and
 * the first callback URL moves forward once while a cancel URL navigates up. onDestroyView
 * detaches and destroys the WebView.
 */
package com.calrevo.ffts.payment.ui.management.dsva.elmelin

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

import com.calrevo.ffts.R
import com.calrevo.ffts.model.paymentconfig.DSVAElmeLinStateConfig
import com.calrevo.ffts.payment.model.constant.PaymentMethodEnum

import app.binding.ToolbarFrameBinding2

import base.DsvaBaseFragment

import app.ui.base.BackPressHandler
import dialog.DialogHelper
import listener.OnSingleClickListener

import app.web.WebViewAccessibilityController

import payment2.WeChatPayManager

import progress.ProgressController

import web.AppWebViewClient
import web.LoadingEventListener
import web.PageFinishedListener

import callback.UrlCallback

import language.LanguageHelper

import ui.ClickTracker
import ui.NavigationHelper

import app.log.Logger

import java.util.HashMap

internal class ElmeLinInAppBrowserFragment :
    DsvaBaseFragment(), BackPressHandler {

    /**
     * Set by the first callback URL, so any later callback in this fragment returns early and the
     * forward navigation runs only once; it is never reset.
     */
    private var paymentCallbackHandled = false

    /**
     * Built in code rather than inflated, added at index 0 of the frame container so it sits below
     * the container's other children, and destroyed in onDestroyView.
     */
    private var webView: WebView? = null
    private var webViewHelper: WebViewAccessibilityController? = null

    private lateinit var viewBinding: ToolbarFrameBinding2

    /**
     * Assigned in onViewCreated before loadPaymentUrl, which calls showBlockLayout right away, so
     * it is set before any overlay call.
     */
    private lateinit var thirdPartyBlockLayoutMan: ProgressController

    companion object {

        /**
         * Extension helpers with the fragment as receiver; they reach the private lateinit
         * controller, so they only work after onViewCreated has assigned it.
         */
        private fun ElmeLinInAppBrowserFragment.showBlockLayout() {
            thirdPartyBlockLayoutMan.show()
        }

        private fun ElmeLinInAppBrowserFragment.hideBlockLayout() {
            thirdPartyBlockLayoutMan.hide()
        }
    }

    /**
     * Always returns true, reporting every back press as handled; the exits shown here are the
     * quit dialog and the cancel URL.
     */
    override fun onBackPressed(): Boolean {
        return true
    }

    override
    fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = viewBinding.toolbar
        setupToolbar(toolbar)

        viewBinding.button.setOnClickListener {
            onQuitClick(it)
        }

        // Must be created before loadPaymentUrl below, which shows the overlay straight away.
        thirdPartyBlockLayoutMan = ProgressController(this, viewBinding.includedCard)
        webView = WebView(requireBaseActivity())
        viewBinding.frameContainer.addView(webView,0)

        LanguageHelper.updateLanguage(requireBaseActivity())
        val config = DSVAElmeLinStateConfig.getLastDataFromSharedPreference(requireBaseActivity())
        // With no saved config or no display value, the URL falls back to an empty string and is
        // still passed on to be loaded.
        val url =  config?.autoPaymentSetupData?.payment_display_value ?: ""
        // Null when any link in the chain is missing; loadPaymentUrl then takes the plain load
        // path without headers.
        val pm = config?.creditCardConfig?.paymentAreaMethodData?.getPaymentMethodEnum()
        loadPaymentUrl(
            webView!!,
            url,
            pm
        )

    }

    private fun initWebViewHelper(webView: WebView) {
        webViewHelper = WebViewAccessibilityController(
            requireBaseActivity(),
            viewBinding.divider, webView,
            viewBinding.button
        )
        webViewHelper?.setupTncBodyUI()
    }

    private fun setupWebView(webView: WebView, paymentMethod: PaymentMethodEnum?): WebView {
        val appWebViewClient = AppWebViewClient(requireActivity(), null, false)

        appWebViewClient.setPageFinishedListener(object : PageFinishedListener {
            override fun onPageFinished(view: WebView, url: String?) {
                hideBlockLayout()
            }
        })

        // Loading started shows the overlay and loading finished hides it, alongside the
        // page-finished hide above.
        appWebViewClient.setErrorListener(object : LoadingEventListener {
            override fun onLoadingFinished() {
                hideBlockLayout()
            }

            override fun onLoadingStarted() {
                showBlockLayout()
            }
        })

        appWebViewClient.setUrlCallback(object :
            UrlCallback {
            override fun onCallbackUrl(url: String) {
                Logger.info("onPaymentProcessCallBack(), this fragment isDetached: $isDetached")
                if (paymentCallbackHandled) {
                    return
                }
                paymentCallbackHandled = true
                var id: String? = null

                // A parse failure is logged and leaves uri, and so id, as null.
                val uri: Uri? = try {
                    Uri.parse(url)
                } catch (e: Exception) {
                    Logger.error(e)
                    null
                }
                id = uri?.getQueryParameter("id")

                try {
                    // The decoded text is not used; failures are only logged.
                    Base64.decode(id ?: "", Base64.DEFAULT).decodeToString()
                } catch (e: Exception) {
                    Logger.error(e)
                }

                Logger.info("onPaymentProcessCallBack(), payment_type: $paymentMethod, id: $id")
                // Navigation happens whether or not an id was found or decoded.
                NavigationHelper.navigate(navController, DSVAElmeLinDirections.action())
            }

            // Not guarded by paymentCallbackHandled, so a cancel URL navigates up even after a
            // callback.
            override fun onCancelUrl(url: String) {
                navController.navigateUp()
            }
        })
        webView.webViewClient = appWebViewClient
        webView.webChromeClient = WebChromeClient()
        webView.setBackgroundColor(Color.WHITE)
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        webView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        // Third-party cookies are enabled for this WebView instance only.
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)
        val settings = webView.settings
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.setSupportZoom(true)
        settings.builtInZoomControls = true
        settings.displayZoomControls = false
        // LOAD_NO_CACHE always fetches from the network, and MIXED_CONTENT_NEVER_ALLOW blocks
        // insecure subresources on secure pages.
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        settings.mixedContentMode =
            WebSettings.MIXED_CONTENT_NEVER_ALLOW

        return webView
    }

    private fun loadPaymentUrl(
        webView: WebView,
        url: String,
        paymentMethod: PaymentMethodEnum?
    ) {
        // Returns the same instance it was given, so view and webView are one object.
        val view = setupWebView(webView, paymentMethod)
        initWebViewHelper(webView)

        // Stays visible until a page-finished or loading-finished event calls hideBlockLayout.
        showBlockLayout()

        // Only WeChat Pay sends a Referer header set from WeChatPayManager; a null method or any
        // other method loads with no extra headers.
        if (paymentMethod != null && paymentMethod.isWeChatPay()) {
            val headers: MutableMap<String, String> = HashMap()
            headers["Referer"] = WeChatPayManager.getPaymentUrl()
            view.loadUrl(url, headers)
        } else {
            view.loadUrl(url)
        }
    }

    private fun ElmeLinInAppBrowserFragment.onQuitClick(it: View) {
        // Guards the quit button against rapid repeat taps before the dialog opens.
        ClickTracker.preventDoubleClick(it)
        showCancelDialog()

    }

    private fun showCancelDialog() {
        DialogHelper.showDialog(requireBaseActivity(),
            R.string.dialog_message_confirm_quit_process,
            R.string.dialog_positive_button_exit_app,
            object : OnSingleClickListener(){
                // Only the confirming button leaves the screen; otherwise the page stays loaded.
                override fun onSingleClick(v: View) {
                    navController.navigateUp()
                }
            },
            true,
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // onViewCreated reads viewBinding, so it must be assigned here first.
        viewBinding = ToolbarFrameBinding2.inflate(layoutInflater)

        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The view is detached from its container first, then cleared and destroyed to release its
        // resources.
        viewBinding.frameContainer.removeView(webView)
        webView?.removeAllViews()
        webView?.destroy()
    }

}
