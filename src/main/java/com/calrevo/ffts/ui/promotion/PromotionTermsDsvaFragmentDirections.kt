/*
 * Builds the navigation requests that leave the promotion terms DSVA screen for three
 * destinations: the policy screen, card selection and phone confirmation. Each companion function
 * wraps its arguments in a private data class that implements NavDirections, so callers only ever
 * hold the interface. A class's action id is fixed, while its arguments property builds a new
 * Bundle every time it is read. If a field's declared type is neither Parcelable nor Serializable,
 * the exception comes when arguments is read, not when the object is built.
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
 * An abstract class with a private constructor can never be instantiated, so the companion
 * functions are the only entry point.
 */
public abstract class PromotionTermsDsvaFragmentDirections private constructor() {
  /**
   * Being a data class, two instances built from equal policy types are equal and hash alike.
   */
  private data class ActionPromotionTermsDSVAFragmentToPolicyFragment(
    public val policyType: PolicyTnCType
  ) : NavDirections {
    public override val actionId: Int = R.id.action_promotionTermsDSVAFragment_to_policyFragment

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        // The check runs on the declared class, not the runtime object, so every call takes the
        // same branch. Parcelable is tested first, so a type that implements both interfaces is
        // stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(PolicyTnCType::class.java)) {
          result.putParcelable("policyType", this.policyType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PolicyTnCType::class.java)) {
          // Java enums implement Serializable, so an enum that is not Parcelable lands in this
          // branch.
          result.putSerializable("policyType", this.policyType as Serializable)
        } else {
          // This only throws when arguments is read, so toPolicyFragment itself never fails on an
          // unsupported type.
          throw UnsupportedOperationException(PolicyTnCType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Unlike the phone confirmation action, isBackDisabled has no default here, so every caller must
   * supply it.
   */
  private data class ActionPromotionTermsDSVAFragmentToPromotionCardSelectionFragment(
    public val promotionLandingData: PromotionLandingData,
    public val isBackDisabled: Boolean
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_promotionTermsDSVAFragment_to_promotionCardSelectionFragment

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
        // The receiver must read this value back under this exact key string; a plain boolean
        // needs no type check.
        result.putBoolean("isBackDisabled", this.isBackDisabled)
        return result
      }
  }

  /**
   * With both flags left at their default, toPhoneConfirmationFragment(data, card) yields a Bundle
   * of four entries: the two objects, plus isBackDisabled and isFromCalrevo, both false.
   */
  private data class ActionPromotionTermsDSVAFragmentToPromotionPhoneConfirmationFragment(
    public val promotionLandingData: PromotionLandingData,
    public val selectedCard: PromotionCreditCardData,
    public val isBackDisabled: Boolean = false,
    public val isFromCalrevo: Boolean = false
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_promotionTermsDSVAFragment_to_promotionPhoneConfirmationFragment

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        // A Bundle is keyed, so putting this flag before the objects does not change what the
        // receiver finds. If a later check throws, the partly filled result is dropped.
        result.putBoolean("isBackDisabled", this.isBackDisabled)
        if (Parcelable::class.java.isAssignableFrom(PromotionLandingData::class.java)) {
          result.putParcelable("promotionLandingData", this.promotionLandingData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PromotionLandingData::class.java)) {
          result.putSerializable("promotionLandingData", this.promotionLandingData as Serializable)
        } else {
          throw UnsupportedOperationException(PromotionLandingData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // This check is made apart from the landing data check, and either type failing both
        // interfaces aborts the whole Bundle.
        if (Parcelable::class.java.isAssignableFrom(PromotionCreditCardData::class.java)) {
          result.putParcelable("selectedCard", this.selectedCard as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PromotionCreditCardData::class.java)) {
          result.putSerializable("selectedCard", this.selectedCard as Serializable)
        } else {
          throw UnsupportedOperationException(PromotionCreditCardData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("isFromCalrevo", this.isFromCalrevo)
        return result
      }
  }

  public companion object {
    /**
     * The return type is NavDirections, so the private class never reaches the caller.
     */
    public fun toPolicyFragment(policyType: PolicyTnCType): NavDirections =
        ActionPromotionTermsDSVAFragmentToPolicyFragment(policyType)

    public fun toCardSelectionFragment(promotionLandingData: PromotionLandingData,
        isBackDisabled: Boolean): NavDirections =
        ActionPromotionTermsDSVAFragmentToPromotionCardSelectionFragment(promotionLandingData, isBackDisabled)

    /**
     * The defaults here mirror those of the constructor, so omitting a flag gives false in the
     * Bundle.
     */
    public fun toPhoneConfirmationFragment(promotionLandingData: PromotionLandingData,
        selectedCard: PromotionCreditCardData, isBackDisabled: Boolean = false,
        isFromCalrevo: Boolean = false): NavDirections =
        ActionPromotionTermsDSVAFragmentToPromotionPhoneConfirmationFragment(promotionLandingData,
        selectedCard, isBackDisabled, isFromCalrevo)
  }
}
