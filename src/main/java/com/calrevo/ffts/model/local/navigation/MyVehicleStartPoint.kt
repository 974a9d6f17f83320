package com.calrevo.ffts.model.local.navigation

/**
 * Description:
 * 車輛管理流程初始化設定
 * 1. Dashboard-> Add vehicle 返回 Dashboard
 * 2. 編輯狀態下返回編輯狀態
 */
enum class MyVehicleStartPoint {
    /**
     * Setting myVehicleStartPoint does not save to shared preferences, unlike dashboardStartPoint.
     */
    DashBoard,SUBMenu,EditVehicleGroup
}
