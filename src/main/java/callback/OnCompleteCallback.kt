package callback

/** Told once a step has finished, whatever its outcome. */
fun interface OnCompleteCallback {
    fun onComplete()
}
