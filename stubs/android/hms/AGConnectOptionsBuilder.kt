/* Stand-in for AppGallery Connect's options (see Hms.kt): the app has no agconnect configuration, so every key reads null. */
package com.huawei.agconnect

import android.content.Context

class AGConnectOptionsBuilder {
    fun build(context: Context): AGConnectOptions = AGConnectOptions()
}

class AGConnectOptions {
    fun getString(path: String): String? = null
}
