/*
 * Survey request body whose annotations map the camelCase fields to snake_case keys.
 */
package com.calrevo.ffts.model.remote.onlinesurvey

import com.google.gson.annotations.SerializedName

/**
 * surveyId defaults to "1", so leaving it out means passing accountId by name.
 */
data class OnlineSurveyRequest(
    var ak: String,
    @SerializedName("survey_id")
    var surveyId: String = "1",
    @SerializedName("account_id")
    var accountId: String
)
