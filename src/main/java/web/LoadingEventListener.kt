package web

/**
 * Told when a page or a request starts loading and when it stops (done or failed), to show and
 * hide a spinner. Senders use the names below; each is one of the two events.
 */
interface LoadingEventListener {
    fun onLoadingStarted()
    fun onLoadingFinished()

    fun showLoading() = onLoadingStarted()
    fun onLoadingStart() = onLoadingStarted()
    fun startLoading() = onLoadingStarted()
    /** The web view is sent to another URL. */
    fun onLoadingUrl() = onLoadingStarted()

    fun hideLoading() = onLoadingFinished()
    fun onLoadingFinish() = onLoadingFinished()
    fun finishLoading() = onLoadingFinished()
    fun onLoadingEnd() = onLoadingFinished()
    /** A URL could not be opened: loading ends. */
    fun onUrlError() = onLoadingFinished()
}
