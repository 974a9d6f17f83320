/*
 * Immutable delete request where sub_login_account_id alone may be null.
 */
package com.calrevo.ffts.model.remote.account.sublogin

data class DeleteSubLoginAccountReq(val account_id: String, val ak: String,
                                    val sub_login_account_id: String?)
