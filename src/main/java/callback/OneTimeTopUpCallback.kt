package callback

/** The outcome of a step that either succeeds or fails, with nothing more to say. */
interface OneTimeTopUpCallback {
    fun onSuccess()
    fun onFailed()
}
