/*
 * Mutable holder for toll tag activation data: the tag ID and activation codes, the add-tag result
 * flag, the activation response, captcha, account and personal info, and separate email, mobile
 * and password fields. Every field starts unset for callers to fill.
 */
package com.calrevo.ffts.model.local.tag

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.calrevo.ffts.model.local.authentication.CaptchaData
import com.calrevo.ffts.model.remote.tolltag.ActivateTollTagAccountResp
import java.io.Serializable

@Keep
class TTAArgument : Parcelable, Serializable {

    var addTagResult = false
    var tollTagID: String? = null
    var activationCode: String? = null
    var classTagActivationValidateCode: String? = null
    var classTagActivationResultCode: String? = null
    var activateTollTagAccountResp: ActivateTollTagAccountResp? = null
    var captchaData: CaptchaData? = null

    var accountInfo: AccountInfo? = null

    var emailAddress: String? = null
    var mobileNumber: String? = null
    var password: String? = null

    var personalInfo : PersonalInfo? = null

    // No state is parcelled; only a marker value is written.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TTAArgument> {
        override fun createFromParcel(parcel: Parcel): TTAArgument {
            // Consumes the marker so the parcel position matches what writeToParcel wrote, then
            // returns an instance with every field at its default: false or null.
            parcel.readInt()
            return TTAArgument()
        }

        override fun newArray(size: Int): Array<TTAArgument?> {
            return arrayOfNulls(size)
        }
    }
}
