package result

/** The outcome of a view-model step: success, or an error with its message. */
interface ResultCallback {
    fun onSuccess()
    fun onError(msg: String)
}
