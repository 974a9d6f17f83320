/*
 * Response that wraps a non-null list of DDAAccountItem entries on top of BaseResponse.
 */
package com.calrevo.ffts.model.remote.payment.dda

import com.calrevo.ffts.model.remote.BaseResponse

data class GetDdaAcctResponse(
    var item: ArrayList<DDAAccountItem>
) : BaseResponse()
