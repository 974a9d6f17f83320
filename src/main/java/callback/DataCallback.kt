package callback

/** Hands one value back to whoever asked for it: a picked item, a loaded config, a result. */
fun interface DataCallback<T> {
    fun onData(data: T)
}
