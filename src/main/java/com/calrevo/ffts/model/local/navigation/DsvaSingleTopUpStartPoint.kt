/*
 * Lists the three points a single top-up flow can start from.
 */
package com.calrevo.ffts.model.local.navigation

/**
 * Description:
 * 單次增值的起跳點
 */
enum class DsvaSingleTopUpStartPoint{
    DSVAManagement,
    DashBoard,
    PaymentManagement
}
