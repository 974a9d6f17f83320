/*
 * Parcelable response model holding a key, a timestamp and an expiry, all nullable and defaulting
 * to null.
 */
package com.calrevo.ffts.model.remote.authentication

import android.os.Parcelable

import com.calrevo.ffts.model.remote.BaseResponse

import kotlinx.parcelize.Parcelize

@Parcelize
data class GetAsymmetricKeyResponse(
    val key: String? = null,
    val timestamp: String? = null,
    val expiry_datetime: String? = null,
) : BaseResponse(), Parcelable
