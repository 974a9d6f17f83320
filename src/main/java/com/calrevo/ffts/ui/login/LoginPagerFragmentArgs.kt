/*
 * Holds two optional navigation arguments that have defaults. fromBundle sets
 * ApplyVehicleTagLoginFlag to "1" and fft to true when their keys are absent. toBundle writes both
 * back under the same keys, so a round trip keeps the values.
 */
package com.calrevo.ffts.ui.login

import android.os.Bundle
import androidx.navigation.NavArgs

class LoginPagerFragmentArgs(
  public val ApplyVehicleTagLoginFlag: String?,
  public val fft: Boolean,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("ApplyVehicleTagLoginFlag", this.ApplyVehicleTagLoginFlag)
    result.putBoolean("fft", this.fft)
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LoginPagerFragmentArgs) return false
    if (ApplyVehicleTagLoginFlag != other.ApplyVehicleTagLoginFlag) return false
    if (fft != other.fft) return false
    return true
  }

  override fun hashCode(): Int {
    // A null flag goes through Kotlin's nullable hashCode extension, which yields 0, so no
    // exception is thrown here.
    var result = ApplyVehicleTagLoginFlag.hashCode()
    result = 31 * result + fft.hashCode()
    return result
  }

  override fun toString(): String = "LoginPagerFragmentArgs(" +
      "ApplyVehicleTagLoginFlag=" + ApplyVehicleTagLoginFlag +
      ", fft=" + fft +
      ")"

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): LoginPagerFragmentArgs {
      bundle.setClassLoader(LoginPagerFragmentArgs::class.java.classLoader)
      val __ApplyVehicleTagLoginFlag : String?
      if (bundle.containsKey("ApplyVehicleTagLoginFlag")) {
        // A key that is present but holds null stays null, unlike a missing key, which gets "1",
        // so the flag can still end up null.
        __ApplyVehicleTagLoginFlag = bundle.getString("ApplyVehicleTagLoginFlag")
      } else {
        __ApplyVehicleTagLoginFlag = "1"
      }
      val __fft : Boolean
      if (bundle.containsKey("fft")) {
        __fft = bundle.getBoolean("fft")
      } else {
        __fft = true
      }
      return LoginPagerFragmentArgs(__ApplyVehicleTagLoginFlag, __fft)
    }
  }
}
