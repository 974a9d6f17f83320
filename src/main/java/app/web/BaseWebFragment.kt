package app.web

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import app.binding.ToolbarButtonBinding
import language.LanguageHelper
import app.log.Logger
import app.ui.base.BaseFragment
import web.AppWebViewClient
import web.LoadingEventListener
import web.PageFinishedListener

/**
 * A base [BaseFragment] class for [WebView] hosting
 */
open class BaseWebFragment: BaseFragment() {

    // region ---------- Fields ----------

    /**
     * Generated Binding class from layout
     */
    protected lateinit var binding: ToolbarButtonBinding

    /**
     * [WebView] instance
     */
    protected var webView: WebView? = null
        /**
         * Assigned only in onViewCreated, so it is null before that and in setupWebViewWithUrl
         * callers that run earlier.
         */
        private set

    /**
     * Controller for accessibility assistance
     */
    protected var webController: WebViewAccessibilityController? = null

    // endregion ---------- Fields ----------

    // region ---------- Web View ----------

    private fun onLoadStarted () {
        // No-op
    } // onLoadStarted

    private fun onLoadFinished () {
        // No-op
    } // onLoadFinished

    /**
     * Configure the given [WebView] and apply settings, etc.
     */
    private fun configureWebView (webView: WebView) : WebView {
        // Set webview client
        val webViewClient = AppWebViewClient(act, openExternally = false)
        // Life cycle Events
        webViewClient.setPageFinishedListener(object : PageFinishedListener {
            // A finished page and a load error both end in onLoadFinished, so "finished" also
            // covers failures.
            override fun onPageFinished(view: WebView, url: String?) {
                onLoadFinished()
            }
        })
        webViewClient.setErrorListener(object : LoadingEventListener {
            override fun onLoadingStarted() {
                onLoadStarted()
            }

            override fun onLoadingFinished() {
                onLoadFinished()
            }
        })
        webView.webViewClient = webViewClient

        // Set webChromeClient
        webView.webChromeClient = WebChromeClient()

        webView.setBackgroundColor(Color.WHITE)

        // The web view renders on a hardware layer.
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)

        val cookieManager = CookieManager.getInstance()
        // Third-party cookies are allowed for this web view only.
        cookieManager.setAcceptThirdPartyCookies(webView, true)

        // Configure WebView settings
        val webSettings = webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.useWideViewPort = true
        // With a wide viewport but no overview mode, pages open at normal scale rather than zoomed
        // out to fit the width.
        webSettings.loadWithOverviewMode = false
        webSettings.setSupportZoom(true)
        webSettings.builtInZoomControls = true
        // Pinch zoom works, but no on-screen zoom buttons are shown.
        webSettings.displayZoomControls = false
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT
        // Secure pages will not load insecure subresources.
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW

        return webView
    } // configureWebView

    protected fun setupWebViewWithUrl (mWebView: WebView, url: String) {
        Logger.root.info("BaseWebViewFragment.setupWebViewWithURL(), url: $url")

        // The client and settings are applied before loadUrl so the first load already uses them.
        val configuredWebView = configureWebView(mWebView)

        // Setup accessibility
        setupAccessibility(configuredWebView)

        // Load latest resource
        onLoadStarted()
        configuredWebView.loadUrl(url)
    } // setupWebViewWithURL

    // endregion ---------- Web View ----------

    // region ---------- Accessibility ----------

    /**
     * Setup accessibility for web view and read button.
     * Apply UI customization if needed.
     */
    protected open fun setupAccessibility (webView: WebView) {

        // Setup web view object
        webController = WebViewAccessibilityController(
            act,
            binding.btnReadWebView,
            webView,
            binding.toolbar
        )
        // Subclasses may override setupAccessibility to use another setup, such as the TNC one.
        webController!!.setupNormalBodyUI()

    }   // setupAccessibility

    // endregion ---------- Accessibility ----------

    // region ---------- Lifecycle functions ----------

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The layout is not attached here; the fragment host adds the returned root.
        binding = ToolbarButtonBinding.inflate(inflater, container, false)

        return binding.root

    } // onCreateView

    override fun onDestroyView() {
        super.onDestroyView()

        // Release WebView in order to release thread and other resources
        binding.contentLayout.removeView(webView)
        webView?.removeAllViews()
        webView?.destroy()
    } // onDestroyView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Super
        super.onViewCreated(view, savedInstanceState)

        // Configure Toolbar
        setupToolbar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener {
            // Back button icon
            navController.navigateUp()
        } // setNavigationOnClickListener

        // Setup WebView
        webView = WebView (act)
        // Index 0 places the web view first in contentLayout, so later children draw on top of it.
        binding.contentLayout.addView(webView, 0)

        // Apply language
        LanguageHelper.applyLanguage(act)

    }   // onViewCreated

    // endregion ---------- Lifecycle functions ----------

}   // end class BaseWebFragment
