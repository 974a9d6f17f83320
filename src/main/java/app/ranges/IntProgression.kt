package app.ranges

import app.internal.ProgressionUtil

open class IntProgression(start: Int, end: Int, step: Int) : Iterable<Int> {
    init {
        if (step == 0) throw IllegalArgumentException("Step must be non-zero.")
        // Negating Int.MIN_VALUE overflows back to itself, so a step of that value would break
        // toString, which prints -step for downward progressions.
        if (step == Int.MIN_VALUE) throw IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.")
    }

    val first: Int = start
    val last: Int = ProgressionUtil.lastIntElement(start, end, step)
    val step: Int = step

    override fun iterator(): f9.i_2 = IntProgressionIterator(first, last, step)

    /**
     * Emptiness depends on direction. With a positive step it is empty when first passes last;
     * with a negative step, when first is below last.
     */
    open fun isEmpty(): Boolean = if (step > 0) first > last else first < last

    /**
     * Every empty progression equals every other empty one, whatever its bounds or step. That is
     * why hashCode gives -1 for all of them.
     */
    override fun equals(other: Any?): Boolean =
            other is IntProgression && (isEmpty() && other.isEmpty() ||
                    first == other.first && last == other.last && step == other.step)

    override fun hashCode(): Int =
            if (isEmpty()) -1 else (31 * (31 * first + last) + step)

    override fun toString(): String = if (step > 0) "$first..$last step $step" else "$first downTo $last step ${-step}"

    companion object {
        /**
         * Creates an IntProgression that starts with the [start] value and goes toward the [end] value with the specified [step].
         * In order to go backwards the [step] must be negative.
         *
         * [step] must be greater than `Int.MIN_VALUE` and not equal to zero.
         */
        fun create(start: kotlin.Int, end: kotlin.Int, step: kotlin.Int): IntProgression {
            return IntProgression(start, end, step)
        }
    }
}
