/*
 * Base response whose notification settings Gson parses straight into a typed list, unlike the
 * responses above that keep raw strings.
 */
package com.calrevo.ffts.model.remote.inbox

import com.calrevo.ffts.model.remote.BaseResponse
import com.calrevo.ffts.model.remote.inbox.data.NotificationsEditSettingData
import com.google.gson.annotations.SerializedName

data class NotificationsEditResp (
     @SerializedName("notification_setting") var notification_setting :ArrayList<NotificationsEditSettingData>?
    ) : BaseResponse()
