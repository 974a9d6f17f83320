/*
 * Declares three Retrofit POST calls for the online survey button status, the survey page URL and
 * skipping the survey. Each sends signature and timestamp headers with a typed request object. All
 * three return Call, so nothing is sent until the caller runs execute() or enqueue(), and each
 * Call can run only once.
 */
package com.calrevo.ffts.service.remote.api

import com.calrevo.ffts.model.remote.BaseResponse
import com.calrevo.ffts.model.remote.onlinesurvey.OnlineSurveyRequest
import com.calrevo.ffts.model.remote.onlinesurvey.OnlineSurveyStatusResponse
import com.calrevo.ffts.model.remote.onlinesurvey.OnlineSurveyUrlResponse
import com.calrevo.ffts.model.remote.onlinesurvey.OnlineSurveyWithEntryPointRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface OnlineServeyService {

    @POST("OnlineSurvey/owax920_get_online_survey_button_status")
    fun getOnlineSurveyButtonStatus(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body request: OnlineSurveyRequest
    ): Call<OnlineSurveyStatusResponse>

    /**
     * The page-URL and skip requests share OnlineSurveyWithEntryPointRequest, while the status
     * check takes the plainer OnlineSurveyRequest.
     */
    @POST("OnlineSurvey/owax921_request_online_survey_page_url")
    fun getOnlineSurveyPageUrl(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body request: OnlineSurveyWithEntryPointRequest
    ): Call<OnlineSurveyUrlResponse>

    @POST("OnlineSurvey/owax922_skip_online_survey")
    fun skipOnlineSurvey(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body request: OnlineSurveyWithEntryPointRequest
    ): Call<BaseResponse>

}
