/*
 * Creates a ViewModel by running the initializer registered for exactly its class; subclasses do
 * not match.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class InitializerFactory(private vararg val initializers: Initializer) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        var cls: T? = null
        // Every entry is checked, so when a class is registered twice the last match wins; with no
        // match the exception names the class.
        initializers.forEach {
            if (it.clazz == modelClass) {
                cls = it.initializer(extras) as? T
            }
        }

        return cls ?: throw IllegalArgumentException("No initializer set for given class ${modelClass.name}")
    }
}
