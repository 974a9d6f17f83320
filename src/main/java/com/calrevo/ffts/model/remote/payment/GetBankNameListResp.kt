/*
 * A response that carries the bank name list as one nullable string, alongside whatever
 * BaseResponse declares.
 */
package com.calrevo.ffts.model.remote.payment

import com.calrevo.ffts.model.remote.BaseResponse

data class GetBankNameListResp(
        val bank_list: String?
) : BaseResponse()
