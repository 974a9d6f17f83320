/*
 * Enumerates two start points, DashBoard and TransactionDetail, with no behavior of their own.
 */
package com.calrevo.ffts.model.local.navigation

enum class TransactionStartPoint {
    DashBoard,
    TransactionDetail
}
