package locking

import kotlin.reflect.KProperty

/**
 * Returns the value of this [LazyValue]; [lock] and [p] are not used.
 */
fun <T> LazyValue<T>.runLocked(lock: Any?, p: KProperty<*>): T {
   // No locking happens; the value is computed on the calling thread.
   return invoke()
}

/**
 * Returns the value of this [ComputedValue]; [lock] and [p] are not used.
 */
fun <T> ComputedValue<T>.runLockedWithListener(lock: Any?, p: KProperty<*>): T {
   // No locking happens; the value is computed on the calling thread.
   return invoke()
}
