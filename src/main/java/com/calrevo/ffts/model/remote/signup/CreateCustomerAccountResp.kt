/*
 * Holds the token, account and status values of a customer account creation response as a mutable
 * data class extending BaseResponse.
 */
package com.calrevo.ffts.model.remote.signup

import com.calrevo.ffts.model.remote.BaseResponse

/**
 * Every property defaults to null except ref_id, which starts as an empty string, so an instance
 * can be built with no arguments and filled later.
 */
data class CreateCustomerAccountResp(
    var refresh_token : String? = null,
    var access_token : String? = null,
    var access_token_exipry_datetime : String? = null,
    var account_id : String? = null,
    var user_display_name : String? = null,
    var account_type_id : Int? = null,
    var account_channel_id : Int? = null,
    var account_status_id : Int? = null,
    var is_permanent_account : Int? = null,
    var account_type : String? = null,
    var ref_id : String = ""

) : BaseResponse()
