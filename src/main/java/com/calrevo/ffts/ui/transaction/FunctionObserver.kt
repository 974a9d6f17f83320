/*
 * Wraps a Kotlin function as a LiveData Observer that passes each value to it. Two wrappers
 * compare equal, and hash alike, when they hold the same function object. Equality also accepts
 * any other Observer that implements FunctionAdapter.
 */
package com.calrevo.ffts.ui.transaction

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T>(private val function: (t: T) -> Unit): Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function(value)
    }

    override fun getFunctionDelegate(): kotlin.Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        return (other is Observer<*>) && (other is FunctionAdapter) && (getFunctionDelegate() == other.getFunctionDelegate())
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
