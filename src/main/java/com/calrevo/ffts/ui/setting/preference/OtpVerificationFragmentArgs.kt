/*
 * Holds the arguments the OTP verification screen receives and rebuilds them from a Bundle.
 * fromBundle reads the three required strings phoneNumber, emailAddr and name, throwing
 * IllegalArgumentException if a key is absent or its value is null, then reads the two
 * verification flags with a fallback of true. The keys match those written by the contact-editing
 * screen's OTP action. Equality and hashing cover all five fields.
 */
package com.calrevo.ffts.ui.setting.preference

import android.os.Bundle
import androidx.navigation.NavArgs

class OtpVerificationFragmentArgs(
    public val phoneNumber: String,
    public val emailAddr: String,
    public val name: String,
    public val verifyPhone: Boolean,
    public val verifyEmail: Boolean
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other !is OtpVerificationFragmentArgs) return false
    if (this.phoneNumber != other.phoneNumber) return false
    if (this.emailAddr != other.emailAddr) return false
    if (this.name != other.name) return false
    if (this.verifyPhone != other.verifyPhone) return false
    if (this.verifyEmail != other.verifyEmail) return false
    return true
  }

  override fun hashCode(): Int {
    var result = phoneNumber.hashCode()
    result = 31 * result + emailAddr.hashCode()
    result = 31 * result + name.hashCode()
    result = 31 * result + verifyPhone.hashCode()
    result = 31 * result + verifyEmail.hashCode()
    return result
  }

  override fun toString(): String =
      "OtpVerificationFragmentArgs(phoneNumber=${this.phoneNumber}, emailAddr=${this.emailAddr}, name=${this.name}, verifyPhone=${this.verifyPhone}, verifyEmail=${this.verifyEmail})"

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): OtpVerificationFragmentArgs {
      // Sets the bundle's class loader to this class's loader before any value is read, so
      // unpacking uses the app's loader.
      bundle.setClassLoader(OtpVerificationFragmentArgs::class.java.classLoader)
      if (!bundle.containsKey("phoneNumber")) {
        throw IllegalArgumentException("Required argument \"phoneNumber\" is missing and does not have an android:defaultValue")
      }
      // A key that is present but mapped to null passes the containsKey check and is caught here
      // instead, with a different message.
      val phoneNumber = bundle.getString("phoneNumber")
          ?: throw IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.")
      if (!bundle.containsKey("emailAddr")) {
        throw IllegalArgumentException("Required argument \"emailAddr\" is missing and does not have an android:defaultValue")
      }
      val emailAddr = bundle.getString("emailAddr")
          ?: throw IllegalArgumentException("Argument \"emailAddr\" is marked as non-null but was passed a null value.")
      if (!bundle.containsKey("name")) {
        throw IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue")
      }
      val name = bundle.getString("name")
          ?: throw IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.")
      // both verification flags default to true when absent
      val verifyPhone = if (bundle.containsKey("verifyPhone")) bundle.getBoolean("verifyPhone") else true
      // For example, a bundle whose only flag is verifyPhone=false yields verifyPhone false and
      // verifyEmail true.
      val verifyEmail = if (bundle.containsKey("verifyEmail")) bundle.getBoolean("verifyEmail") else true
      return OtpVerificationFragmentArgs(phoneNumber, emailAddr, name, verifyPhone, verifyEmail)
    }
  }
}
