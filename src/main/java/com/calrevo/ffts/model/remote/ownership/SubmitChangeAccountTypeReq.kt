/*
 * Carries the data for a change-account-type request, with every field defaulting to an empty
 * string, so callers may set only the fields they need; implementing Serializable lets the object
 * travel as Java-serialized data.
 */
package com.calrevo.ffts.model.remote.ownership

import java.io.Serializable

/**
 * Only account_id is a var, so it can be reassigned after construction while the other fields stay
 * fixed.
 */
data class SubmitChangeAccountTypeReq(
    var account_id: String = "",
    val ak: String = "",
    val ref_id: String = "",
    val login_name: String = "",
    val password: String = "",
    val pin: String = "",
    val display_name: String = "",
    val title: String = "",
    val last_name: String = "",
    val first_name: String = "",
    val phone_number: String = "",
    val email: String = "",
    val address_1: String = "",
    val address_2: String = "",
    val district: String = "",
    val region: String = "",
    val business_name: String = "",
    val br_number: String = "",
    val account_type: String = ""
) : Serializable {
}
