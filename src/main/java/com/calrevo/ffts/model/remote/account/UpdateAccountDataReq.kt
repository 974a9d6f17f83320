/*
 * Mutable data class holding account profile fields plus separate mobile and email OTP code and
 * reference id pairs.
 */
package com.calrevo.ffts.model.remote.account

/**
 * Every property is a non-null String defaulting to empty, so the no-argument constructor works
 * and unset fields stay empty.
 */
data class UpdateAccountDataReq(
    var account_id: String = "",
    var ak: String = "",
    var last_name: String = "",
    var first_name: String = "",
    var phone_number: String = "",
    var email: String = "",
    var address_1: String = "",
    var address_2: String = "",
    var region: String = "",
    var district: String = "",
    var business_name: String = "",
    var br_number: String = "",
    var bureau_department_name: String = "",
    var division: String = "",
    var otp_code_verify_mobile: String = "",
    var ref_id_verify_mobile: String = "",
    var otp_code_verify_email: String = "",
    var ref_id_verify_email: String = ""
) {

}
