/*
 * Reports whether a token step succeeded, with an optional error message.
 */
package com.calrevo.ffts.model.local.authentication

class TokenResult(val isSuccess: Boolean, val errorMsg: String? = null)
