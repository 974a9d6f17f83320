/*
 * Rebuilds the navigation arguments for the linked-account screen from a Bundle and holds them as
 * two non-null values compared by content. fromBundle checks each key in turn and throws
 * IllegalArgumentException on the first one that is absent or holds null, so a returned instance
 * never carries a missing value.
 */
package app.promotion2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.calrevo.ffts.model.local.promotion.PromotionLandingData
import java.io.Serializable

class CalrevoSuccessfullyLinkedArgs(
  public val calrevoAccountId: String,
  public val promotionLandingData: PromotionLandingData
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CalrevoSuccessfullyLinkedArgs) return false
    if (calrevoAccountId != other.calrevoAccountId) return false
    if (promotionLandingData != other.promotionLandingData) return false
    return true
  }

  /**
   * Combines both field hashes in the same order equals compares them, so equal instances hash
   * equally; for example, hashes 1 and 2 give 31 * 1 + 2 = 33.
   */
  override fun hashCode(): Int {
    var result = calrevoAccountId.hashCode()
    result = 31 * result + promotionLandingData.hashCode()
    return result
  }

  override fun toString(): String =
      "CalrevoSuccessfullyLinkedFragmentArgs(calrevoAccountId=$calrevoAccountId" +
          ", promotionLandingData=$promotionLandingData)"

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): CalrevoSuccessfullyLinkedArgs {
      // Sets the class loader before any read so the Bundle can rebuild the stored
      // PromotionLandingData with this app's classes.
      bundle.setClassLoader(CalrevoSuccessfullyLinkedArgs::class.java.classLoader)
      val __calrevoAccountId : String?
      if (bundle.containsKey("calrevoAccountId")) {
        __calrevoAccountId = bundle.getString("calrevoAccountId")
        if (__calrevoAccountId == null) {
          throw IllegalArgumentException("Argument \"calrevoAccountId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"calrevoAccountId\" is missing and does not have an android:defaultValue")
      }
      val __promotionLandingData : PromotionLandingData?
      if (bundle.containsKey("promotionLandingData")) {
        // Reads the object only when PromotionLandingData is Parcelable or Serializable, the two
        // forms a Bundle can store it in; otherwise the call fails with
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
      return CalrevoSuccessfullyLinkedArgs(__calrevoAccountId, __promotionLandingData)
    }
  }
}
