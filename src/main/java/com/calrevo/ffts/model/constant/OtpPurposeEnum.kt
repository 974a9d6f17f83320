/*
 * Lists OTP purposes with their request codes and decides whether an OTP goes by email or by
 * mobile. The closure entries are decided at call time from account data read through
 * AccountDataConfig.load; the others are fixed. A code does not identify one entry, because T01
 * and T02 each appear twice.
 */
package com.calrevo.ffts.model.constant

import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.model.local.account.AccountDataConfig
import java.io.Serializable

enum class OtpPurposeEnum(val purposeCode: String) : Serializable {
    Account_Closure_Email("T01"),
    Account_Closure_Mobile("T02"),
    Authentication_Reset_Password("A02"),
    Authentication_Reset_Pin("A03"),
    Account_Registration_Email("T01"),
    Account_Registration_Mobile("T02"),
    Update_Contact_Email("T03"),
    Update_Contact_Mobile("T04"),
    Virtual_Account_Login_Email("T05"),
    Virtual_Account_Login_Mobile("T06"),
    Apply_VTT_Verified_Email("T07"),
    Apply_VTT_Verified_Mobile("T08"),
    Class_Tag_Activation_Email("T09"),
    Class_Tag_Activation_Mobile("T10"),
    Forgot_User_Name_Email("F01"),
    Forgot_User_Name_Mobile("F02"),
    Forgot_Password_Email("F03"),
    Forgot_Password_Mobile("F04");

    fun isEmailPurposeCode(): Boolean {
        return when (this) {
            Virtual_Account_Login_Email,
            Account_Registration_Email,
            Update_Contact_Email,
            Forgot_User_Name_Email,
            Forgot_Password_Email,
            Apply_VTT_Verified_Email -> true
            // Elvis binds tighter than ==, so this is true only when account data is present and
            // has a non-empty email; missing data counts as empty.
            Account_Closure_Email -> {
                AccountDataConfig
                    .load(MainApplication.application)
                    ?.accountData
                    ?.email?.isNullOrEmpty() ?: true == false
            }
            else -> false
        }
    }

    fun isMobilePurposeCode(): Boolean {
        return when (this) {
            Virtual_Account_Login_Mobile,
            Account_Registration_Mobile,
            Update_Contact_Mobile,
            Forgot_User_Name_Mobile,
            Forgot_Password_Mobile,
            Apply_VTT_Verified_Mobile -> true
            // Same check as the email case, applied to phone_number.
            Account_Closure_Mobile -> {
                AccountDataConfig
                    .load(MainApplication.application)
                    ?.accountData
                    ?.phone_number?.isNullOrEmpty() ?: true == false
            }
            else -> false
        }
    }

    companion object {
        /**
         * This is narrower than the instance method: only these three purposes count, so
         * Forgot_Password_Mobile gives false here but true from isMobilePurposeCode().
         */
        fun isMobilePurposeCode(purposeCode: OtpPurposeEnum): Boolean {
            return when (purposeCode) {
                Virtual_Account_Login_Mobile,
                Account_Registration_Mobile,
                Update_Contact_Mobile -> true
                else -> false
            }
        }
    }
}
