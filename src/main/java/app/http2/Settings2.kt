/*
 * Stores up to ten integer settings by id, with a bit mask recording which ids have been set, so
 * getters fall back to defaults for unset ids. merge copies only the ids set in the other
 * instance, and values already set here stay unless overridden.
 */
package app.http2

class Settings2 {
    // Bit n of flags marks values[n] as set.
    private var flags = 0
    private val values = IntArray(10)

    /**
     * Reads the slot regardless of flags, so an unset id gives 0, and ids outside 0..9 throw.
     */
    fun valueAt(id: Int): Int = values[id]

    fun getHeaderTableSize(): Int {
        return if ((flags and (1 shl 1)) != 0) values[1] else -1
    }

    fun getInitialWindowSize(): Int {
        return if ((flags and (1 shl 7)) != 0) values[7] else 65535
    }

    fun getMaxConcurrentStreams(): Int {
        var value = Integer.MAX_VALUE
        // 16 is bit 4, matching values[4], just as 32 below is bit 5 for values[5].
        if ((flags and 16) != 0) {
            value = values[4]
        }
        return value
    }

    fun getMaxFrameSize(defaultValue: Int): Int {
        var value = defaultValue
        if ((flags and 32) != 0) {
            value = values[5]
        }
        return value
    }

    fun isSet(id: Int): Boolean = (flags and (1 shl id)) != 0

    fun merge(other: Settings2) {
        for (id in 0 until 10) {
            if (other.isSet(id)) {
                set(id, other.valueAt(id))
            }
        }
    }

    fun set(id: Int, value: Int): Settings2 {
        var applied = this
        // An out-of-range id is ignored silently, leaving both flags and values unchanged.
        if (id >= 0 && id < values.size) {
            flags = flags or (1 shl id)
            values[id] = value
        }
        return applied
    }

    /**
     * Counts ids that were set, not nonzero values: setting id 3 to 0 still counts once.
     */
    fun size(): Int = Integer.bitCount(flags)

    companion object
}
