/*
 * Rebuilds the card-selection screen's navigation arguments from a Bundle: a required
 * PromotionLandingData and an optional back flag. fromBundle throws when the data key is absent or
 * null but falls back to false for a missing flag. equals and hashCode compare both values.
 */
package app.promotion2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.calrevo.ffts.model.local.promotion.PromotionLandingData
import java.io.Serializable

public class PromotionCardSelectionArgs(
  public val promotionLandingData: PromotionLandingData,
  public val isBackDisabled: Boolean
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PromotionCardSelectionArgs) return false
    if (promotionLandingData != other.promotionLandingData) return false
    if (isBackDisabled != other.isBackDisabled) return false
    return true
  }

  override fun hashCode(): Int {
    var result = promotionLandingData.hashCode()
    // Mixes in the flag's hash after the data hash, so two instances with equal data but different
    // flags usually hash apart.
    result = 31 * result + isBackDisabled.hashCode()
    return result
  }

  override fun toString(): String =
      "PromotionCardSelectionFragmentArgs(promotionLandingData=$promotionLandingData" +
          ", isBackDisabled=$isBackDisabled)"

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PromotionCardSelectionArgs {
      // Set before reading so the Bundle can rebuild the stored PromotionLandingData with this
      // app's classes.
      bundle.setClassLoader(PromotionCardSelectionArgs::class.java.classLoader)
      val __promotionLandingData : PromotionLandingData?
      if (bundle.containsKey("promotionLandingData")) {
        // Only a Parcelable or Serializable type can be read from a Bundle; any other type ends in
        // UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(PromotionLandingData::class.java) ||
            Serializable::class.java.isAssignableFrom(PromotionLandingData::class.java)) {
          __promotionLandingData = bundle.get("promotionLandingData") as PromotionLandingData?
        } else {
          throw UnsupportedOperationException(PromotionLandingData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__promotionLandingData == null) {
          throw IllegalArgumentException("Argument \"promotionLandingData\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"promotionLandingData\" is missing and does not have an android:defaultValue")
      }
      val __isBackDisabled : Boolean
      // A missing key gives false, so a Bundle holding only promotionLandingData yields
      // isBackDisabled = false.
      if (bundle.containsKey("isBackDisabled")) {
        __isBackDisabled = bundle.getBoolean("isBackDisabled")
      } else {
        __isBackDisabled = false
      }
      return PromotionCardSelectionArgs(__promotionLandingData, __isBackDisabled)
    }
  }
}
