package com.calrevo.ffts.ui.webView

/**
 * Picks the entry animation a dialog is shown with.
 */
enum class DialogAnim {
    /** For default animation a dialog will have  */
    DEFAULT,

    /** Dialog slides in from right side  */
    SLIDE_IN_FROM_RIGHT
}
