package com.calrevo.ffts.model.local.navigation

import java.io.Serializable

/**
 * Description:
 * IAMSamrt 連結newUP 參數設定
 */

data class DalleTroLinkUpParam(
    var code:String?,
    var state:String?
):Serializable
