/*
 * Builds the navigation action from the reset screen to the result screen, passing a nullable
 * BaseResponse under the key resetPasswordResult. Unlike the other actions, this value may be
 * null. RequestPasswordResultFragmentArgs.fromBundle reads it back under the same key without
 * rejecting null.
 */
package com.calrevo.ffts.ui.login.password

import android.os.Bundle
import android.os.Parcelable
import com.calrevo.ffts.R
import com.calrevo.ffts.model.remote.BaseResponse
import androidx.navigation.NavDirections
import java.io.Serializable

class RequestPasswordResultDirections private constructor() {
    /**
     * The single nullable field is the only state, and the factory below is the only way to obtain
     * an instance.
     */
    private data class ActionFragmentResetFwdToRequestPasswordResultFragment(
        val resetPasswordResult: BaseResponse?
    ) : NavDirections {
        // Navigation action id
        override val actionId: Int = R.id.action_fragment_ResetFwd_to_requestPasswordResultFragment

        // Arguments passed to the destination
        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(BaseResponse::class.java)) {
                // The nullable cast stores a null result as a null entry, so the key is still
                // present on the receiving side, which requires it.
                result.putParcelable("resetPasswordResult", this.resetPasswordResult as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(BaseResponse::class.java)) {
                result.putSerializable("resetPasswordResult", this.resetPasswordResult as
                        Serializable?)
            } else {
                throw UnsupportedOperationException(BaseResponse::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    companion object {
        fun actionRequestPasswordResult(resetPasswordResult: BaseResponse?): NavDirections =
            ActionFragmentResetFwdToRequestPasswordResultFragment(resetPasswordResult)
    }
}
