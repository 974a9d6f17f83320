/*
 * Builds the navigation action from the Calrevo-success screen to promotion phone confirmation,
 * packing landing data, two flags and an optional card into the argument Bundle. Callers get the
 * NavDirections from the companion factory and pass it to a NavController, and a new Bundle is
 * built each time arguments is read.
 */
package com.calrevo.ffts.ui.promotion

import android.os.Bundle
import android.os.Parcelable
import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.promotion.PromotionCreditCardData
import com.calrevo.ffts.model.local.promotion.PromotionLandingData
import androidx.navigation.NavDirections
import java.io.Serializable

abstract class CalrevoSuccessDirections private constructor() {
  /**
   * Immutable holder for one navigation request; as a data class, two instances with equal
   * arguments compare equal.
   */
  private data class ActionAutotollsuccessToPromotionPhoneConfirmationFragment(
    public val promotionLandingData: PromotionLandingData,
    public val isFromCalrevo: Boolean,
    public val isBackDisabled: Boolean,
    public val selectedCard: PromotionCreditCardData?,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_Autotollsuccess_to_PromotionPhoneConfirmationFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The type check runs on the declared class, not on the value, so the same branch is taken
        // on every call; a type that is neither Parcelable nor Serializable makes every read of
        // arguments throw.
        if (Parcelable::class.java.isAssignableFrom(PromotionLandingData::class.java)) {
          result.putParcelable("promotionLandingData", this.promotionLandingData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PromotionLandingData::class.java)) {
          result.putSerializable("promotionLandingData",
              this.promotionLandingData as Serializable)
        } else {
          throw UnsupportedOperationException("${PromotionLandingData::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("isFromCalrevo", this.isFromCalrevo)
        result.putBoolean("isBackDisabled", this.isBackDisabled)
        // selectedCard may be null and is then stored as a null entry under its key; if its class
        // were neither Parcelable nor Serializable, the key would be left out instead of throwing.
        if (Parcelable::class.java.isAssignableFrom(PromotionCreditCardData::class.java)) {
          result.putParcelable("selectedCard", this.selectedCard as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PromotionCreditCardData::class.java)) {
          result.putSerializable("selectedCard", this.selectedCard as Serializable?)
        }
        return result
      }
  }

  public companion object ActionsFactory {
    /**
     * Callers must always state isFromCalrevo. isBackDisabled defaults to false and selectedCard
     * defaults to null.
     */
    public fun toPhoneConfirmation(
      promotionLandingData: PromotionLandingData,
      isFromCalrevo: Boolean,
      isBackDisabled: Boolean = false,
      selectedCard: PromotionCreditCardData? = null
    ): NavDirections =
        ActionAutotollsuccessToPromotionPhoneConfirmationFragment(promotionLandingData, isFromCalrevo, isBackDisabled, selectedCard)
  }
}
