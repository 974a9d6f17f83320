package com.calrevo.ffts.repository.onlinesurvey

import com.calrevo.ffts.model.local.authentication.AuthenticationLevel
import com.calrevo.ffts.model.remote.BaseResponse
import com.calrevo.ffts.model.remote.onlinesurvey.OnlineSurveyRequest
import com.calrevo.ffts.model.remote.onlinesurvey.OnlineSurveyStatusResponse
import com.calrevo.ffts.model.remote.onlinesurvey.OnlineSurveyUrlResponse
import com.calrevo.ffts.model.remote.onlinesurvey.OnlineSurveyWithEntryPointRequest
import com.calrevo.ffts.service.remote.DataSilentAccessStrategy
import com.calrevo.ffts.service.remote.api.OnlineServeyService
import com.calrevo.ffts.utils.encryption.SecureHeaderFactory
import com.calrevo.ffts.utils.encryption.SessionCipher
import com.google.gson.annotations.SerializedName

class OnlineSurveyRepository(
    private val onlineServeyService: OnlineServeyService,
    private val preLoginOnlineServeyService: OnlineServeyService
) {

    /**
     * Get Online Survey Button Status
     *
     * API: owax920_get_online_survey_button_status
     *
     * @param accountId Optional account ID — if provided, uses L3 authentication; if blank, uses L2
     * @return OnlineSurveyStatusResponse with the survey button status
     */
    fun getOnlineSurveyStatus(accountId: String): OnlineSurveyStatusResponse? {

        // A blank accountId, meaning empty or whitespace only, selects L2 and the pre-login
        // service. The accountId itself is still sent in the request unchanged.
        val securedInfo = if (accountId.isNotBlank()) {
            Pair(AuthenticationLevel.L3_SessionAccessToken, onlineServeyService)
        } else {
            Pair(AuthenticationLevel.L2_AccessToken, preLoginOnlineServeyService)

        }
        // The `{ it }` mapper returns the service response unchanged.
        return DataSilentAccessStrategy.performBaseGetOperation(
            securedInfo.first,
            {
                // A fresh cipher and key exchange payload are built inside the lambda, so each run
                // of the operation signs its own payload.
                val sessionCipher = SessionCipher()
                val sessionKeyExchange = sessionCipher.buildKeyExchangePayload()

                val request = OnlineSurveyRequest(
                    ak = sessionKeyExchange,
                    surveyId = "1",
                    accountId = accountId
                )

                // Request fields keyed by their serialized names, sorted for signing
                val payload = LinkedHashMap<String, String?>()
                // Fields are read by reflection, so the key set follows whatever the request class
                // declares. Adding, renaming or re-annotating a field changes what gets signed.
                // The class here must match the type of request, or field.get throws
                // IllegalArgumentException.
                for (field in OnlineSurveyRequest::class.java.declaredFields) {
                    field.isAccessible = true
                    val value = field.get(request)
                    // The @SerializedName value is preferred so the signed keys match the JSON
                    // names sent in the body. Unannotated fields fall back to the Kotlin property
                    // name.
                    val key = field.getAnnotation(SerializedName::class.java)?.value ?: field.name
                    // A null field value is kept as a key mapped to null rather than being
                    // dropped.
                    payload[key] = value?.toString()
                }
                // declaredFields order is not guaranteed, so keys are sorted into natural String
                // order (case-sensitive, uppercase before lowercase). This gives the signer a
                // stable sequence.
                val sortedPayload = payload.toSortedMap()
                val apiName = "owax920_get_online_survey_button_status"
                // The header is built from the same request instance passed as body, so signed
                // values and sent values stay in step.
                val secureHeader = SecureHeaderFactory().createHeaderFromSortedMap(sortedPayload, apiName)

                // The signature and the timestamp travel in the headers of those names. Swapping
                // these pairings would send mismatched header values.
                securedInfo.second.getOnlineSurveyButtonStatus(
                    signature = secureHeader.signature,
                    timestamp = secureHeader.timestamp,
                    request = request
                )
            },
            { it }
        ) as? OnlineSurveyStatusResponse
    }

    /**
     * Request Online Survey Page URL
     *
     * API: owax921_request_online_survey_page_url
     * Purpose: Request the survey page URL with specific entry point
     *
     * @param accountId Optional account ID — determines L3 vs L2 authentication level
     * @param entryPointId Entry point identifier
     * @return OnlineSurveyUrlResponse for the survey page
     */
    fun getOnlineSurveyUrl(
        accountId: String,
        entryPointId: String
    ): OnlineSurveyUrlResponse? {

        val securedInfo = if (accountId.isNotBlank()) {
            Pair(AuthenticationLevel.L3_SessionAccessToken, onlineServeyService)
        } else {
            Pair(AuthenticationLevel.L2_AccessToken, preLoginOnlineServeyService)
        }
        return DataSilentAccessStrategy.performBaseGetOperation(
            securedInfo.first,
            {
                val sessionCipher = SessionCipher()
                val sessionKeyExchange = sessionCipher.buildKeyExchangePayload()

                val request = OnlineSurveyWithEntryPointRequest(
                    ak = sessionKeyExchange,
                    accountId = accountId,
                    entryPointId = entryPointId,
                    surveyId = "1"
                )

                // Request fields keyed by their serialized names, sorted for signing
                val payload = LinkedHashMap<String, String?>()
                // This must name the same class as request below, or field.get fails.
                for (field in OnlineSurveyWithEntryPointRequest::class.java.declaredFields) {
                    field.isAccessible = true
                    val value = field.get(request)
                    val key = field.getAnnotation(SerializedName::class.java)?.value ?: field.name
                    payload[key] = value?.toString()
                }
                val sortedPayload = payload.toSortedMap()
                val apiName = "owax921_request_online_survey_page_url"
                val secureHeader = SecureHeaderFactory().createHeaderFromSortedMap(sortedPayload, apiName)

                securedInfo.second.getOnlineSurveyPageUrl(
                    signature = secureHeader.signature,
                    timestamp = secureHeader.timestamp,
                    request = request
                )
            },
            { it }
        ) as? OnlineSurveyUrlResponse
    }

    /**
     * Skip Online Survey
     *
     * API: owax922_skip_online_survey
     *
     * @param accountId Optional account ID — determines L3 vs L2 authentication level
     * @param entryPointId Entry point identifier
     */
    fun skipOnlineSurvey(
        accountId: String,
        entryPointId: String
    ): BaseResponse? {

        val securedInfo = if (accountId.isNotBlank()) {
            Pair(AuthenticationLevel.L3_SessionAccessToken, onlineServeyService)
        } else {
            Pair(AuthenticationLevel.L2_AccessToken, preLoginOnlineServeyService)

        }
        return DataSilentAccessStrategy.performBaseGetOperation(
            securedInfo.first,
            {
                val sessionCipher = SessionCipher()
                val sessionKeyExchange = sessionCipher.buildKeyExchangePayload()

                val request = OnlineSurveyWithEntryPointRequest(
                    ak = sessionKeyExchange,
                    accountId = accountId,
                    entryPointId = entryPointId,
                    surveyId = "1"
                )

                // Request fields keyed by their serialized names, sorted for signing
                val payload = LinkedHashMap<String, String?>()
                // This must name the same class as request below, or field.get fails.
                for (field in OnlineSurveyWithEntryPointRequest::class.java.declaredFields) {
                    field.isAccessible = true
                    val value = field.get(request)
                    val key = field.getAnnotation(SerializedName::class.java)?.value ?: field.name
                    payload[key] = value?.toString()
                }
                val sortedPayload = payload.toSortedMap()
                val apiName = "owax922_skip_online_survey"
                val secureHeader = SecureHeaderFactory().createHeaderFromSortedMap(sortedPayload, apiName)

                securedInfo.second.skipOnlineSurvey(
                    signature = secureHeader.signature,
                    timestamp = secureHeader.timestamp,
                    request = request
                )
            },
            { it }
        ) as? BaseResponse
    }
}
