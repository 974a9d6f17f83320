/*
 * Implements VttEvents with a completion handler that does nothing.
 */
package com.calrevo.ffts.viewmodel.transaction

import event.VttEvents

class EmptyCompletionCallback : VttEvents {
    override fun onComplete() { }
}
