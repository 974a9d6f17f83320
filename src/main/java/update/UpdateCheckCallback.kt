package update

/**
 * Told once the app-version check lets the account home go on loading (no update, or an optional
 * one).
 */
fun interface UpdateCheckCallback {
    fun onCheckDone()
}
