/*
 * Reads the single required boolean navigation argument isFromDashboard from a Bundle into an
 * immutable args object.
 */
package app.galrovio.ui

import android.os.Bundle
import androidx.navigation.NavArgs

public data class DSVAAccountInfoFragmentArgs(
  public val isFromDashboard: Boolean
) : NavArgs {
  public companion object Factory {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): DSVAAccountInfoFragmentArgs {
      // The class loader is set before any read, so the bundle unparcels with this class's loader.
      bundle.classLoader = DSVAAccountInfoFragmentArgs::class.java.classLoader
      val __isFromDashboard : Boolean
      if (bundle.containsKey("isFromDashboard")) {
        __isFromDashboard = bundle.getBoolean("isFromDashboard")
      } else {
        // This argument has no default, so a bundle without the key fails here.
        throw IllegalArgumentException("Required argument \"isFromDashboard\" is missing and does not have an android:defaultValue")
      }
      return DSVAAccountInfoFragmentArgs(__isFromDashboard)
    }
  }
}
