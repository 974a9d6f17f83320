/*
 * Reads the optional boolean navigation argument isFromPromotion from a Bundle, falling back to
 * false when the key is absent.
 */
package app.galrovio.ui

import android.os.Bundle
import androidx.navigation.NavArgs

public data class DSVAElmeLinPaymentTypeFragmentArgs(
  public val isFromPromotion: Boolean
) : NavArgs {
  public companion object Factory {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): DSVAElmeLinPaymentTypeFragmentArgs {
      bundle.classLoader = DSVAElmeLinPaymentTypeFragmentArgs::class.java.classLoader
      val __isFromPromotion : Boolean
      if (bundle.containsKey("isFromPromotion")) {
        __isFromPromotion = bundle.getBoolean("isFromPromotion")
      } else {
        // A missing key is not an error here, unlike a required argument.
        __isFromPromotion = false
      }
      return DSVAElmeLinPaymentTypeFragmentArgs(__isFromPromotion)
    }
  }
}
