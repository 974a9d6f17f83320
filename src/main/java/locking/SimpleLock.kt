/*
 * Adapts any java.util.concurrent Lock to the SimpleLock interface by forwarding lock and unlock,
 * defaulting to a new ReentrantLock.
 */
package locking

import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock
import kotlin.reflect.jvm.internal.impl.storage.SimpleLock

/**
 * Lock implementation delegating to a [Lock].
 */
open class DefaultLock constructor(protected val lock: Lock = ReentrantLock()) : SimpleLock {

   override fun lock() {
      lock.lock()
   }

   override fun unlock() {
      lock.unlock()
   }
}
