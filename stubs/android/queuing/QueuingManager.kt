/*
 * Stand-in for the waiting room (a third-party virtual queue service) that guards sign-up and
 * apply-vehicle-tag. The service is not rebuilt: there is never a queue, so each start lets the
 * user through at once, after the loading indicator that the callers hide.
 */
package queuing

import callback.OneTimeTopUpCallback
import com.calrevo.ffts.utils.queue_it.EnQueueTokenPurposeEnum
import com.veldevex.core.activity.BaseActivity

class QueuingManager(
    private val activity: BaseActivity,
    private val purpose: EnQueueTokenPurposeEnum,
    private val callback: OneTimeTopUpCallback
) {
    fun start() {
        activity.showLoading()
        callback.onSuccess()
    }
}
