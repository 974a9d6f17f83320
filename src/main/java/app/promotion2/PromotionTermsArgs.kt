/*
 * Rebuilds the terms screen's single navigation argument, a non-null PromotionLandingData, from a
 * Bundle and compares instances by that value. fromBundle throws IllegalArgumentException when the
 * key is absent or maps to null.
 */
package app.promotion2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.calrevo.ffts.model.local.promotion.PromotionLandingData
import java.io.Serializable

public class PromotionTermsArgs(
  public val promotionLandingData: PromotionLandingData
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PromotionTermsArgs) return false
    if (promotionLandingData != other.promotionLandingData) return false
    return true
  }

  override fun hashCode(): Int {
    // With one field the hash is just the data's hash, matching equals, which compares only that
    // field.
    var result = promotionLandingData.hashCode()
    return result
  }

  override fun toString(): String =
      "PromotionTermsFragmentArgs(promotionLandingData=$promotionLandingData)"

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PromotionTermsArgs {
      // Lets the Bundle find this app's classes when it rebuilds the stored object.
      bundle.setClassLoader(PromotionTermsArgs::class.java.classLoader)
      val __promotionLandingData : PromotionLandingData?
      if (bundle.containsKey("promotionLandingData")) {
        // The type check runs before the read; a type that is neither Parcelable nor Serializable
        // fails with UnsupportedOperationException instead of a bad cast.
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
      return PromotionTermsArgs(__promotionLandingData)
    }
  }
}
