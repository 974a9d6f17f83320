/*
 * fail always throws IllegalStateException, using the given message or the default one.
 */
package app.util

import java.util.concurrent.ConcurrentHashMap

object ErrorHelper {
    private val cache = ConcurrentHashMap<Any, Any>()

    fun fail(message: String = "should not be called"): Nothing {
        throw IllegalStateException(message.toString())
    }
}
