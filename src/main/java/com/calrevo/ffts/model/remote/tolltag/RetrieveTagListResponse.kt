/*
 * Response extending BaseResponse whose tag list is held in one nullable string field.
 */
package com.calrevo.ffts.model.remote.tolltag

import com.calrevo.ffts.model.remote.BaseResponse

class RetrieveTagListResponse : BaseResponse() {
    var tag_list_json: String? = null
}
