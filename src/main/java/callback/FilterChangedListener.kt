package callback

/** Told when a filter, a list or a setting it watches has changed and must be read again. */
fun interface FilterChangedListener {
    fun onFilterChanged()
}
