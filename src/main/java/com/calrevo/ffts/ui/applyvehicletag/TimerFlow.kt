package com.calrevo.ffts.ui.applyvehicletag

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * A countdown as a flow: the seconds left, from [millisInFuture] down to 0, one every
 * [countDownInterval]; after [cancelTimer] it emits nothing more.
 */
class TimerFlow private constructor(private val millisInFuture: Long, private val countDownInterval: Long) {

    @Volatile
    private var cancelled = false

    val flow: Flow<Long> = flow {
        var left = millisInFuture
        while (!cancelled) {
            emit(left / 1000)
            if (left <= 0) break
            delay(countDownInterval)
            left -= countDownInterval
        }
    }

    fun cancelTimer() {
        cancelled = true
    }

    companion object {
        fun create(millisInFuture: Long, countDownInterval: Long) = TimerFlow(millisInFuture, countDownInterval)
    }
}
