/*
 * Unpacks the account id and login name that ActionForgetUsernameOtpFragmentDirections bundles,
 * and requires both. fromBundle reads the keys in order and throws IllegalArgumentException on the
 * first one that is missing or null, so a problem with accountId is reported before loginName is
 * looked at. equals and hashCode cover both fields.
 */
package com.calrevo.ffts.ui.login

import android.os.Bundle
import androidx.navigation.NavArgs

class ForgetUsernameResultFragmentArgs(
  public val accountId: String,
  public val loginName: String,
) : NavArgs {
  override fun hashCode(): Int {
    var result = accountId.hashCode()
    // Combines the fields with a multiplier of 31, so swapping the two strings changes the hash.
    // For example, hash codes 1 and 2 give 31*1+2 = 33, while 2 and 1 give 64.
    result = 31 * result + loginName.hashCode()
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ForgetUsernameResultFragmentArgs) return false
    if (accountId != other.accountId) return false
    if (loginName != other.loginName) return false
    return true
  }

  override fun toString(): String = "ForgetUsernameResultFragmentArgs(" +
      "accountId=" + accountId +
      ", loginName=" + loginName +
      ")"

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ForgetUsernameResultFragmentArgs {
      bundle.setClassLoader(ForgetUsernameResultFragmentArgs::class.java.classLoader)
      val __accountId : String?
      if (bundle.containsKey("accountId")) {
        // getString returns null both when the key holds null and when it holds a value that is
        // not a String, and either case ends in the exception below.
        __accountId = bundle.getString("accountId")
        if (__accountId == null) {
          throw IllegalArgumentException("Argument \"accountId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"accountId\" is missing and does not have an android:defaultValue")
      }
      val __loginName : String?
      if (bundle.containsKey("loginName")) {
        __loginName = bundle.getString("loginName")
        if (__loginName == null) {
          throw IllegalArgumentException("Argument \"loginName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"loginName\" is missing and does not have an android:defaultValue")
      }
      return ForgetUsernameResultFragmentArgs(__accountId, __loginName)
    }
  }
}
