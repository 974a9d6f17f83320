/*
 * Carries a driver_id and a remark, both non-null strings with defaults.
 */
package com.calrevo.ffts.model.local.approval

data class DesignatedAccountApprovalAddDriver(var driver_id:String="",var remark:String="")
