/*
 * Defines the two exits from the Calrevo promotion screen: one to the success screen carrying an
 * account id and landing data, and one to a policy page for a single terms type. Each factory
 * method wraps its values in a private NavDirections whose arguments getter builds a new Bundle on
 * every read.
 */
package com.calrevo.ffts.ui.promotion

import android.os.Bundle
import android.os.Parcelable
import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.promotion.PromotionLandingData
import com.veldevex.core.model.constant.PolicyTnCType
import androidx.navigation.NavDirections
import java.io.Serializable

abstract class PromotionCalrevoDirections private constructor() {
  private data class ActionCalrevoToAutotollsuccess(
    public val calrevoAccountId: String,
    public val promotionLandingData: PromotionLandingData,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_calrevo_to_autotollsuccess

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The account id is a non-null String and is stored as given, so an empty id is passed
        // through unchanged.
        result.putString("calrevoAccountId", this.calrevoAccountId)
        if (Parcelable::class.java.isAssignableFrom(PromotionLandingData::class.java)) {
          result.putParcelable("promotionLandingData", this.promotionLandingData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PromotionLandingData::class.java)) {
          result.putSerializable("promotionLandingData",
              this.promotionLandingData as Serializable)
        } else {
          throw UnsupportedOperationException("${PromotionLandingData::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionCalrevoToPolicyFragment(
    public val policyType: PolicyTnCType,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_Calrevo_to_PolicyFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // PolicyTnCType is checked the same way; if it is an enum type it takes the Serializable
        // branch, since every Java enum is Serializable.
        if (Parcelable::class.java.isAssignableFrom(PolicyTnCType::class.java)) {
          result.putParcelable("policyType", this.policyType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PolicyTnCType::class.java)) {
          result.putSerializable("policyType", this.policyType as Serializable)
        } else {
          throw UnsupportedOperationException("${PolicyTnCType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object ActionsFactory {
    /**
     * Example: toCalrevoSuccess(id, data) yields a Bundle holding calrevoAccountId and
     * promotionLandingData for the success destination.
     */
    public fun toCalrevoSuccess(calrevoAccountId: String, promotionLandingData:
        PromotionLandingData): NavDirections = ActionCalrevoToAutotollsuccess(calrevoAccountId, promotionLandingData)

    public fun toPolicyFragment(policyType: PolicyTnCType): NavDirections =
        ActionCalrevoToPolicyFragment(policyType)
  }
}
