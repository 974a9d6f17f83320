package app.reflect

/**
 * The private constructor allows no instances; only the companion is used.
 */
abstract class ClassValueCaches private constructor() {
    companion object {
        // Whether java.lang.ClassValue can be loaded on this runtime
        private val useClassValue = runCatching {
            // runCatching turns any load failure into false instead of an error during
            // initialization.
            Class.forName("java.lang.ClassValue")
        }.isSuccess

        fun <T : Any> createClassValueCache(compute: (Class<*>) -> T): ClassCache<T> {
            return ClassValueCache(compute)
        }
    }
}
