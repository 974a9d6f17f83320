package com.calrevo.ffts.model.local.navigation

/**
 * Description:
 * Apply_vtt 跳轉類型
 * 正常點擊到Apply_vtt / 指定車輛帳戶Apply_vtt
 */
enum class ApplyVTTBreadCrumb {
    /**
     * The config defaults to Normal, so NonCreateDesignated must be set explicitly.
     */
    NonCreateDesignated,
    Normal
}
