/*
 * Carries a vrm and an optional remark, which is null unless set.
 */
package com.calrevo.ffts.model.local.approval

data class DesignatedAccountApprovalAddCompany(var vrm:String="",var remark:String?=null)
