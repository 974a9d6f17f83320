/*
 * Builds the navigation action R.id.action_ffts_rvo_verification_to_select_account and packs eight
 * values into a Bundle under fixed string keys. Callers use only the Factory function, which
 * returns the private data class typed as NavDirections. The navigation component then reads
 * actionId and arguments from it. RVOSelectAccountFragmentArgs.fromBundle reads back the same keys
 * written here, so a renamed key or a changed value type has to change in both places.
 */
package com.calrevo.ffts.ui.rvo.login

import android.os.Bundle
import android.os.Parcelable
import com.calrevo.ffts.R
import com.calrevo.ffts.model.constant.OtpPurposeEnum
import com.calrevo.ffts.model.local.authentication.CaptchaData
import com.calrevo.ffts.model.remote.account.rvo.VirtualAccountData
import androidx.navigation.NavDirections
import java.io.Serializable

/**
 * The private constructor means this class is never instantiated; only its companion Factory is
 * used.
 */
class ActionRVOVerificationToSelectAccountDirections private constructor() {
    /**
     * Exposed only as NavDirections, so callers get the bundle and action id but not the fields.
     */
    private data class ActionFragmentRVOVerificationToFragmentRVOSelectAccountFragment(
        private val accountList: Array<out VirtualAccountData>,
        private val purposeCode: OtpPurposeEnum,
        private val vrm: String,
        private val mobile: String?,
        private val email: String?,
        private val otpRefID: String,
        private val otpCode: String,
        private val captchaData: CaptchaData
    ) : NavDirections {
        /**
         * The id is fixed and is the same for every instance, whatever the argument values are.
         */
        override val actionId: Int = R.id.action_ffts_rvo_verification_to_select_account

        // Builds the argument bundle for the navigation action.
        override val arguments: Bundle get() {
            // A new Bundle is built on each read of arguments, so changing one returned bundle
            // does not affect later reads.
            val result: Bundle = Bundle()
            // This call only type-checks because VirtualAccountData is Parcelable. On the reading
            // side each element is cast back to VirtualAccountData one by one.
            result.putParcelableArray("account_list", this.accountList)
            // The test runs against the class, not the value. Parcelable is preferred and
            // Serializable is the fallback. A type that is neither throws, and no bundle is
            // returned even though earlier keys were already written.
            if (Parcelable::class.java.isAssignableFrom(OtpPurposeEnum::class.java)) {
                result.putParcelable("purposeCode", this.purposeCode as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(OtpPurposeEnum::class.java)) {
                    throw UnsupportedOperationException("${OtpPurposeEnum::class.java.getName()} must implement Parcelable or Serializable or must be an Enum.")
                }

                result.putSerializable("purposeCode", this.purposeCode as Serializable)
            }

            result.putString("vrm", this.vrm)
            // mobile and email are written even when null, so their keys are always present;
            // fromBundle requires each key but accepts a null value.
            result.putString("mobile", this.mobile)
            result.putString("email", this.email)
            result.putString("otpRefID", this.otpRefID)
            result.putString("otpCode", this.otpCode)
            if (Parcelable::class.java.isAssignableFrom(CaptchaData::class.java)) {
                result.putParcelable("captchaData", this.captchaData as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(CaptchaData::class.java)) {
                    throw UnsupportedOperationException("${CaptchaData::class.java.getName()} must implement Parcelable or Serializable or must be an Enum.")
                }

                result.putSerializable("captchaData", this.captchaData as Serializable)
            }

            return result
        }

        // Returns the navigation action id.

        // The account list is compared by reference, while hashCode hashes its content.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionFragmentRVOVerificationToFragmentRVOSelectAccountFragment) return false
            if (accountList != other.accountList) return false
            if (purposeCode != other.purposeCode) return false
            if (vrm != other.vrm) return false
            if (mobile != other.mobile) return false
            if (email != other.email) return false
            if (otpRefID != other.otpRefID) return false
            if (otpCode != other.otpCode) return false
            if (captchaData != other.captchaData) return false
            return true
        }

        override fun hashCode(): Int {
            // Each field is folded in as result = 31 * result + h, and Int overflow wraps
            // silently. A null mobile or email adds 0, so a running result of 5 becomes 155 at
            // that step.
            var result = accountList.contentHashCode()
            result = 31 * result + purposeCode.hashCode()
            result = 31 * result + vrm.hashCode()
            result = 31 * result + (mobile?.hashCode() ?: 0)
            result = 31 * result + (email?.hashCode() ?: 0)
            result = 31 * result + otpRefID.hashCode()
            result = 31 * result + otpCode.hashCode()
            result = 31 * result + captchaData.hashCode()
            return result
        }


    }

    companion object Factory {
        /**
         * The caller's array is held by reference in the returned object, so changing its elements
         * afterwards changes what later reads of arguments write.
         */
        fun actionFragmentRVOVerificationToFragmentRVOSelectAccountFragment(accountList: Array<VirtualAccountData>, purposeCode: OtpPurposeEnum,
                                                                            vrm: String, mobile: String?, email: String?, otpRefID: String, otpCode: String,
                                                                            captchaData: CaptchaData): NavDirections = ActionFragmentRVOVerificationToFragmentRVOSelectAccountFragment(accountList, purposeCode, vrm, mobile, email, otpRefID, otpCode, captchaData)
    }
}
