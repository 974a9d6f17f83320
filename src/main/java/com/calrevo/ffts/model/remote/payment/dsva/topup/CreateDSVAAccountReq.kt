/*
 * Account creation request; every field is nullable, and it extends no base class.
 */
package com.calrevo.ffts.model.remote.payment.dsva.topup

data class CreateDSVAAccountReq(
    var account_id: String?,
    var ak: String?,
    var comp_reg_no: String?,
    var id_no: String?,
    var name: String?
)
