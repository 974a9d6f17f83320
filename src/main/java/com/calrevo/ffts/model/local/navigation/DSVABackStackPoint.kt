package com.calrevo.ffts.model.local.navigation

/**
 * Description:
 * DSVA Top Up 返回流程跳轉設定
 */
enum class DSVABackStackPoint {
    /**
     * Held in the config's dsvsBackStackPoint, which starts null until set.
     */
    DashBard,
    PaymentManagement
}
