/*
 * Holds a name and a message pair, and both fields stay mutable.
 */
package com.calrevo.ffts.model.local.account

data class DriverApply(
    var name: String,
    var message: String
)
