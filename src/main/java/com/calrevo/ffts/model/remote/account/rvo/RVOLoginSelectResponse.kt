package com.calrevo.ffts.model.remote.account.rvo

import com.calrevo.ffts.model.remote.BaseResponse

import java.io.Serializable

/**
 * Unlike CalrevoStatusResponse, no serialized names are given, so property names act as the keys,
 * and renaming one changes the mapping.
 */
data class RVOLoginSelectResponse(

    val access_token: String,

    val access_token_exipry_datetime: String,

    val account_channel_id: Int,

    val account_id: String,

    val account_status_id: Int,

    val account_type_id: Int,

    val is_permanent_account: Int,

    val refresh_token: String,

    val user_display_name: String
) : BaseResponse(),Serializable
