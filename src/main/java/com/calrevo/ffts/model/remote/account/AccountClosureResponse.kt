/*
 * BaseResponse subclass adding one nullable refNo; the base fields keep their defaults.
 */
package com.calrevo.ffts.model.remote.account

import com.calrevo.ffts.model.remote.BaseResponse

class AccountClosureResponse(
    var refNo: String?
) : BaseResponse()
