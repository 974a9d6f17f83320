/*
 * Lists the three flows that payment creation can be entered from.
 */
package com.calrevo.ffts.model.local.navigation

/**
 * Description:
 * 跳轉具體流程
 */
enum class CreatePaymentBreadCrumb {
    DashBoard,
    Transaction,
    SpecialBilling
}
