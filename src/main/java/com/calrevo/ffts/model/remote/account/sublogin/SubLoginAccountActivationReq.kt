/*
 * Immutable activation request pairing a ref_id with a password and ak.
 */
package com.calrevo.ffts.model.remote.account.sublogin

data class SubLoginAccountActivationReq(val ref_id: String, val password: String,
                                        val ak: String)
