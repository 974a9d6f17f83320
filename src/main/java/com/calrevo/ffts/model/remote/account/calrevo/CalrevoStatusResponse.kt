/*
 * Carries a link-status reply: Gson maps each @SerializedName key onto its property, all nullable,
 * so a missing key leaves that property null.
 */
package com.calrevo.ffts.model.remote.account.calrevo

import com.calrevo.ffts.model.remote.BaseResponse
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CalrevoStatusResponse(
    @SerializedName("is_calrevo_linked")
    val isCalrevoLinked: Boolean?,
    @SerializedName("enable_atl_fast_button")
    val isCalrevoFastButtonEnable: Boolean?,
    @SerializedName("last_calrevo_link_datetime")
    val lastCalrevoLinkDateTimeStr: String?
) : BaseResponse(), Serializable
