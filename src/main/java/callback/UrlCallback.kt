package callback

/**
 * Told when a web page inside the app reaches one of the app's own URLs: the callback URL that
 * ends a payment or setup step, or the URL that cancels it (ignored unless handled).
 */
interface UrlCallback {
    fun onCallbackUrl(url: String)

    fun onCancelUrl(url: String) {}
}
