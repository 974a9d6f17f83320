/*
 * Builds the navigation requests that leave the promotion terms screen for the policy screen, card
 * selection and phone confirmation. Each request is a private data class that pairs a fixed action
 * id with an arguments Bundle, built anew each time that property is read. Object fields are
 * stored as Parcelable or Serializable, depending on their declared class, and a type that is
 * neither throws when the Bundle is built. Here, unlike the DSVA variant, the card selection
 * action defaults isBackDisabled to false.
 */
package com.calrevo.ffts.ui.promotion

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.promotion.PromotionCreditCardData
import com.calrevo.ffts.model.local.promotion.PromotionLandingData
import com.veldevex.core.model.constant.PolicyTnCType
import java.io.Serializable

/**
 * The private constructor leaves the companion functions as the only way to obtain directions.
 */
public abstract class PromotionTermsFragmentDirections private constructor() {
  /**
   * Data class equality follows policyType alone, since it is the only constructor field.
   */
  private data class ActionPromotionTermsFragmentToPolicyFragment(
    public val policyType: PolicyTnCType
  ) : NavDirections {
    public override val actionId: Int = R.id.action_promotionTermsFragment_to_policyFragment

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        // This tests the declared class, so the branch never depends on the runtime instance. A
        // type that implements both interfaces is put as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(PolicyTnCType::class.java)) {
          result.putParcelable("policyType", this.policyType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PolicyTnCType::class.java)) {
          result.putSerializable("policyType", this.policyType as Serializable)
        } else {
          // This is reached only when arguments is read, not when toPolicyFragment runs.
          throw UnsupportedOperationException(PolicyTnCType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Here isBackDisabled defaults to false, so toCardSelectionFragment(data) builds a Bundle
   * holding the landing data and isBackDisabled set to false.
   */
  private data class ActionPromotionTermsFragmentToPromotionCardSelectionFragment(
    public val promotionLandingData: PromotionLandingData,
    public val isBackDisabled: Boolean = false
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_promotionTermsFragment_to_promotionCardSelectionFragment

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        // The same declared class check is repeated in every action that carries
        // PromotionLandingData, so all of them store it the same way.
        if (Parcelable::class.java.isAssignableFrom(PromotionLandingData::class.java)) {
          result.putParcelable("promotionLandingData", this.promotionLandingData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PromotionLandingData::class.java)) {
          result.putSerializable("promotionLandingData", this.promotionLandingData as Serializable)
        } else {
          throw UnsupportedOperationException(PromotionLandingData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The boolean is written after the object, but a Bundle is keyed, so the order has no
        // effect on lookup.
        result.putBoolean("isBackDisabled", this.isBackDisabled)
        return result
      }
  }

  /**
   * Both flags default to false, and the data class equality covers all four fields.
   */
  private data class ActionPromotionTermsFragmentToPromotionPhoneConfirmationFragment(
    public val promotionLandingData: PromotionLandingData,
    public val selectedCard: PromotionCreditCardData,
    public val isBackDisabled: Boolean = false,
    public val isFromCalrevo: Boolean = false
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_promotionTermsFragment_to_promotionPhoneConfirmationFragment

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(PromotionLandingData::class.java)) {
          result.putParcelable("promotionLandingData", this.promotionLandingData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PromotionLandingData::class.java)) {
          result.putSerializable("promotionLandingData", this.promotionLandingData as Serializable)
        } else {
          throw UnsupportedOperationException(PromotionLandingData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The selected card gets its own check; if either object type fails both tests, no Bundle
        // is returned at all.
        if (Parcelable::class.java.isAssignableFrom(PromotionCreditCardData::class.java)) {
          result.putParcelable("selectedCard", this.selectedCard as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PromotionCreditCardData::class.java)) {
          result.putSerializable("selectedCard", this.selectedCard as Serializable)
        } else {
          throw UnsupportedOperationException(PromotionCreditCardData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Both flags are always written, even when false, so the receiver finds every key present.
        result.putBoolean("isBackDisabled", this.isBackDisabled)
        result.putBoolean("isFromCalrevo", this.isFromCalrevo)
        return result
      }
  }

  public companion object {
    /**
     * This hides the private class behind NavDirections.
     */
    public fun toPolicyFragment(policyType: PolicyTnCType): NavDirections =
        ActionPromotionTermsFragmentToPolicyFragment(policyType)

    public fun toCardSelectionFragment(promotionLandingData: PromotionLandingData,
        isBackDisabled: Boolean = false): NavDirections =
        ActionPromotionTermsFragmentToPromotionCardSelectionFragment(promotionLandingData, isBackDisabled)

    /**
     * Passing only the two objects gives both flags as false. For example,
     * toPhoneConfirmationFragment(data, card, isBackDisabled = true) sets only the back flag.
     */
    public fun toPhoneConfirmationFragment(promotionLandingData: PromotionLandingData,
        selectedCard: PromotionCreditCardData, isBackDisabled: Boolean = false,
        isFromCalrevo: Boolean = false): NavDirections =
        ActionPromotionTermsFragmentToPromotionPhoneConfirmationFragment(promotionLandingData,
        selectedCard, isBackDisabled, isFromCalrevo)
  }
}
