package com.calrevo.ffts.ui.transaction.statement

import androidx.lifecycle.Observer

// Observer that forwards each value to a function; two instances are equal when they wrap the same function
internal class FunctionObserver<T>(
    private val function: (T) -> Unit
) : Observer<T> {
    override fun onChanged(value: T) {
        function(value)
    }

    /**
     * Equality depends on the wrapped function, so LiveData treats two wrappers of the same
     * function as one observer.
     */
    override fun equals(other: Any?): Boolean {
        if (other is FunctionObserver<*>) {
            return function == other.function
        }
        return false
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
