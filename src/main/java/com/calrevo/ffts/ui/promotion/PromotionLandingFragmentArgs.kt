/*
 * Holds the single required argument promotionLandingData, and fromBundle rebuilds it from a
 * navigation Bundle. Equality, hash and text form depend only on that one value.
 */
package com.calrevo.ffts.ui.promotion

import androidx.navigation.NavArgs
import android.os.Bundle
import android.os.Parcelable
import com.calrevo.ffts.model.local.promotion.PromotionLandingData
import java.io.Serializable

class PromotionLandingFragmentArgs(
  public val promotionLandingData: PromotionLandingData,
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as PromotionLandingFragmentArgs

    if (promotionLandingData != other.promotionLandingData) return false

    return true
  }

  override fun hashCode(): Int {
    var result = promotionLandingData.hashCode()
    return result
  }

  override fun toString(): String {
    return "PromotionLandingFragmentArgs(" +
        "promotionLandingData=$promotionLandingData" +
        ")"
  }

  public companion object {
    @JvmStatic
    @JvmName("fromBundle")
    public fun fromBundle(bundle: Bundle): PromotionLandingFragmentArgs {
      // Set before reading so that the Bundle unmarshals the app's own Parcelable classes with
      // this class's loader.
      bundle.classLoader = PromotionLandingFragmentArgs::class.java.classLoader
      val __promotionLandingData : PromotionLandingData?
      if (bundle.containsKey("promotionLandingData")) {
        // Either interface is accepted because Bundle.get returns the stored object whichever way
        // it was written. The cast then assumes the stored object is a PromotionLandingData.
        if (Parcelable::class.java.isAssignableFrom(PromotionLandingData::class.java) ||
            Serializable::class.java.isAssignableFrom(PromotionLandingData::class.java)) {
          __promotionLandingData = bundle.get("promotionLandingData") as PromotionLandingData?
        } else {
          throw UnsupportedOperationException(PromotionLandingData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The key can be present with a null value. This is rejected because the argument is
        // non-null.
        if (__promotionLandingData == null) {
          throw IllegalArgumentException("Argument \"promotionLandingData\" is marked as non-null but was passed a null value.")
        }
      } else {
        // An absent key also throws, because the argument has no default to fall back on.
        throw IllegalArgumentException("Required argument \"promotionLandingData\" is missing and does not have an android:defaultValue")
      }
      return PromotionLandingFragmentArgs(__promotionLandingData)
    }
  }
}
