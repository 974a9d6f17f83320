/*
 * Response extending BaseResponse whose tag list arrives as one non-nullable string, not parsed
 * items.
 */
package com.calrevo.ffts.model.remote.twopiecetag

import com.calrevo.ffts.model.remote.BaseResponse

data class RetrieveTagListResp(
    val tag_list_json : String
) : BaseResponse()
