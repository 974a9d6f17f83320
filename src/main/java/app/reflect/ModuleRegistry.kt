/*
 * Returns one module per class loader and caches it through a weak reference so it can be
 * collected; an entry whose module was collected is dropped and rebuilt.
 */
package app.reflect

import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.f

abstract class ModuleRegistry private constructor() {
    companion object {
        // Modules are held through weak references, keyed by class loader
        private val classLoaderCache = ConcurrentHashMap<ClassLoaderKey, WeakReference<J9.k_2>>()

        fun getModuleByClass(kClass: Class<*>): J9.k_2 {
            val classLoader = kClass.f()
            val tempKey = ClassLoaderKey(classLoader)

            val cachedRef = classLoaderCache[tempKey]
            cachedRef?.get()?.let { return it }
            // The stale entry is removed only if it is still this exact reference, so a fresh
            // entry stored by another thread survives.
            cachedRef?.let {
                classLoaderCache.remove(tempKey, it)
            }
            val newModule = J9.k_2.c.a(classLoader)

            try {
                // create WeakRef & store in cache
                while (true) {
                    // Retries until this module is stored or a live module stored by another
                    // thread is found and returned.
                    val existing = classLoaderCache.putIfAbsent(tempKey, WeakReference(newModule))
                        ?: return newModule
                    existing.get()?.let { return it }
                    classLoaderCache.remove(tempKey, existing)
                }
            } finally {
                tempKey.setStrongRef(null)
            }
        }
    }
}
