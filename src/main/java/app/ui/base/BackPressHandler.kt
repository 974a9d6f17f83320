package app.ui.base

/** A screen that handles Back itself; true means it did, so the host does nothing more. */
interface BackPressHandler {
    fun onBackPressed(): Boolean
}
