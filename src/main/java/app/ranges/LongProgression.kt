/*
 * Base for Long progressions. The init block rejects a step of zero or Long.MIN_VALUE before the
 * fields are set, and ProgressionUtil computes last from start, end and step. Iteration runs from
 * first to last by step.
 */
package app.ranges

import app.internal.ProgressionUtil

abstract class LongProgression(start: Long, end: Long, step: Long) : Iterable<Long> {
    init {
        if (step == 0L) throw kotlin.IllegalArgumentException("Step must be non-zero.")
        if (step == Long.MIN_VALUE) throw kotlin.IllegalArgumentException("Step must be greater than Long.MIN_VALUE to avoid overflow on negation.")
    }

    val first: Long = start
    val last: Long  = ProgressionUtil.lastLongElement(start, end, step)
    private val step: Long  = step

    override fun iterator(): f9.j_2 = LongProgressionIterator(first, last, step)

    companion object
}
