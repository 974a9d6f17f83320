/*
 * Serializable request with the editable fields of a sub-login account.
 */
package com.calrevo.ffts.model.remote.account.sublogin

import java.io.Serializable

/**
 * The account is picked by sub_login_account_id, and there are no login-name fields. Every
 * property is val, so changing a value means building a new instance.
 */
class EditSubLoginAccountReq(val account_id: String, val ak: String,
                             val sub_login_account_id: String, val bureau_department_name: String,
                             val division: String, val title: String,
                             val last_name: String, val first_name: String, val phone_number: String,
                             val email: String,
                             val vehicle_group_list: String): Serializable
