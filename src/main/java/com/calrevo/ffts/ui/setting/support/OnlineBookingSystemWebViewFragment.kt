/*
 * Shows the online booking system in a WebView that the fragment creates itself and places in its
 * own toolbar-and-button layout. onCreateView inflates the binding. onViewCreated then sets up the
 * toolbar, creates the WebView, builds the booking URL with the current language code and passes
 * it to loadUrlInWebView. That method configures the client and settings, attaches a
 * WebViewAccessibilityController to the read button and starts loading. onDestroyView detaches the
 * WebView from the layout and destroys it.
 */
package com.calrevo.ffts.ui.setting.support

import androidx.navigation.fragment.findNavController
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import com.calrevo.ffts.R
import com.calrevo.ffts.model.constant.IConstants
import app.binding.ToolbarButtonBinding
import dialog.DialogHelper
import language.LanguageHelper
import app.log.Logger
import ui.ClickTracker
import util.StringUtils
import web.AppWebViewClient
import web.LoadingEventListener
import web.PageFinishedListener
import webview.OnlineBookingBaseFragment
import app.web.WebViewAccessibilityController

class OnlineBookingSystemWebViewFragment : OnlineBookingBaseFragment() {
    /**
     * Created in onViewCreated and released in onDestroyView, so it is null before the view
     * exists.
     */
    private var webView: WebView? = null
    private var webViewController: WebViewAccessibilityController? = null
    /**
     * Assigned in onCreateView, so it must not be read before the view is created.
     */
    private lateinit var binding: ToolbarButtonBinding

    private fun setupReadButton(webView: WebView?) {
        val readButton: View = binding.btnReadWebView
        // The WebView passed in must be non-null or this throws. The controller is kept in a field
        // and switched to its normal body UI right away.
        webViewController = WebViewAccessibilityController(requireBaseActivity(), readButton, webView!!, binding.toolbar)
        webViewController!!.setupNormalBodyUI()
    }

    private fun onPageReady() {
    }

    private fun onPageError() {
    }

    /**
     * Throws a NullPointerException when given null. It returns the same instance it configured,
     * now set up with the client, cookie policy and settings below.
     */
    private fun configureWebView(webView: WebView?) : WebView {
        val client : AppWebViewClient = AppWebViewClient(requireBaseActivity(), false)
        client.setPageFinishedListener(object : PageFinishedListener {
            override fun onPageFinished(view: WebView, url: String?) {
                onPageError()
            }
        })
        client.setErrorListener(object : LoadingEventListener {
            override fun onLoadingFinished() {
                onPageError()
            }

            override fun onLoadingStarted() {
                onPageReady()
            }
        })

        webView!!.let {
            it.webViewClient = client
            it.webChromeClient = WebChromeClient()
            it.setBackgroundColor(Color.WHITE)
            it.setLayerType(View.LAYER_TYPE_HARDWARE, null)
            val cookieManager : CookieManager = CookieManager.getInstance()
            // Third-party cookies are accepted for this WebView only, not for other WebViews.
            cookieManager.setAcceptThirdPartyCookies(it, true)
            val webViewSettings = it.settings

            webViewSettings.let {
                // JavaScript and DOM storage are both turned on, so pages that use scripts or
                // local storage can run.
                it.setJavaScriptEnabled(true)
                it.domStorageEnabled = true

                // A wide viewport together with overview mode fits the page width to the screen,
                // and pinch zoom works without on-screen zoom buttons.
                it.useWideViewPort = true
                it.loadWithOverviewMode = true
                it.setSupportZoom(true)
                it.builtInZoomControls = true
                it.displayZoomControls = false
                // LOAD_DEFAULT uses a cached response while it is still valid and fetches from the
                // network otherwise.
                it.cacheMode = WebSettings.LOAD_DEFAULT

                // Configure mixed content state
                it.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            }
        }

        return webView
    }

    protected fun loadUrlInWebView(mWebView: WebView, url: String) {
        var mUrl = url
        Logger.root.info("BaseWebViewFragment.setupWebViewWithURL(), url: $mUrl")

        // Configuration has to happen before setupReadButton and loadUrl, so the client and
        // settings are already in place when the first request goes out.
        val webView : WebView? = configureWebView(mWebView)
        setupReadButton(webView)

        onPageReady()
        webView!!.loadUrl(mUrl)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is stored before returning its root, because onViewCreated and onDestroyView
        // both read it.
        binding = ToolbarButtonBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The WebView is removed from contentLayout before destroy, so it is no longer attached to
        // the layout when its resources are released.
        binding.contentLayout.removeView(webView)
        webView?.removeAllViews()
        webView?.destroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.title = getString(R.string.otp_action_booking_system)
        setupToolbar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { view ->
            findNavController().navigateUp()
        }

        // The WebView is built from the activity and then added at index 0, which puts it first
        // among contentLayout's children, so later children draw over it.
        webView = WebView(requireBaseActivity())
        binding.contentLayout.addView(webView, 0)

        // The locale is applied before the URL is built, and the URL embeds the language code; for
        // example, a code of en gives the domain followed by /booking-system?lang=en&referrer=app.
        LanguageHelper.applyLocale(requireBaseActivity())
        val url = IConstants.DomainName.onlineBookingSystemURL + "/booking-system?lang=" +
                LanguageHelper.getLanguageCode() +
            "&referrer=app"

        if (!StringUtils.isValid(url)) {
            DialogHelper.showDialog(requireBaseActivity(), R.string.connection_error) { view ->
                ClickTracker.preventDoubleClick(view)
                findNavController().navigateUp()
            }
            // Returning here skips creating the client and leaves the new WebView blank behind the
            // dialog.
            return
        }

        loadUrlInWebView(
            checkNotNull(webView),
            url
        )
    }
}
