/*
 * Holds one sub-login account's profile fields as plain strings, with dates left unparsed, plus a
 * mutable isExpanded flag.
 */
package com.calrevo.ffts.model.local.account.sublogin

import java.io.Serializable

/**
 * Implements Serializable. isExpanded is the only var and defaults to false, and as a constructor
 * property it takes part in equals and hashCode.
 */
data class SubLoginAccountData(
    val sub_login_account_name: String,
    val sub_login_account_id: String,
    val last_name: String,
    val first_name: String,
    val title: String,
    val phone_number: String,
    val email: String,
    val bureau_department_name: String,
    val division: String,
    val vehicle_group: String,
    val vehicle_group_id: String,
    val create_date: String,
    val last_modified_date: String,
    var isExpanded: Boolean = false
) : Serializable
