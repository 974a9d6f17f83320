/*
 * Routes a WebView's navigation through a UrlHandler that shares this client's activity, initial
 * URL and external-open flag, and reports page events to optional listeners. Both
 * shouldOverrideUrlLoading overloads hand the URL to the handler and return its answer, so the
 * handler decides whether the page loads in the view or leaves the app. The callback and error
 * listener are passed on to the handler when set, so they must be set before navigation starts for
 * the handler to use them. PDF resources open externally, certificate errors cancel the load, and
 * other load errors are only logged.
 */
package web

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Bitmap
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import app.log.Logger
import callback.UrlCallback
import java.net.MalformedURLException
import java.util.Date

class AppWebViewClient(act: Activity, private val initialUrl: String?, openExternally: Boolean) : WebViewClient() {

    private val urlHandler: UrlHandler = UrlHandler(act, initialUrl, openExternally)

    private var pageStartTime : Date? = null

    private var urlCallback : UrlCallback? = null

    private var errorListener: LoadingEventListener? = null

    private var pageFinishedListener: PageFinishedListener? = null

    /**
     * With no initial URL the handler's initial-URL match never succeeds, so when openExternally
     * is true every link that reaches its fallback branch leaves the app.
     */
    constructor(act: Activity, openExternally: Boolean) : this(act, null, openExternally)

    @Suppress("DEPRECATION")
    override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
        // A null url becomes the string "null" here before it reaches the handler.
        return urlHandler.handleUrl(view, url.toString())
    }

    @SuppressLint("ObsoleteSdkInt")
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        try {
            val url = request.url.toString()
            // handleUrl always returns true, so the WebView never navigates by itself. The
            // handler calls loadUrl when the page should stay in the app.
            return urlHandler.handleUrl(view, url)
        } catch (e: MalformedURLException) {
            // Thrown by the handler's URL parsing; returning true still keeps the WebView from
            // loading the malformed address itself.
            Logger.debug(e.toString())
            errorListener?.onUrlError()

            return true
        }
    }

    fun setUrlCallback(f: UrlCallback?){
        urlHandler.setUrlCallback(f)
        this.urlCallback = f
    }

    fun setErrorListener(e: LoadingEventListener?){
        // The same listener becomes the handler's navigation listener, so it hears onLoadingUrl
        // before each in-app load as well as onUrlError from the catch above.
        this.urlHandler.setNavigationListener(e)
        this.errorListener = e
    }

    fun setPageFinishedListener(d: PageFinishedListener?){
        this.pageFinishedListener = d
    }

    // PDF resources are handed to an external viewer instead of being loaded in the WebView
    override fun onLoadResource(view: WebView?, url: String?) {
        // The suffix test is case-sensitive and checks the whole URL, so "doc.PDF" or
        // "doc.pdf?x=1" gets the default handling.
        if (url != null && url.endsWith(".pdf")) {
            urlHandler.openUriExternally(url);
        } else {
            super.onLoadResource(view, url);
        }
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        Logger.info("MyWebViewClient.onPageFinished(), url: $url")

        pageFinishedListener?.onPageFinished(view, url)
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        pageStartTime = Date()
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        Logger.debug("onReceivedError(), errorCode: ${error?.errorCode}, \ndescription: ${error?.description}")
        super.onReceivedError(view, request, error)
    }

    @SuppressLint("ObsoleteSdkInt")
    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        Logger.debug("onReceivedHttpError(), errorCode: ${errorResponse?.statusCode}, \ndescription: $errorResponse")
        super.onReceivedHttpError(view, request, errorResponse)
    }

    // Pages with certificate errors are never loaded
    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler, error: SslError?) {
        Logger.debug("onReceivedSslError(), error: " + error?.toString())
        handler.cancel()
    }

}
