/*
 * Holds the state of the vehicle tag application flow as one Serializable object stored in
 * SharedPref under the key "ApplyVehicleTagConfig". Most setters change a field and then call
 * persist, which writes the whole object again. updateStatus, updateAbleCreateDesignatedAcct,
 * setCaptchaData and setRefNo change memory only. Their values are saved only when a later
 * persisting setter writes the object. load reads the stored copy back or builds a fresh default,
 * so callers should load, change through setters, and load again elsewhere to see the saved state.
 */
package com.calrevo.ffts.ui.applyvehicletag

import android.content.Context
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.model.constant.MainProcessCode
import com.calrevo.ffts.model.local.authentication.CaptchaData
import com.calrevo.ffts.model.remote.vtt.CheckApplicationStatusResp
import com.calrevo.ffts.model.remote.vtt.RequestFullInfoByVRMResp
import com.calrevo.ffts.model.remote.vtt.payment.RequestPaymentResultResp
import com.calrevo.ffts.model.remote.vtt.payment.RequestVTTPaymentDetailResp
import com.veldevex.core.model.locale.sharedpref.SharedPref
import java.io.Serializable

/**
 * As a data class, equals, hashCode and copy compare or copy every constructor field, including
 * responses and captcha data.
 */
data class ApplyVehicleTagVariable(
    private var processId: MainProcessCode? = MainProcessCode.Landing,
    private var vrm: String? = null,
    private var requestPaymentId: String? = null,
    private var applyVTTRefId: String? = null,
    private var refNo: String? = null,
    private var result_code: Int? = 1,
    private var ownerName: String? = null,
    private var imageName: String? = null,
    private var email: String? = null,
    private var mobile: String? = null,
    private var landingPictureLink: String? = null,
    private var applicationResultCode: String? = "",
    private var able_create_designated_acct: Boolean? = true,
    private var requestFullInfoByVRMResp: RequestFullInfoByVRMResp? = null ,
    private var requestPaymentResultResp: RequestPaymentResultResp? = null ,
    private var requestVTTPaymentDetailResp: RequestVTTPaymentDetailResp? = null ,
    private var otp_valid_second: String? = null,
    private var captchaData: CaptchaData? = null
) : Serializable {

    fun getVrm() = vrm
    fun getRequestPaymentId() = requestPaymentId
    fun getApplyVTTRefId() = applyVTTRefId

    fun setRequestVTTPaymentDetailResp(requestVTTPaymentDetailResp: RequestVTTPaymentDetailResp?) {
        this.requestVTTPaymentDetailResp = requestVTTPaymentDetailResp
        persist()
    }

    fun setRequestPaymentId(requestPaymentId: String?) {
        this.requestPaymentId = requestPaymentId
        persist()
    }

    fun setApplyVTTRefId(applyVTTRefId: String?) {
        this.applyVTTRefId = applyVTTRefId
        persist()
    }
    fun setRequestPaymentResultResp(requestPaymentResultResp: RequestPaymentResultResp?) {
        this.requestPaymentResultResp = requestPaymentResultResp
        persist()
    }

    fun setRequestFullInfoByVRMResp(requestFullInfoByVRMResp: RequestFullInfoByVRMResp?) {
        this.requestFullInfoByVRMResp = requestFullInfoByVRMResp
        persist()
    }

    /**
     * A null response sets both fields to null. applicationResultCode takes ref_no from the
     * response, not a code. Neither change is written until another setter persists.
     */
    fun updateStatus(data: CheckApplicationStatusResp?) {
        result_code = data?.result_code
        applicationResultCode = data?.ref_no
    }

    /**
     * Copies only the OTP lifetime out of the response and writes at once; a null response clears
     * it.
     */
    fun updateOtpValidSecond(requestFullInfoByVRMResp: RequestFullInfoByVRMResp?) {
        otp_valid_second = requestFullInfoByVRMResp?.otp_valid_second
        persist()
    }

    /**
     * Not persisted on its own, so this value is lost if nothing is saved after it.
     */
    fun updateAbleCreateDesignatedAcct(data: CheckApplicationStatusResp?) {
        able_create_designated_acct = data?.able_create_designated_acct
    }

    fun setVrm(vrm: String?) {
        this.vrm = vrm
        persist()
    }

    /**
     * Both fields are set before a single persist call, so they are stored together in one write.
     */
    fun setEmailAndMobile(email: String?, mobile: String?) {
        this.email = email
        this.mobile = mobile
        persist()
    }

    fun setImageName(imageName: String?) {
        this.imageName = imageName
        persist()
    }

    fun getEmail() = email
    fun getMobile() = mobile
    fun getOtpValidSecond() = otp_valid_second
    fun getImageName() = imageName
    /**
     * Captcha data stays in memory unless a later persisting setter writes the whole object.
     */
    fun setCaptchaData(data: CaptchaData?) {
        captchaData = data
    }

    fun getCaptchaData(): CaptchaData? {
        return this.captchaData
    }

    /**
     * The reference number is not persisted by this setter.
     */
    fun setRefNo(refNo: String?) {
        this.refNo = refNo
    }

    fun getRefNo() = refNo

    /**
     * Overwrites the stored copy with every field, including ones changed without persisting.
     * Nothing is written when MainApplication.application returns null.
     */
    fun persist() {
        // This key must match the one read in load. If either side is renamed, the stored state is
        // no longer read and load falls back to a default object.
        MainApplication.application?.let {application ->
            SharedPref.getInstance(application).setSerializableValue("ApplyVehicleTagConfig", this)
        }
    }

    fun getResultCode() = result_code

    fun getApplicationResultCode() = applicationResultCode

    fun getAbleCreateDesignatedAcct() = able_create_designated_acct

    fun getOwnerName() = ownerName

    fun setOwnerName(ownerName: String?) {
        this.ownerName = ownerName
        persist()
    }

    fun setProcessId(processId: MainProcessCode?) {
        this.processId = processId
        persist()
    }

    fun getRequestFullInfoByVRMResp() = requestFullInfoByVRMResp

    fun getRequestVTTPaymentDetailResp() = requestVTTPaymentDetailResp

    companion object {
        /**
         * The default has processId Landing, result_code 1 and able_create_designated_acct true,
         * with the other fields at their declared defaults.
         */
        private fun createDefault() = ApplyVehicleTagVariable()

        /**
         * A null context gives null rather than a default. When getSerializableValue returns null,
         * for example because nothing is stored yet, a new default object is returned without
         * being saved.
         */
        fun load(context: Context?): ApplyVehicleTagVariable? {
            if (context == null) {
                return null
            }
            return SharedPref.getInstance(context).getSerializableValue(
                "ApplyVehicleTagConfig",
                null,
                ApplyVehicleTagVariable::class.java
            ) ?: createDefault()
        }
    }
}
