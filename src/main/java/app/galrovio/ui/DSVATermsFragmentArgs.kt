/*
 * Turns a Bundle into the two boolean navigation arguments isFromDashboard and isFromPromotion.
 * Each is read separately and falls back to false when its key is missing, so an empty bundle
 * yields both as false.
 */
package app.galrovio.ui

import android.os.Bundle
import androidx.navigation.NavArgs

public data class DSVATermsFragmentArgs(
  public val isFromDashboard: Boolean,
  public val isFromPromotion: Boolean
) : NavArgs {
  public companion object Factory {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): DSVATermsFragmentArgs {
      bundle.classLoader = DSVATermsFragmentArgs::class.java.classLoader
      val __isFromDashboard : Boolean
      if (bundle.containsKey("isFromDashboard")) {
        __isFromDashboard = bundle.getBoolean("isFromDashboard")
      } else {
        __isFromDashboard = false
      }
      val __isFromPromotion : Boolean
      if (bundle.containsKey("isFromPromotion")) {
        __isFromPromotion = bundle.getBoolean("isFromPromotion")
      } else {
        __isFromPromotion = false
      }
      // Arguments are passed in declared property order: dashboard first, then promotion.
      return DSVATermsFragmentArgs(__isFromDashboard, __isFromPromotion)
    }
  }
}
