/*
 * Memoizes one computed value per Class; concurrent callers may each run compute, but putIfAbsent
 * makes them all return the first stored value.
 */
package app.reflect

import java.util.concurrent.ConcurrentHashMap

internal class ClassValueCache<T : Any>(
    private val compute: (Class<*>) -> T
) : ClassCache<T>() {
    private val cache = ConcurrentHashMap<Class<*>, T>()

    override fun get(key: Class<*>): T {
        return cache.get(key) ?: compute(key).let { newValue ->
            cache.putIfAbsent(key, newValue) ?: newValue
        }
    }
}
