/*
 * Collects class-to-lambda pairs and turns them into an InitializerFactory; adding the same class
 * twice keeps both entries, and that factory uses the later one.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass

class InitializerBuilder {

    private val initializers = mutableListOf<Initializer>()

    fun addInitializer(
        clazz: KClass<*>,
        initializer: (CreationExtras) -> ViewModel
    ) {
        initializers.add(
            Initializer(
                clazz = clazz.java,
                initializer = initializer
            )
        )
    }

    fun build(): ViewModelProvider.Factory {
        // toTypedArray copies the list, so initializers added after build() do not reach that
        // factory.
        return InitializerFactory(*initializers.toTypedArray())
    }
}
