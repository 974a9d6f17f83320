/*
 * Builds the navigation actions that leave the promotion redirect screen. Two private action
 * classes carry their own ids and arguments: one carries only the landing data, and the other goes
 * to phone confirmation with the landing data, two flags and an optional card. Four more companion
 * methods pass their argument to PromotionActions.factory and return whatever NavDirections it
 * gives back. Arguments are packed into a Bundle only when arguments is read. The key strings used
 * here must match the ones the receiving destination reads.
 */
package com.calrevo.ffts.ui.promotion

import androidx.navigation.NavDirections
import android.os.Bundle
import android.os.Parcelable
import app.actions.PromotionActions
import com.calrevo.ffts.model.local.promotion.PromotionCreditCardData
import com.calrevo.ffts.model.local.promotion.PromotionLandingData
import java.io.Serializable

public abstract class ActionPromotionRedirectFragmentDirections private constructor() {
  /**
   * Action whose Bundle holds the single key promotionLandingData.
   */
  private class ActionPromotionRedirectFragmentToCalrevo(
    public val promotionLandingData: PromotionLandingData,
  ) : NavDirections {
    public override val actionId: Int =
        com.calrevo.ffts.R.id.action_promotionRedirectFragment_to_calrevo

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // The type test is on PromotionLandingData's class, not on the value, so it has the same
        // outcome on every call. Parcelable wins when the type implements both interfaces.
        if (Parcelable::class.java.isAssignableFrom(PromotionLandingData::class.java)) {
          result.putParcelable("promotionLandingData", this.promotionLandingData as
              Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PromotionLandingData::class.java)) {
          result.putSerializable("promotionLandingData", this.promotionLandingData as
              Serializable)
        } else {
          // Reached only if the landing data type implements neither interface. It fails when the
          // Bundle is read, not when the action is built.
          throw UnsupportedOperationException(PromotionLandingData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as ActionPromotionRedirectFragmentToCalrevo

      // The value is compared with its own equals, so the result depends on how
      // PromotionLandingData defines equality.
      if (promotionLandingData != other.promotionLandingData) return false

      return true
    }

    public override fun hashCode(): Int {
      var result = promotionLandingData.hashCode()
      return result
    }

    public override fun toString(): String {
      return "ActionPromotionRedirectFragmentToCalrevo(" +
          "promotionLandingData=$promotionLandingData" +
          ")"
    }
  }

  /**
   * selectedCard is the only nullable argument here. The two booleans are plain flags that travel
   * alongside the landing data.
   */
  private class ActionPromotionRedirectFragmentToPromotionPhoneConfirmationFragment(
    public val promotionLandingData: PromotionLandingData,
    public val isBackDisabled: Boolean,
    public val isFromCalrevo: Boolean,
    public val selectedCard: PromotionCreditCardData?,
  ) : NavDirections {
    public override val actionId: Int =
        com.calrevo.ffts.R.id.action_promotionRedirectFragment_to_promotionPhoneConfirmationFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // Written first under promotionLandingData, using the same Parcelable-then-Serializable
        // choice and the same failure as the other action.
        if (Parcelable::class.java.isAssignableFrom(PromotionLandingData::class.java)) {
          result.putParcelable("promotionLandingData", this.promotionLandingData as
              Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PromotionLandingData::class.java)) {
          result.putSerializable("promotionLandingData", this.promotionLandingData as
              Serializable)
        } else {
          throw UnsupportedOperationException(PromotionLandingData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Booleans have a Bundle method of their own and need no interface check.
        result.putBoolean("isBackDisabled", this.isBackDisabled)
        result.putBoolean("isFromCalrevo", this.isFromCalrevo)
        if (Parcelable::class.java.isAssignableFrom(PromotionCreditCardData::class.java)) {
          // The cast to a nullable Parcelable lets a null card through, so the selectedCard key is
          // still written, with a null value.
          result.putParcelable("selectedCard", this.selectedCard as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PromotionCreditCardData::class.java)) {
          result.putSerializable("selectedCard", this.selectedCard as Serializable?)
        }
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as ActionPromotionRedirectFragmentToPromotionPhoneConfirmationFragment

      // All four arguments must match. A null card equals only another null card.
      if (promotionLandingData != other.promotionLandingData) return false
      if (isBackDisabled != other.isBackDisabled) return false
      if (isFromCalrevo != other.isFromCalrevo) return false
      if (selectedCard != other.selectedCard) return false

      return true
    }

    public override fun hashCode(): Int {
      // Each field is folded in as 31 * result + field hash. Example: a landing hash of 1,
      // isBackDisabled false (1237), isFromCalrevo true (1231) and a null card give 31*1+1237 =
      // 1268, then 31*1268+1231 = 40539, then 31*40539+0 = 1256709. Larger values wrap around on
      // Int overflow.
      var result = promotionLandingData.hashCode()
      result = 31 * result + isBackDisabled.hashCode()
      result = 31 * result + isFromCalrevo.hashCode()
      // A null card adds 0, so equal actions with no card still produce equal hashes.
      result = 31 * result + (selectedCard?.hashCode() ?: 0)
      return result
    }

    public override fun toString(): String {
      return "ActionPromotionRedirectFragmentToPromotionPhoneConfirmationFragment(" +
          "promotionLandingData=$promotionLandingData" +
          ", isBackDisabled=$isBackDisabled" +
          ", isFromCalrevo=$isFromCalrevo" +
          ", selectedCard=$selectedCard" +
          ")"
    }
  }

  /**
   * The factory methods are the only way to get the private actions. actionToPhoneConfirmation
   * defaults both flags to false and the card to null, so callers can pass just the landing data.
   */
  public companion object {
    /**
     * This route takes only the landing data, so no flags or card can be passed.
     */
    public fun actionToCalrevo(promotionLandingData: PromotionLandingData): NavDirections =
        ActionPromotionRedirectFragmentToCalrevo(promotionLandingData)

    /**
     * @param promotionLandingData value of the argument: promotionLandingData
     * @param isBackDisabled value of the argument: isBackDisabled
     * @param isFromCalrevo value of the argument: isFromCalrevo
     * @param selectedCard value of the argument: selectedCard
     *
     * @return the action to be navigated with from the current destination
     */
    public fun actionToPhoneConfirmation(promotionLandingData: PromotionLandingData,
        isBackDisabled: Boolean = false, isFromCalrevo: Boolean = false, selectedCard:
        PromotionCreditCardData? = null): NavDirections =
        ActionPromotionRedirectFragmentToPromotionPhoneConfirmationFragment(promotionLandingData,
        isBackDisabled, isFromCalrevo, selectedCard)

    /**
     * @param isFlagged value of the argument: isFlagged
     *
     * @return the action to be navigated with from the current destination
     */
    public fun actionFlagged(isFlagged: Boolean): NavDirections =
        PromotionActions.factory.elmeLinAddAction(isFlagged)

    /**
     * @param promotionLandingData value of the argument: promotionLandingData
     *
     * @return the action to be navigated with from the current destination
     */
    public fun actionLandingData(promotionLandingData: PromotionLandingData): NavDirections =
        PromotionActions.factory.promotionTermsDsvaAction(promotionLandingData)

    /**
     * @param promotionLandingData value of the argument: promotionLandingData
     *
     * @return the action to be navigated with from the current destination
     */
    public fun actionLandingDataAlt(promotionLandingData: PromotionLandingData): NavDirections =
        PromotionActions.factory.promotionTermsAction(promotionLandingData)

    /**
     * @param isFlagged value of the argument: isFlagged
     *
     * @return the action to be navigated with from the current destination
     */
    public fun actionFlaggedAlt(isFlagged: Boolean): NavDirections =
        PromotionActions.factory.setupDsvaAction(isFlagged)
  }
}
