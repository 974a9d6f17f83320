/*
 * Builds the navigation actions that leave the promotion phone confirmation screen: one to the
 * policy screen carrying a PolicyTnCType, one to the DSVA success screen carrying a
 * PromotionDSVAResultData, and one to the success screen carrying a phone number. Callers get
 * these actions only through the companion factory methods, because each action class is private
 * and the outer class cannot be created. Each action pairs a fixed navigation id with a Bundle
 * that is built from its constructor values whenever it is read. Two actions are equal only when
 * they are the same class and hold equal argument values.
 */
package com.calrevo.ffts.ui.promotion

import androidx.navigation.NavDirections
import android.os.Bundle
import android.os.Parcelable
import com.calrevo.ffts.model.local.promotion.PromotionDSVAResultData
import com.veldevex.core.model.constant.PolicyTnCType
import java.io.Serializable

/**
 * The private constructor on an abstract class means nothing can create or extend this class, so
 * it only holds the companion.
 */
public abstract class ActionPromotionPhoneConfirmationFragmentDirections private constructor() {
  private class ActionPromotionPhoneConfirmationFragmentToPolicyFragment(
    public val policyType: PolicyTnCType,
  ) : NavDirections {
    /**
     * Navigation resolves this id against the current destination when the action is used.
     */
    public override val actionId: Int =
        com.calrevo.ffts.R.id.action_promotionPhoneConfirmationFragment_to_policyFragment

    /**
     * A getter rather than a stored Bundle, so each read builds a fresh Bundle from the current
     * field values.
     */
    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // The test runs on the declared type, not on the instance, so the same branch is taken on
        // every call. Parcelable is tried first, so a type that implements both interfaces is
        // always written as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(PolicyTnCType::class.java)) {
          result.putParcelable("policyType", this.policyType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PolicyTnCType::class.java)) {
          result.putSerializable("policyType", this.policyType as Serializable)
        } else {
          // Thrown only if PolicyTnCType implements neither interface, and only when arguments is
          // read, not when the action is built.
          throw UnsupportedOperationException(PolicyTnCType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as ActionPromotionPhoneConfirmationFragmentToPolicyFragment

      // Only the argument value is compared, because actionId is the same for every instance of
      // this class.
      if (policyType != other.policyType) return false

      return true
    }

    public override fun hashCode(): Int {
      // With a single argument the hash is just that argument's hash, which keeps it consistent
      // with equals.
      var result = policyType.hashCode()
      return result
    }

    public override fun toString(): String {
      return "ActionPromotionPhoneConfirmationFragmentToPolicyFragment(" +
          "policyType=$policyType" +
          ")"
    }
  }

  private class ActionPromotionPhoneConfirmationFragmentToPromotionSuccessDSVAFragment(
    public val dsvaResultData: PromotionDSVAResultData,
  ) : NavDirections {
    public override val actionId: Int =
        com.calrevo.ffts.R.id.action_promotionPhoneConfirmationFragment_to_promotionSuccessDSVAFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // Same Parcelable-then-Serializable choice as the policy action, written under the key
        // dsvaResultData.
        if (Parcelable::class.java.isAssignableFrom(PromotionDSVAResultData::class.java)) {
          result.putParcelable("dsvaResultData", this.dsvaResultData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PromotionDSVAResultData::class.java)) {
          result.putSerializable("dsvaResultData", this.dsvaResultData as Serializable)
        } else {
          throw UnsupportedOperationException(PromotionDSVAResultData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as ActionPromotionPhoneConfirmationFragmentToPromotionSuccessDSVAFragment

      if (dsvaResultData != other.dsvaResultData) return false

      return true
    }

    public override fun hashCode(): Int {
      var result = dsvaResultData.hashCode()
      return result
    }

    public override fun toString(): String {
      return "ActionPromotionPhoneConfirmationFragmentToPromotionSuccessDSVAFragment(" +
          "dsvaResultData=$dsvaResultData" +
          ")"
    }
  }

  private class ActionPromotionPhoneConfirmationFragmentToPromotionSuccessFragment(
    public val phoneNumber: String,
  ) : NavDirections {
    public override val actionId: Int =
        com.calrevo.ffts.R.id.action_promotionPhoneConfirmationFragment_to_promotionSuccessFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // A String has a Bundle method of its own, so no interface check is needed. The
        // destination must read the value under the same key, phoneNumber.
        result.putString("phoneNumber", this.phoneNumber)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as ActionPromotionPhoneConfirmationFragmentToPromotionSuccessFragment

      if (phoneNumber != other.phoneNumber) return false

      return true
    }

    public override fun hashCode(): Int {
      var result = phoneNumber.hashCode()
      return result
    }

    public override fun toString(): String {
      return "ActionPromotionPhoneConfirmationFragmentToPromotionSuccessFragment(" +
          "phoneNumber=$phoneNumber" +
          ")"
    }
  }

  public companion object {
    /**
     * The declared return type is the NavDirections interface, so callers never see the private
     * action classes.
     */
    public fun actionToPolicy(policyType: PolicyTnCType): NavDirections =
        ActionPromotionPhoneConfirmationFragmentToPolicyFragment(policyType)

    public fun actionToPromotionSuccessDSVA(dsvaResultData: PromotionDSVAResultData): NavDirections
        =
        ActionPromotionPhoneConfirmationFragmentToPromotionSuccessDSVAFragment(dsvaResultData)

    public fun actionToPromotionSuccess(phoneNumber: String): NavDirections =
        ActionPromotionPhoneConfirmationFragmentToPromotionSuccessFragment(phoneNumber)
  }
}
