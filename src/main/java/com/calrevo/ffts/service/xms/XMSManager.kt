/*
 * Chooses between Google and Huawei mobile services and drives the push-token refresh.
 * startXmsCheck stores the caller's callback, then starts the GMS or HMS availability check, which
 * reports back through onActivityResult. continueWithGmsOrHmsFeatures maps the request and result
 * codes to the matching token refresh. Its wrapper delivers the token or null to the stored
 * callback on the main dispatcher. getXmsServiceType applies the same preference order without
 * starting anything.
 */
package com.calrevo.ffts.service.xms

import android.app.Activity
import android.content.Intent
import android.os.Build

import app.log.Logger

import com.veldevex.core.activity.BaseActivity
import com.veldevex.xms_integrity.security.constant.MobileServiceType

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class XMSManager {
    companion object {
        /**
         * The comparison ignores case, so both "HUAWEI" and "Huawei" match.
         */
        private val isHuaweiDevice: Boolean
            get() = "huawei".equals(Build.MANUFACTURER, true)

        /**
         * Preference order is Play services available, then HMS available, then a Huawei
         * manufacturer, else GMS. For example, a Huawei phone where neither availability check
         * passes still gets HMS.
         */
        fun getXmsServiceType(): MobileServiceType {
            val serviceType = when {
                GmsManager.isGmsAvailable() -> MobileServiceType.GMS
                HmsManager.isHmsAvailable() -> MobileServiceType.HMS
                isHuaweiDevice -> MobileServiceType.HMS
                else -> MobileServiceType.GMS
            }

            Logger.info("getXMSServiceType(), serviceType: $serviceType.")

            return serviceType
        }
    }

    /**
     * Replaced on every startXmsCheck call. The wrapper reads it only when delivering, so the
     * latest callback receives the token.
     */
    private var callback: TokenCallback? = null

    // 啟動FCM/HMS token refresh (16041982: GMS 檢查, 16041983: HMS 檢查)
    private fun continueWithGmsOrHmsFeatures(requestCode: Int, resultCode: Int) {
        Logger.info("continueWithGmsOrHmsFeatures()")

        // Wraps the stored callback so delivery happens on Dispatchers.Main whatever thread the
        // token arrives on, such as HmsTokenThread.
        val callBack = object : TokenCallback {
            override fun onTokenRefresh(token: String?) {
                CoroutineScope(Dispatchers.Main).launch {
                    callback?.onTokenRefresh(token)
                }
            }
        }

        Logger.info("continueWithGmsOrHmsFeatures(), requestCode: $requestCode, resultCode: $resultCode")
        // Only RESULT_OK with a known request code starts a refresh. For example, (16041982,
        // RESULT_OK) goes to FCM and (16041983, RESULT_OK) goes to HMS, while (16041982, 2) or any
        // other pair reports null.
        when {
            (requestCode == 16041982 && resultCode == Activity.RESULT_OK) -> GmsManager.refreshFcmToken(
                callBack
            )
            (requestCode == 16041983 && resultCode == Activity.RESULT_OK) -> HmsManager.refreshHmsToken(
                callBack
            )
            else -> callBack.onTokenRefresh(null)
        }
    }

    // FCM 初始化的結果
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Logger.info("onActivityResult(), requestCode:$requestCode, resultCode:$resultCode, data: $data")
        continueWithGmsOrHmsFeatures(requestCode, resultCode)
    }

    fun startXmsCheck(act: BaseActivity, xmsCheckCallBack: TokenCallback)  {
        Logger.info("startXmsCheck()")
        // The callback is stored before any check starts, because the GMS success path calls back
        // into onActivityResult from inside startGmsCheck.
        callback = xmsCheckCallBack
        // Uses the same preference order as getXmsServiceType.
        when {
            GmsManager.isGmsAvailable() -> {
                Logger.info("startXmsCheck, FCMManager.isGmsAvailable: ${GmsManager.isGmsAvailable()}")
                GmsManager.startGmsCheck(
                    act, this
                )
            }
            HmsManager.isHmsAvailable() -> {
                Logger.info("startXmsCheck, HMSManager.isHmsAvailable: ${HmsManager.isHmsAvailable()}")
                HmsManager.startHmsCheck(act, this)
            }
            isHuaweiDevice -> {
                Logger.info("startXmsCheck, isHuaweiDevice")
                HmsManager.startHmsCheck(act, this)
            }
            else -> {
                Logger.info("startXmsCheck, else")
                GmsManager.startGmsCheck(
                    act, this
                )
            }
        }
    }

    /**
     * Receives the token, or null when services are unavailable or unresolved or the fetch fails.
     */
    interface TokenCallback {
        fun onTokenRefresh(token: String?)
    }
}
