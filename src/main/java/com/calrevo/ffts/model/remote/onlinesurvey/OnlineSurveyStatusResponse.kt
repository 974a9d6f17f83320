/*
 * Survey status reply whose two flags default to false, so keys missing from the JSON leave them
 * off.
 */
package com.calrevo.ffts.model.remote.onlinesurvey

import com.calrevo.ffts.model.remote.BaseResponse
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class OnlineSurveyStatusResponse : BaseResponse(), Serializable {
    @SerializedName("show_button")
    var showButton: Boolean = false

    @SerializedName("survey_enable")
    var surveyEnable: Boolean = false

}
