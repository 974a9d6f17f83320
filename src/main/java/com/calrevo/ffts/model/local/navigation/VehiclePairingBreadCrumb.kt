/*
 * Two breadcrumb values, CheckInHistory and Others, with no behavior of their own.
 */
package com.calrevo.ffts.model.local.navigation

enum class VehiclePairingBreadCrumb {
    CheckInHistory,
    Others
}
