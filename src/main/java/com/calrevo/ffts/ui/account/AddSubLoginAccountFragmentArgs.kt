/*
 * Rebuilds the add-sub-login screen's navigation argument from a Bundle. fromBundle reads one
 * nullable SubLoginAccountData under the key subLoginAccountData and wraps it in this NavArgs data
 * class.
 */
package com.calrevo.ffts.ui.account

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.calrevo.ffts.model.local.account.sublogin.SubLoginAccountData
import java.io.Serializable

data class AddSubLoginAccountFragmentArgs(
  val subLoginAccountData: SubLoginAccountData?
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): AddSubLoginAccountFragmentArgs {
      // The bundle's class loader is set to the app's own so that a Parcelable or Serializable
      // SubLoginAccountData can be unmarshalled when it is read.
      bundle.classLoader = AddSubLoginAccountFragmentArgs::class.java.classLoader
      val __subLoginAccountData : SubLoginAccountData?
      if (bundle.containsKey("subLoginAccountData")) {
        if (Parcelable::class.java.isAssignableFrom(SubLoginAccountData::class.java) ||
            Serializable::class.java.isAssignableFrom(SubLoginAccountData::class.java)) {
          __subLoginAccountData = bundle.get("subLoginAccountData") as SubLoginAccountData?
        } else {
          throw UnsupportedOperationException(SubLoginAccountData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"subLoginAccountData\" is missing and does not have an android:defaultValue")
      }
      return AddSubLoginAccountFragmentArgs(__subLoginAccountData)
    }
  }
}
