package callback

/** Told when a dialog has been dismissed. */
typealias DismissCallback = () -> Unit
