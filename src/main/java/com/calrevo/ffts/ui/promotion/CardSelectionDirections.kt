/*
 * Builds the navigation action from card selection to promotion phone confirmation, where a chosen
 * card is required. The companion factory wraps the four values in a private NavDirections whose
 * arguments getter writes them into a new Bundle under fixed keys, which the destination reads
 * back by the same names.
 */
package com.calrevo.ffts.ui.promotion

import android.os.Bundle
import android.os.Parcelable
import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.promotion.PromotionCreditCardData
import com.calrevo.ffts.model.local.promotion.PromotionLandingData
import androidx.navigation.NavDirections
import java.io.Serializable

abstract class CardSelectionDirections private constructor() {
  /**
   * Here selectedCard is non-null, unlike on the Calrevo-success route, so this route cannot be
   * built without a card.
   */
  private data class ActionPromotionCardSelectionFragmentToPromotionPhoneConfirmationFragment(
    public val selectedCard: PromotionCreditCardData,
    public val promotionLandingData: PromotionLandingData,
    public val isBackDisabled: Boolean,
    public val isFromCalrevo: Boolean,
  ) : NavDirections {
    /**
     * Resource id of the navigation-graph action that this request triggers.
     */
    public override val actionId: Int =
        R.id.action_PromotionCardSelectionFragment_to_PromotionPhoneConfirmationFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Both object arguments must be Parcelable or Serializable, checked on their declared
        // classes; a type without either interface throws on every read of arguments, and the
        // partly filled Bundle is discarded.
        if (Parcelable::class.java.isAssignableFrom(PromotionCreditCardData::class.java)) {
          result.putParcelable("selectedCard", this.selectedCard as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PromotionCreditCardData::class.java)) {
          result.putSerializable("selectedCard", this.selectedCard as Serializable)
        } else {
          throw UnsupportedOperationException("${PromotionCreditCardData::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(PromotionLandingData::class.java)) {
          result.putParcelable("promotionLandingData", this.promotionLandingData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PromotionLandingData::class.java)) {
          result.putSerializable("promotionLandingData",
              this.promotionLandingData as Serializable)
        } else {
          throw UnsupportedOperationException("${PromotionLandingData::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        // Example: toPhoneConfirmation(card, data) yields selectedCard, promotionLandingData,
        // isBackDisabled=false and isFromCalrevo=false.
        result.putBoolean("isBackDisabled", this.isBackDisabled)
        result.putBoolean("isFromCalrevo", this.isFromCalrevo)
        return result
      }
  }

  public companion object ActionsFactory {
    /**
     * Unlike the calrevo-success route, isFromCalrevo defaults to false here, so callers coming
     * from that flow must pass true explicitly.
     */
    public fun toPhoneConfirmation(
      selectedCard: PromotionCreditCardData,
      promotionLandingData: PromotionLandingData,
      isBackDisabled: Boolean = false,
      isFromCalrevo: Boolean = false
    ): NavDirections =
        ActionPromotionCardSelectionFragmentToPromotionPhoneConfirmationFragment(selectedCard,
            promotionLandingData, isBackDisabled, isFromCalrevo)
  }
}
