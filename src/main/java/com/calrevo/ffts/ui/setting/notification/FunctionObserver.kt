/*
 * Wraps a Kotlin lambda as a LiveData Observer whose equality and hash follow the wrapped
 * function, so two wrappers around the same function instance match each other.
 */
package com.calrevo.ffts.ui.setting.notification

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T>(
  private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {
  override fun getFunctionDelegate(): Function<*> = function

  override fun equals(other: Any?): Boolean = other is Observer<*> && other is FunctionAdapter
      && getFunctionDelegate() == other.getFunctionDelegate()

  override fun hashCode(): Int = getFunctionDelegate().hashCode()

  override fun onChanged(value: T) {
    function(value)
  }
}
