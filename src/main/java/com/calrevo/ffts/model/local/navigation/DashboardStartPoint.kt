package com.calrevo.ffts.model.local.navigation

/**
 * Description:
 * 指定車輛帳戶起跳點
 * 1.Dashboard
 * 2.設定
 */
enum class DashboardStartPoint {
    /**
     * Assigning either value to the config's dashboardStartPoint saves the whole config.
     */
    DashBoard,SUBMenu
}
