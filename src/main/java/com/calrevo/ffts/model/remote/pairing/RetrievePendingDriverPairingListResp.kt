/*
 * Extends BaseResponse and carries the pending driver pairing list as a single nullable string.
 */
package com.calrevo.ffts.model.remote.pairing

import com.calrevo.ffts.model.remote.BaseResponse

data class RetrievePendingDriverPairingListResp(
    var driver_pairing_list: String?
) : BaseResponse()
