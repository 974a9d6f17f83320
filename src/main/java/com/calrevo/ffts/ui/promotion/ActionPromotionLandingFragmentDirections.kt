package com.calrevo.ffts.ui.promotion

import androidx.navigation.NavDirections
import android.os.Bundle
import android.os.Parcelable
import app.actions.PromotionActions
import com.calrevo.ffts.model.local.promotion.PromotionLandingData
import java.io.Serializable

/**
 * The constructor is private, so actions are built only through the companion factories below.
 */
public abstract class ActionPromotionLandingFragmentDirections private constructor() {
  private class ActionPromotionLandingFragmentToPromotionRedirectFragment(
    public val promotionLandingData: PromotionLandingData,
    public val isFullyMatched: Boolean,
  ) : NavDirections {
    /**
     * This id must name an action declared in the navigation graph from the landing fragment.
     * Otherwise navigate fails at run time.
     */
    public override val actionId: Int =
        com.calrevo.ffts.R.id.action_promotionLandingFragment_to_promotionRedirectFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // The key is always written, including when the value is false, so the destination never
        // falls back to a default.
        result.putBoolean("isFullyMatched", this.isFullyMatched)
        // Parcelable is checked before Serializable, so a type that implements both is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(PromotionLandingData::class.java)) {
          result.putParcelable("promotionLandingData", this.promotionLandingData as
              Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PromotionLandingData::class.java)) {
          result.putSerializable("promotionLandingData", this.promotionLandingData as
              Serializable)
        } else {
          // This throws when the arguments property is read during navigation, not when the action
          // object is created.
          throw UnsupportedOperationException(PromotionLandingData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    /**
     * Equality compares the argument values, so two actions with the same data and flag are equal.
     */
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as ActionPromotionLandingFragmentToPromotionRedirectFragment

      if (promotionLandingData != other.promotionLandingData) return false
      if (isFullyMatched != other.isFullyMatched) return false

      return true
    }

    public override fun hashCode(): Int {
      var result = promotionLandingData.hashCode()
      // The Boolean hash is 1231 for true and 1237 for false. For example, if the data hashes to
      // 1, true gives 31*1+1231 = 1262.
      result = 31 * result + isFullyMatched.hashCode()
      return result
    }

    public override fun toString(): String {
      return "ActionPromotionLandingFragmentToPromotionRedirectFragment(" +
          "promotionLandingData=$promotionLandingData" +
          ", isFullyMatched=$isFullyMatched" +
          ")"
    }
  }

  public companion object {
    /**
     * The other factories in this object do not build a local action class. They hand off to
     * PromotionActions and return whatever it builds.
     */
    public fun actionToPromotionRedirectFragment(promotionLandingData: PromotionLandingData,
        isFullyMatched: Boolean): NavDirections =
        ActionPromotionLandingFragmentToPromotionRedirectFragment(promotionLandingData,
        isFullyMatched)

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
