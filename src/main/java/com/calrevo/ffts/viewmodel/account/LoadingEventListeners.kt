/*
 * Holds the four loading listeners given at construction and exposes each one through a read-only
 * property, so one object can carry all of them to the account screens.
 */
package com.calrevo.ffts.viewmodel.account

import web.LoadingEventListener

/**
 * Groups the loading listeners of the account screens.
 */
class LoadingEventListeners(
    private val onAccountHomeLoading: LoadingEventListener,
    private val onDriverCheckInLoading: LoadingEventListener,
    private val onDriverCardLoading: LoadingEventListener,
    private val onTransactionLoadingEventListener: LoadingEventListener
) {
    /**
     * Each getter returns its constructor listener unchanged, and no listener can be replaced
     * after construction.
     */
    val accountHomeLoading: LoadingEventListener get() = onAccountHomeLoading
    val driverCheckInLoading: LoadingEventListener get() = onDriverCheckInLoading
    val driverCardLoading: LoadingEventListener get() = onDriverCardLoading
    val transactionLoading: LoadingEventListener get() = onTransactionLoadingEventListener
}
