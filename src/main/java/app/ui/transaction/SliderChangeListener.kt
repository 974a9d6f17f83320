package app.ui.transaction

/** Told which item of a choice the user confirmed, with its index. */
fun interface SliderChangeListener<T> {
    fun onSelected(item: T, index: Int)
}
