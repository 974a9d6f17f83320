/*
 * Follows the Play services flow for Huawei Mobile Services. startHmsCheck checks availability
 * with HuaweiApiAvailability and reports through xmsManager.onActivityResult with request code
 * 16041983, which XMSManager maps to an HMS token refresh on RESULT_OK and a null token otherwise.
 * refreshHmsToken fetches the push token on a new HmsTokenThread and passes it to the callback, or
 * null on ApiException.
 */
package com.calrevo.ffts.service.xms

import android.app.Activity

import app.log.Logger

import com.calrevo.ffts.MainApplication
import com.huawei.agconnect.AGConnectOptionsBuilder
import com.huawei.hms.aaid.HmsInstanceId
import com.huawei.hms.api.HuaweiApiAvailability
import com.huawei.hms.common.ApiException
import com.veldevex.core.activity.BaseActivity

object HmsManager {
    // 初始化啟動HMS
    fun startHmsCheck(activity: BaseActivity, xmsManager: XMSManager) {
        val hmsCheck = HuaweiApiAvailability.getInstance()

        if (activity.isFinishing) {
            hmsCheck.showErrorDialogFragment(
                activity, 2, 16041983
            )
        } else {
            val availabilityCheckResult =
                hmsCheck.isHuaweiMobileServicesAvailable(activity)

            // A zero availability result counts as available and is forwarded as RESULT_OK.
            if (availabilityCheckResult == 0) {
                // CONNECTION_SUCCESS event trigger
                xmsManager.onActivityResult(
                    16041983, Activity.RESULT_OK, null
                )
            } else if (hmsCheck.isUserResolvableError(
                    availabilityCheckResult
                )
            ) {
                val result = hmsCheck.showErrorDialogFragment(
                    activity, availabilityCheckResult, 16041983
                )

                // If no dialog could be shown, a non-OK code is posted so the callback receives
                // null.
                if (!result) {
                    xmsManager.onActivityResult(
                        16041983,
                        2,
                        null
                    )
                }
            } else {
                xmsManager.onActivityResult(
                    16041983,
                    2,
                    null
                )
            }
        }
    }

    // 啟動HMS TOKEN refresh
    fun refreshHmsToken(callback: XMSManager.TokenCallback?) {
        Logger.info("refreshHMSToken()")

        // The method needs to be called in a child thread.
        HmsTokenThread(callback).start()
    }

    /**
     * Returns false while MainApplication.application is null.
     */
    fun isHmsAvailable(): Boolean {
        return MainApplication.application?.let {
            HuaweiApiAvailability.getInstance()
                .isHuaweiMobileServicesAvailable(it) == 0
        } ?: false
    }

    class HmsTokenThread(private val callback: XMSManager.TokenCallback?) : Thread() {

        override fun run() {
            // Without an application context the thread ends here and the callback is never
            // invoked.
            val context = MainApplication.application ?: return

            try {
                // The app id comes from the AppGallery Connect options built for this context. The
                // callback then runs on this worker thread, and XMSManager's wrapper moves
                // delivery to the main dispatcher.
                val appId = AGConnectOptionsBuilder().build(context).getString("client/app_id")
                val token = HmsInstanceId.getInstance(context).getToken(appId, "HCM")
                Logger.info("refreshHMSToken(), activity: false, token: $token")
                callback?.onTokenRefresh(token)
            } catch (e: ApiException) {
                Logger.error(null, "refreshHMSToken(), $e")
                callback?.onTokenRefresh(null)
            }
        }
    }
}
