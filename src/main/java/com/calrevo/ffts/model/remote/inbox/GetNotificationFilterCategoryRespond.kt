/*
 * Base response adding the filter category list as a nullable string, null until Gson sets it.
 */
package com.calrevo.ffts.model.remote.inbox

import com.calrevo.ffts.model.remote.BaseResponse
import com.google.gson.annotations.SerializedName

class GetNotificationFilterCategoryRespond :BaseResponse() {
    @SerializedName("category_list")
    var category_list: String? = null
}
