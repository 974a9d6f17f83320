/*
 * Plain request of five strings; only ak and vrm can be reassigned.
 */
package com.calrevo.ffts.model.remote.account.rvo

data class RVOLoginSelectReq(
    val account_id: String,
    var ak: String,
    val email: String,
    val phone_number: String,
    var vrm: String,
)
