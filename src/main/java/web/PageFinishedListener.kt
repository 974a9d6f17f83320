package web

/** Told by AppWebViewClient when the web view has finished loading a page. */
interface PageFinishedListener {
    fun onPageFinished(view: android.webkit.WebView, url: String?)
}
