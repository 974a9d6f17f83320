/*
 * Supplies a Random to RandomSource callers by returning whatever its own RandomHolder's get()
 * yields.
 */
package app.random

import java.util.Random

class RandomProvider : RandomSource() {
    private val randomHolder = RandomHolder()

    override fun getRandom(): Random {
        return randomHolder.get()
    }
}
