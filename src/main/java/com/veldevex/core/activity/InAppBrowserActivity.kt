/*
 * Hosts a single WebView inside a toolbar frame and loads one URL that arrives as an intent extra.
 * onCreate inflates the layout, wires the toolbar's back arrow and then reads the extra. An absent
 * or empty URL shows a dialog whose neutral button leaves the screen. Otherwise loadInitialPage
 * creates the WebView, adds it to the frame and hands it to loadPage, which configures clients and
 * settings, attaches the read-mode controller and starts loading. The WebView is kept in a field
 * so onDestroy can detach and destroy it.
 */
package com.veldevex.core.activity

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.appcompat.widget.SearchView
import app.binding.FrameToolbarBinding
import app.log.Logger
import dialog.DialogHelper
import app.web.WebViewAccessibilityController
import com.calrevo.ffts.R
import language.LanguageHelper
import ui.ClickTracker
import web.AppWebViewClient
import web.LoadingEventListener
import web.PageFinishedListener

class InAppBrowserActivity : BaseActivity() {

    private lateinit var binding: FrameToolbarBinding
    private var webView: WebView? = null
    private var searchView: SearchView? = null
    private var readModeHelper: WebViewAccessibilityController? = null

    /**
     * Holds the page address and stays empty until handleIntentExtras finds a non-empty extra.
     */
    private var url: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FrameToolbarBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBarLight(false)
        setUpToolbarAndNavigation()
        handleIntentExtras()
    }

    private fun setUpToolbarAndNavigation() {
        // Hides the keyboard and blocks double taps before going through onBackPressed, so the
        // toolbar arrow behaves like the system back action.
        binding.toolbar.setNavigationOnClickListener { view ->
            hideKeyBoard(view)
            ClickTracker.preventDoubleClick(view)
            onBackPressed()
        }
    }

    private fun handleIntentExtras() {
        val bundle = intent.extras
        val url = bundle?.getString(EXTRA_URL)
        Logger.root.info("handleExtra(), url: $url")
        // A missing extra and an empty string both land here, and no WebView is created, so
        // webView stays null and the null-safe calls in onDestroy do nothing.
        if (url.isNullOrEmpty()) {
            DialogHelper.showDialog(context = this,
                messageId = R.string.root_browser_missing_data_error_dialog_message,
                neutralListener = { onBackPressed() })
        } else {
            // The !! cannot throw here because isNullOrEmpty has just returned false.
            this.url = url!!
            loadInitialPage()
        }
    }

    private fun loadInitialPage() {
        webView = WebView(this)
        // Index 0 puts the WebView before any children the frame already holds, so it is drawn
        // beneath them.
        binding.contentFrame.addView(webView, 0)
        LanguageHelper.applyLocale(baseContext)
        loadPage(mWebView = webView!!, url = url)
    }

    private fun configureWebView(webView: WebView): WebView {
        val webViewClient = AppWebViewClient(act = this, openExternally = false)
        webViewClient.setPageFinishedListener(object : PageFinishedListener {
            override fun onPageFinished(view: WebView, url: String?) {
                // The subtitle is refreshed each time a page finishes, so links followed inside
                // the WebView also update the title shown.
                binding.toolbar.subtitle = view.title
                if (!url.isNullOrEmpty()) {
                    searchView?.let { }
                }
                onLoadFinished()
            }
        })
        webViewClient.setErrorListener(object : LoadingEventListener {
            override fun onLoadingFinished() {
                this@InAppBrowserActivity.onLoadFinished()
            }

            override fun onLoadingStarted() {
                this@InAppBrowserActivity.onErrorReceived()
            }
        })
        webView.apply {
            this.webViewClient = webViewClient
            this.webChromeClient = WebChromeClient()
            setBackgroundColor(Color.WHITE)
            setLayerType(View.LAYER_TYPE_HARDWARE, null)

            importantForAccessibility = WebView.IMPORTANT_FOR_ACCESSIBILITY_NO

            // Support for Third-party Cookies
            CookieManager.getInstance().apply {
                // Third-party cookies are enabled only for this WebView instance, because the
                // setting is made per view.
                setAcceptThirdPartyCookies(webView, true)
            }

            // Web Settings
            with(settings) {
                javaScriptEnabled = true
                domStorageEnabled = true
                // Together with loadWithOverviewMode, this makes pages honour their viewport meta
                // tag and open zoomed out to fit the screen width.
                useWideViewPort = true
                loadWithOverviewMode = true

                // Support for Zoom control
                setSupportZoom(true)
                builtInZoomControls = true
                // Pinch zoom works through the built-in controls while the on-screen zoom buttons
                // stay hidden.
                displayZoomControls = false

                // Cache
                cacheMode = WebSettings.LOAD_NO_CACHE

                // To support mixed content (https and http)
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }
        }
        return webView
    }

    private fun setupReadMode(activity: Activity, webView: WebView) {
        // A new controller replaces any earlier one each time loadPage runs.
        readModeHelper = WebViewAccessibilityController(
            activity,
            binding.btnReadWebView,
            webView,
            binding.toolbar
        )
        readModeHelper?.setupNormalBodyUI()
    }

    private fun loadPage(mWebView: WebView, url: String) {
        // Clients, settings and read mode are all set before loadUrl, so the first load already
        // reports through the listeners.
        val webView = configureWebView(webView = mWebView)
        setupReadMode(activity = this, webView = webView)
        // load the page
        this.url = url
        showProgress()
        webView.loadUrl(url)
    }

    private fun showProgress() {
    }

    private fun hideProgress() {
    }

    private fun onErrorReceived() {
        showProgress()
    }

    private fun onLoadFinished() {
        hideProgress()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view is removed from the frame before destroy is called, since WebView.destroy
        // expects a view that is no longer attached.
        binding.contentFrame.removeView(webView)
        webView?.removeAllViews()
        webView?.destroy()
    }

    companion object {

        /**
         * Intent extra key under which callers pass the URL string to open.
         */
        const val EXTRA_URL = "EXTRA_URL"
    }
}
