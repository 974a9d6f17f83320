package com.calrevo.ffts.service.remote

import com.calrevo.ffts.model.remote.BaseResponse

/**
 * data is Any?, so every reader has to cast it.
 */
data class Resource(  //Res這個type不被任何型別所綁定
    val status: Status,
    val data: Any?,
    val message: String?,
    val response: BaseResponse? = null
) {

    enum class Status {
        SUCCESS,ERROR, LOADING
    }

    companion object {

        fun <T> success(data: T): Resource =
            Resource(Status.SUCCESS, data, null)

        fun success(): Resource =
            Resource(Status.SUCCESS, null, null)

        /**
         * The factories never set response; only the constructor can attach a BaseResponse.
         */
        fun <T> error(message: String, data: T?): Resource =
            Resource(Status.ERROR, data, message, null)

        fun <T> loading(data: T? = null): Resource =
            Resource(Status.LOADING, data, null)
    }
}
