/*
 * Serializable request that pairs an account id with a token to be verified.
 */
package com.calrevo.ffts.model.remote.login

import java.io.Serializable

class VerifyForgotPwdReq(val client_id: String?, val ak:String?, val account_id: String?, val token:String?): Serializable
