/*
 * Supplies a fixed payment URL and checks whether one specific package is installed and enabled.
 * The check returns false when the package lookup throws NameNotFoundException.
 */
package payment2

import android.content.pm.PackageManager
import android.os.Build

object WeChatPayManager {

    fun getPaymentUrl(): String {
        return "https://psp.hketoll.gov.hk/"
    }


    fun isWeChatInstalled(packageManager: PackageManager): Boolean {
        return try {
            // API 33 added the ApplicationInfoFlags overload; older versions use the deprecated
            // int-flag form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                packageManager.getApplicationInfo("com.tencent.mm", PackageManager.ApplicationInfoFlags.of(0L)).enabled
            } else {
                @Suppress("DEPRECATION")
                packageManager.getApplicationInfo("com.tencent.mm", 0).enabled
            }
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
