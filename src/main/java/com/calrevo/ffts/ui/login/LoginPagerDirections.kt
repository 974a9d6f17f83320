/*
 * Creates the NavDirections that leave the login pager. Four factory methods return actions that
 * carry only an id. actionToRvoVerification stores seven values in a private class whose arguments
 * getter writes them into a new Bundle on each read. Strings go in directly and the account array
 * goes in as a Parcelable array. The three object values go in as Parcelable or Serializable,
 * depending on what their class implements, checked at runtime. equals, hashCode and toString are
 * written out by hand so that the array field can be handled.
 */
package com.calrevo.ffts.ui.login

import android.os.Bundle
import android.os.Parcelable
import com.calrevo.ffts.model.constant.OtpPurposeEnum
import com.calrevo.ffts.model.local.authentication.CaptchaData
import com.calrevo.ffts.model.remote.account.rvo.VirtualAccountData
import com.calrevo.ffts.model.remote.otp.RequestSendOtpMessageResp
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import java.util.Arrays

public class LoginPagerDirections private constructor() {
  /**
   * Carries everything the RVO verification destination reads; the keys in arguments must match that
   * destination's argument names, for example the list goes under "account_list", not
   * "accountList".
   */
  private data class ActionLoginPagerToRvoVerification(
    public val accountList: Array<VirtualAccountData>,
    public val purposeCode: OtpPurposeEnum,
    public val mobile: String?,
    public val email: String?,
    public val vrm: String,
    public val captchaData: CaptchaData,
    public val sendOtpResp: RequestSendOtpMessageResp,
  ) : NavDirections {
    override val actionId: Int = 2131362000

    override val arguments: Bundle get() {
      val result = Bundle()
      // putParcelableArray takes an array of Parcelable, so VirtualAccountData must be Parcelable
      // for this line to compile. Unlike the three object fields below, it has no Serializable
      // fallback.
      result.putParcelableArray("account_list", this.accountList)
      // Parcelable is tried before Serializable, so a class that implements both is stored as
      // Parcelable. An enum is Serializable through java.lang.Enum and takes the second branch
      // unless it also implements Parcelable.
      if (Parcelable::class.java.isAssignableFrom(OtpPurposeEnum::class.java)) {
        result.putParcelable("purposeCode", this.purposeCode as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(OtpPurposeEnum::class.java)) {
        result.putSerializable("purposeCode", this.purposeCode as Serializable)
      } else {
        throw UnsupportedOperationException(OtpPurposeEnum::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // mobile and email may be null. putString still stores the key with a null value, so both
      // keys are present either way and a reader sees null rather than a missing key.
      result.putString("mobile", this.mobile)
      result.putString("email", this.email)
      result.putString("vrm", this.vrm)
      if (Parcelable::class.java.isAssignableFrom(CaptchaData::class.java)) {
        result.putParcelable("captchaData", this.captchaData as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(CaptchaData::class.java)) {
        result.putSerializable("captchaData", this.captchaData as Serializable)
      } else {
        throw UnsupportedOperationException(CaptchaData::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (Parcelable::class.java.isAssignableFrom(RequestSendOtpMessageResp::class.java)) {
        result.putParcelable("sendOtpResp", this.sendOtpResp as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(RequestSendOtpMessageResp::class.java)) {
        result.putSerializable("sendOtpResp", this.sendOtpResp as Serializable)
      } else {
        throw UnsupportedOperationException(RequestSendOtpMessageResp::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionLoginPagerToRvoVerification) return false
      // Arrays are compared by reference here, as in a generated data class
      if (accountList != other.accountList) return false
      if (purposeCode != other.purposeCode) return false
      if (mobile != other.mobile) return false
      if (email != other.email) return false
      if (vrm != other.vrm) return false
      if (captchaData != other.captchaData) return false
      if (sendOtpResp != other.sendOtpResp) return false
      return true
    }

    override fun hashCode(): Int {
      // The array's contents feed the hash while equals compares the array reference, so two
      // actions holding equal but distinct arrays are unequal yet hash the same.
      var result = accountList.contentHashCode()
      result = 31 * result + purposeCode.hashCode()
      // A null string adds 0. For example, with mobile null, result becomes just 31 times its
      // previous value.
      result = 31 * result + (mobile?.hashCode() ?: 0)
      result = 31 * result + (email?.hashCode() ?: 0)
      result = 31 * result + vrm.hashCode()
      result = 31 * result + captchaData.hashCode()
      result = 31 * result + sendOtpResp.hashCode()
      return result
    }

    /**
     * The label in this string differs from the class name, so log output shows
     * ActionLoginPagerFragmentToFragmentRVOVerification.
     */
    override fun toString(): String {
        return "ActionLoginPagerFragmentToFragmentRVOVerification(accountList=" + Arrays.toString(accountList) + ", purposeCode=" + purposeCode + ", mobile=" + mobile + ", email=" + email + ", vrm=" + vrm + ", captchaData=" + captchaData + ", sendOtpResp=" + sendOtpResp +")"
    }
  }

  public companion object {
    /**
     * These take no arguments; each number is the id passed to ActionOnlyNavDirections.
     */
    public fun actionToDestination2131362145(): NavDirections = ActionOnlyNavDirections(2131362145)

    public fun actionToDestination2131362169(): NavDirections = ActionOnlyNavDirections(2131362169)

    public fun actionToDestination2131361999(): NavDirections = ActionOnlyNavDirections(2131361999)

    public fun actionToDestination2131362170(): NavDirections = ActionOnlyNavDirections(2131362170)

    /**
     * Only builds the action; nothing is bundled until arguments is read, so a type failing the Parcelable
     * or Serializable check throws there, not here.
     */
    public fun actionToRvoVerification(
      accountList: Array<VirtualAccountData>,
      purposeCode: OtpPurposeEnum,
      mobile: String?,
      email: String?,
      vrm: String,
      captchaData: CaptchaData,
      sendOtpResp: RequestSendOtpMessageResp,
    ): NavDirections = ActionLoginPagerToRvoVerification(accountList,purposeCode, mobile, email, vrm, captchaData, sendOtpResp)
  }
}
