package com.calrevo.ffts.model.local.signup

import com.calrevo.ffts.model.constant.AccountTypeEnum
import com.calrevo.ffts.model.local.authentication.CaptchaData
import com.calrevo.ffts.model.remote.signup.CreateCustomerAccountResp
import java.io.Serializable

/**
 * Serializable, so any non-null captchaData or createAccountResp must also be Serializable for the
 * object to serialize.
 */
class SignUpInfo : Serializable {
    var captchaData: CaptchaData? = null
    var createAccountResp: CreateCustomerAccountResp? = null
    var dalleTroAccessToken: String? = null
    var dalleTroOpenId: String? = null
    var title: String = ""
    var firstName: String = ""
    var lastName: String = ""
    var pin: String = ""
    var confirmPin: String = ""
    var password: String = ""
    var confirmPassword: String = ""
    var govPrefix: String = ""
    var displayName: String = ""
    var emailAddress: String = ""
    var mobilePhone1: String = ""
    var mobilePhone2: String = ""
    var billingAddress1: String = ""
    var billingAddress2: String = ""
    var region: String = ""

    /** Business account info */
    var businessName: String = ""
    var brNumber: String = ""
    var bureauDepartmentName: String = ""
    var division: String = ""
    var twoPieceTag: String = ""

    /** Account's type */
    var accountType: AccountTypeEnum = AccountTypeEnum.Personal

    /** Account's Id */
    var accountID: String = ""

    /** Create account's result */
    var createAccountResult: String = "fail"

    /** Reference ID */
    var refId: String = ""

    /**
     * Both flags start true, and clearAll() does not reset them.
     */
    var isEmailNull = true
    var isMobileNull =true
    /**
     * Resets only the personal and business fields and the account type. Captcha data, the
     * create-account response, the dalleTro tokens, govPrefix, accountID, createAccountResult,
     * refId and both null flags keep their values.
     */
    fun clearAll() {
        /** Personal account info */
        title = ""
        firstName = ""
        pin = ""
        confirmPin = ""
        lastName = ""
        password = ""
        confirmPassword = ""
        displayName = ""
        emailAddress = ""
        mobilePhone1 = ""
        mobilePhone2 = ""
        billingAddress1 = ""
        billingAddress2 = ""
        region = ""

        /** Business account info */
        businessName = ""
        brNumber = ""
        bureauDepartmentName = ""
        division = ""
        twoPieceTag = ""

        /** Account's type */
        accountType = AccountTypeEnum.Personal
    }
}
