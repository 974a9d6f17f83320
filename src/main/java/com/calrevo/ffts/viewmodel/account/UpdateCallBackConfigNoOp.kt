/*
 * Completion handler that does nothing and ignores any cause passed.
 */
package com.calrevo.ffts.viewmodel.account

internal object UpdateCallBackConfigNoOp : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) = Unit
}
