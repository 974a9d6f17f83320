/*
 * Completion handler that does nothing, whatever cause it gets.
 */
package com.calrevo.ffts.viewmodel.account

internal object SetPushTokenRequestNoOp : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) = Unit
}
