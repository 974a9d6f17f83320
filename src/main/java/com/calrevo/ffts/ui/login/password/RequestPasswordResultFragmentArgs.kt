/*
 * Reads the result screen's argument back from a navigation bundle. The key must be present, but
 * its value may be null, so a null BaseResponse passes through into the args object.
 */
package com.calrevo.ffts.ui.login.password

import android.os.Bundle
import android.os.Parcelable
import com.calrevo.ffts.model.remote.BaseResponse
import androidx.navigation.NavArgs
import java.io.Serializable

data class RequestPasswordResultFragmentArgs(
    val resetPasswordResult: BaseResponse?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RequestPasswordResultFragmentArgs {
            bundle.setClassLoader(RequestPasswordResultFragmentArgs::class.java.classLoader)
            val __resetPasswordResult : BaseResponse?
            if (bundle.containsKey("resetPasswordResult")) {
                if (Parcelable::class.java.isAssignableFrom(BaseResponse::class.java) ||
                        Serializable::class.java.isAssignableFrom(BaseResponse::class.java)) {
                    // No null check follows, unlike the non-null arguments elsewhere, so a present
                    // key with a null value yields resetPasswordResult == null.
                    __resetPasswordResult = bundle.get("resetPasswordResult") as BaseResponse?
                } else {
                    throw UnsupportedOperationException(BaseResponse::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // The key itself is still required even though its value is nullable.
                throw IllegalArgumentException("Required argument \"resetPasswordResult\" is missing and does not have an android:defaultValue")
            }
            return RequestPasswordResultFragmentArgs(__resetPasswordResult)
        }
    }
}
