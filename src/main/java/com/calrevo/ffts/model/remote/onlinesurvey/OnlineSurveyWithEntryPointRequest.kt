/*
 * Survey request that also names an entry point; the annotations set each JSON key.
 */
package com.calrevo.ffts.model.remote.onlinesurvey

import com.google.gson.annotations.SerializedName

/**
 * surveyId comes last, so positional calls can omit it and get "1".
 */
data class OnlineSurveyWithEntryPointRequest(
    @SerializedName("ak")
    var ak: String,
    @SerializedName("account_id")
    var accountId: String,
    @SerializedName("entry_point_id")
    val entryPointId: String,
    @SerializedName("survey_id")
    var surveyId: String = "1"
)
