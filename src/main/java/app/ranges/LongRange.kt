/*
 * A closed Long range with step 1 whose emptiness, equality and hashing use only first and last;
 * all empty ranges are equal.
 */
package app.ranges

class LongRange(start: Long, endInclusive: Long) : LongProgression(start, endInclusive, 1), OrderedRange<Long> {
    override val start: Long
        get() = first

    override val endInclusive: Long
        get() = last

    override fun contains(value: Long): Boolean = first <= value && value <= last

    override fun isEmpty(): Boolean = first > last

    override fun equals(other: Any?): Boolean = other is LongRange && (isEmpty() && other.isEmpty() ||
            first == other.first && last == other.last)

    /**
     * Each Long is folded to 32 bits by xoring its high and low halves before the combine with 31.
     * Empty ranges hash to -1 to match equals.
     */
    override fun hashCode(): Int = if (isEmpty()) -1 else (31 * (first xor (first ushr 32)) + (last xor (last ushr 32))).toInt()

    override fun toString(): String = "$first..$last"

    companion object {
        /** An empty range of values of type Long. */
        private val EMPTY = LongRange(1, 0)
    }
}
