/*
 * Holds a single navigation argument, a non-null PromotionLandingData read from a Bundle, with
 * equality and hashing based on that value alone.
 */
package app.promotion2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.calrevo.ffts.model.local.promotion.PromotionLandingData
import java.io.Serializable

public class PromotionTermsDsvaArgs(
  public val promotionLandingData: PromotionLandingData
) : NavArgs {
  /**
   * Identity short-circuits first; otherwise two instances are equal when their
   * PromotionLandingData values are equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PromotionTermsDsvaArgs) return false
    if (promotionLandingData != other.promotionLandingData) return false
    return true
  }

  override fun hashCode(): Int {
    var result = promotionLandingData.hashCode()
    return result
  }

  override fun toString(): String =
      "PromotionTermsDSVAFragmentArgs(promotionLandingData=$promotionLandingData)"

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PromotionTermsDsvaArgs {
      // Must come before the read so the stored PromotionLandingData can be rebuilt with this
      // app's class loader.
      bundle.setClassLoader(PromotionTermsDsvaArgs::class.java.classLoader)
      val __promotionLandingData : PromotionLandingData?
      if (bundle.containsKey("promotionLandingData")) {
        if (Parcelable::class.java.isAssignableFrom(PromotionLandingData::class.java) ||
            Serializable::class.java.isAssignableFrom(PromotionLandingData::class.java)) {
          __promotionLandingData = bundle.get("promotionLandingData") as PromotionLandingData?
        } else {
          throw UnsupportedOperationException(PromotionLandingData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that exists but holds null is rejected just like a missing key, so the constructor
        // only ever receives a real value.
        if (__promotionLandingData == null) {
          throw IllegalArgumentException("Argument \"promotionLandingData\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"promotionLandingData\" is missing and does not have an android:defaultValue")
      }
      return PromotionTermsDsvaArgs(__promotionLandingData)
    }
  }
}
