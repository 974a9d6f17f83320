/*
 * Copies another extras object's entries at construction, then lets callers add or replace values
 * by key.
 */
package app.viewmodel

class MutableCreationExtras(initialExtras: CreationExtras = CreationExtras.Empty) : CreationExtras() {
    init {
        extras.putAll(initialExtras.extras)
    }

    override fun get(key: Key): Any? = extras[key]

    operator fun <T : Any> set(key: Key, t: T?) {
        extras[key] = t
    }
}
