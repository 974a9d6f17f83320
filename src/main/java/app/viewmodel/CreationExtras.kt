/*
 * Key-value store of extras passed to ViewModel initializers; Empty answers null for every key.
 */
package app.viewmodel

abstract class CreationExtras {

    internal val extras = mutableMapOf<Key, Any?>()

    interface Key

    abstract operator fun get(key: Key): Any?

    object Empty : CreationExtras() {
        override fun get(key: Key): Any? {
            return null
        }
    }
}
