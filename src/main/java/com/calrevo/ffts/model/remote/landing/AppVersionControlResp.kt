package com.calrevo.ffts.model.remote.landing

import com.calrevo.ffts.model.remote.BaseResponse

/**
 * Each store version defaults to null; null-check before any comparison.
 */
data class AppVersionControlResp(
    var android: String? = null,
    var iOS: String? = null,
    var huawei: String? = null
):BaseResponse()

//各平台軟體商店上的 app 版本號
//    android {String}
//    iOS {String}
//    huawei {String}
