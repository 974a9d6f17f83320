/*
 * Serializable request holding every field used to add a sub-login account.
 */
package com.calrevo.ffts.model.remote.account.sublogin

import java.io.Serializable

/**
 * It is a plain class, not a data class, so equality is by reference. Only vehicle_group_list is
 * var and can change after construction.
 */
class AddSubLoginAccountReq(val account_id: String, val ak: String,
                            val bureau_department_name: String, val division: String,
                            val email: String, val first_name: String,
                            val last_name: String, val login_name: String, val phone_number: String,
                            val prefix_login_name: String, val title: String,
                            var vehicle_group_list: String): Serializable
