package app.web

import android.webkit.WebView
import app.binding.ToolbarButtonBinding

/**
 * A web page under a toolbar (the support pages): [BaseWebFragment] under the names these pages
 * call it by.
 */
open class BaseToolbarFragment : BaseWebFragment() {
    fun getViewBinding(): ToolbarButtonBinding = binding

    @JvmName("webViewOrNull")
    fun getWebView(): WebView? = webView

    fun setupWebViewWithURL(webView: WebView, url: String) = setupWebViewWithUrl(webView, url)
}
