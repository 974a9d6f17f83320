/*
 * Rebuilds the close-account result screen's arguments from a navigation Bundle. A present "refNo"
 * key is read as a string and an absent one gives null, so both cases yield an args object.
 */
package com.calrevo.ffts.ui.setting.closure

import androidx.navigation.NavArgs
import android.os.Bundle

public data class CloseAccountResultFragmentArgs(
  public val refNo: String?
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): CloseAccountResultFragmentArgs {
      bundle.classLoader = CloseAccountResultFragmentArgs::class.java.classLoader
      val __refNo : String?
      if (bundle.containsKey("refNo")) {
        __refNo = bundle.getString("refNo")
      } else {
        __refNo = null
      }
      return CloseAccountResultFragmentArgs(__refNo)
    }
  }
}
