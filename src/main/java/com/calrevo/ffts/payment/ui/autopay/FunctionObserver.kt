/*
 * Adapts a Kotlin lambda into a LiveData Observer that forwards onChanged to it. Equality compares
 * the wrapped functions of any Observer that is also a FunctionAdapter, and hashCode follows the
 * same function, so two wrappers around one lambda instance are equal.
 */
package com.calrevo.ffts.payment.ui.autopay

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer backed by a Kotlin function; equality and hash code follow the wrapped function.
 */
internal class FunctionObserver<T>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        if ((other is Observer<*>) && (other is FunctionAdapter)) {
            val functionRemote: Any? = getFunctionDelegate()
            val functionNotify: Any? =
                other.getFunctionDelegate()
            return functionRemote == functionNotify
        }
        return false
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }
}
