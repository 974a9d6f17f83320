package locking

import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

/**
 * Version of [DefaultLock] which is able to be cancelled. It calls [checkCancelled] between locking attempts,
 * and if [InterruptedException] is thrown, it calls [interruptedExceptionHandler].
 */
class InterruptibleLock(lock: Lock, private val checkCancelled: Runnable, private val interruptedExceptionHandler: (InterruptedException) -> Unit) : DefaultLock(lock) {

   constructor(checkCancelled: Runnable, interruptedExceptionHandler: (InterruptedException) -> Unit) : this(ReentrantLock(), checkCancelled, interruptedExceptionHandler)

   override fun lock() {
      try {
         // Waits in 50 ms slices, so checkCancelled runs about every 50 ms while another thread
         // holds the lock. It can abort by throwing.
         while (!lock.tryLock(50, TimeUnit.MILLISECONDS)) {
            checkCancelled.run()
         }
      } catch (e: InterruptedException) {
         // If the handler returns normally, lock() returns without holding the lock.
         interruptedExceptionHandler(e)
      }
   }
}
