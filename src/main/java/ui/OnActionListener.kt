package ui

/** A row's secondary action (e.g. a "cancel" label), apart from the row click. */
fun interface OnActionListener<T> {
    fun onAction(item: T)
}
