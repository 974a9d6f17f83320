package com.calrevo.ffts.model.local.navigation

/**
 * Description:
 * 自動增值設定起跳點
 * 1.Dashboard
 * 2.付款管理
 */
enum class AutoPaySetupStartPoint {
    /**
     * The config's autoPaySetup field starts null, meaning no start point set.
     */
    DashBoard,
    PaymentManagement
}
