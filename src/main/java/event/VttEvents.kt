package event

/** Told when a load that a screen waits on has finished, whatever its outcome. */
fun interface VttEvents {
    fun onComplete()
}
