/*
 * Completion handler that passes the AccountConfig held in the shared ref to the callback on the
 * main dispatcher. It ignores the cause, so the callback runs after a failed load too.
 */
package com.calrevo.ffts.viewmodel.account

import callback.DataCallback
import com.calrevo.ffts.model.local.account.AccountConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

internal class RetrieveSharedPreferenceFailureHandler(private val callback: DataCallback<AccountConfig?>, private val config: Ref.ObjectRef<AccountConfig>) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        CoroutineScope(Dispatchers.Main).launch { callback.onData(config.element) }
    }
}
