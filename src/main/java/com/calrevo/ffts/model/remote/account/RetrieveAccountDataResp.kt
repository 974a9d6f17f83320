/*
 * Holds an account's name, contact, address, business and login fields as nullable mutable
 * properties, extending BaseResponse and implementing Serializable.
 */
package com.calrevo.ffts.model.remote.account

import com.calrevo.ffts.model.remote.BaseResponse
import java.io.Serializable

/**
 * Every property is a nullable var, so callers must null-check each one before use.
 */
data class RetrieveAccountDataResp(
    var last_name: String?,
    var first_name: String?,
    var phone_number: String?,
    var email: String?,
    var address_1: String?,
    var address_2: String?,
    var district: String?,
    var region: String?,
    var business_name: String?,
    var br_number: String?,
    var bureau_department_name: String?,
    var division: String?,
    var login_name: String?
) : BaseResponse(), Serializable
