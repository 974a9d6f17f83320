/*
 * Response extending BaseResponse with nullable account_id and ref_id that start as null.
 */
package com.calrevo.ffts.model.remote.tolltag

import com.calrevo.ffts.model.remote.BaseResponse

class CreateTemporaryCustomerAccountResponse : BaseResponse() {
    var account_id: String? = null
    var ref_id: String? = null
}
