/*
 * Serializable, immutable data item with a nullable type id, description and last-update text.
 */
package com.calrevo.ffts.model.remote.account

import java.io.Serializable

data class AccountTypeListItem (
    val ti_acct_type_id: Int?,
    val vc_acct_type_name_desc: String?,
    val dt_last_update_datetime: String?
) : Serializable
