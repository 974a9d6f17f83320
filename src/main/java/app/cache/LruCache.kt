package app.cache

class LruCache(capacity: Int, loadFactor: Float) {
    // accessOrder = true: iteration runs from least to most recently accessed entry
    private val entries = LinkedHashMap<Any, Any>(capacity, loadFactor, true)

    /**
     * Reading an entry moves it to the most recently used end, so a lookup changes iteration
     * order.
     */
    fun get(key: Any): Any? = entries[key]

    /**
     * Live view of the map, so removals through it change the cache.
     */
    fun entrySet(): MutableSet<MutableMap.MutableEntry<Any, Any>> = entries.entries

    fun isEmpty(): Boolean = entries.isEmpty()

    fun put(key: Any, value: Any): Any? = entries.put(key, value)

    fun remove(key: Any): Any? = entries.remove(key)
}
