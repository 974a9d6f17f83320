/*
 * Carries the fields of a payment token revoke request as a read-only data class, so instances
 * compare by value and support copy.
 */
package com.calrevo.ffts.payment.model.local

/**
 * Every field is nullable and has no default, so each one must be passed, even if only as null.
 */
data class Ipsp05PaymentTokenRevokeReq(
    val ak: String?,
    val bes_revoke_request_id: String?,
    val data_datetime: String?,
    val payment_method: String?,
    val payment_token: String?,
    val reason: String?,
    val remark: String?,
    val src_sys: String?,
    val sys_createdate: String?,
    val sys_id: String?,
    val token_for_auto_payment: Boolean?
)
