/* Stand-in for HMS Core's push token and AppGallery Connect's options (see Hms.kt): no HMS, no token. */
package com.huawei.hms.aaid

import android.content.Context
import com.huawei.hms.common.ApiException

class HmsInstanceId private constructor() {
    fun getToken(appId: String?, scope: String?): String = throw ApiException(Exception("HMS is not available"))

    companion object {
        @JvmStatic fun getInstance(context: Context): HmsInstanceId = HmsInstanceId()
    }
}
