package web

/** Told when a page or a request starts and stops loading, to show and hide a spinner. */
interface LoadingEventListener {
    fun onLoadingStarted()
    fun onLoadingFinished()
}
