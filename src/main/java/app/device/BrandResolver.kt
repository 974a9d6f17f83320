/*
 * Maps Build.MANUFACTURER to a vendor label; Huawei, Samsung and Xiaomi get their own, all others
 * Android_Chrome.
 */
package app.device

import android.os.Build
import java.util.Locale

object BrandResolver {
    fun getVendorLabel(): String = when {
        // Locale.ENGLISH keeps lowercasing the same whatever the device locale.
        Build.MANUFACTURER.lowercase(Locale.ENGLISH) == "huawei" -> {
            "Android_Huawei"
        }
        Build.MANUFACTURER.lowercase(Locale.ENGLISH) == "samsung" -> {
            "Android_Samsung"
        }
        Build.MANUFACTURER.lowercase(Locale.ENGLISH) == "xiaomi" -> {
            "Android_Xiaomi"
        }
        else -> "Android_Chrome"
    }
}
