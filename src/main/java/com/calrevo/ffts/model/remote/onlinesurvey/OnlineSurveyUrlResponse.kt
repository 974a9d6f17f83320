/*
 * Reply carrying the survey page URL; surveyUrl stays null when the key is absent.
 */
package com.calrevo.ffts.model.remote.onlinesurvey

import com.calrevo.ffts.model.remote.BaseResponse
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class OnlineSurveyUrlResponse : BaseResponse(), Serializable {
    @SerializedName("survey_page_url")
    var surveyUrl: String? = null
}
