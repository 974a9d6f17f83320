/*
 * Response model that adds a nullable dsva_trxn_hist string to whatever BaseResponse already
 * carries.
 */
package com.calrevo.ffts.model.remote.transaction

import com.calrevo.ffts.model.remote.BaseResponse

data class DSVATranHistResp(
    var dsva_trxn_hist: String?
) : BaseResponse()
