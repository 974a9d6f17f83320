package ui

/** Told when a list item's check box is checked or unchecked. */
fun interface OnItemCheckListener<T> {
    fun onItemChecked(item: T, isChecked: Boolean)
}
