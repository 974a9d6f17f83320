/*
 * Extends BaseResponse and carries the pairing history list as a single nullable string.
 */
package com.calrevo.ffts.model.remote.pairing

import com.calrevo.ffts.model.remote.BaseResponse

data class RetrievePairingHistoryResp(
    var pairing_hist_list: String?
) : BaseResponse()
