/*
 * Wraps a value with a SUCCESS, ERROR or LOADING status and an optional message. The companion
 * factories fill data and message for each state, but none of them sets response, so it stays null
 * unless the constructor is called directly.
 */
package com.calrevo.ffts.service.remote

import com.calrevo.ffts.model.remote.BaseResponse

data class Resource<out T>(
    val status: Status,
    val data: T?,
    val message: String?,
    val response: BaseResponse? = null
) {

    enum class Status {
        SUCCESS,ERROR, LOADING
    }

    companion object {

        fun <T> success(data: T): Resource<T> =
            Resource(Status.SUCCESS, data, null)

        /** A success whose body may be missing. */
        fun <T> successWithData(data: T?): Resource<T> =
            Resource(Status.SUCCESS, data, null)

        fun success(): Resource<Nothing> =
            Resource(Status.SUCCESS, null, null)

        fun <T> error(message: String, data: T?): Resource<T> =
            Resource(Status.ERROR, data, message, null)

        fun <T> loading(data: T? = null): Resource<T> =
            Resource(Status.LOADING, data, null)
    }
}
