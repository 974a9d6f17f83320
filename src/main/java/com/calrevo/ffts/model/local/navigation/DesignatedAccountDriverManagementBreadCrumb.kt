/*
 * Two tab choices; NavigationBreadCrumbConfig starts driverManagementBreadCrumb at TabDefault.
 */
package com.calrevo.ffts.model.local.navigation

/**
 * Description:
 * 指定帳戶車輛驅動管理返回流程設定
 */
enum class DesignatedAccountDriverManagementBreadCrumb {
    TabDefault,
    TabPending
}
