/*
 * Provides the two navigation actions out of the calrevo screen: one to the success screen
 * carrying an account id, and one to the policy screen carrying a PolicyTnCType. Each action class
 * pairs a fixed action id with an arguments Bundle that is built when read. An action equals
 * another instance of its own class that holds the same argument value.
 */
package com.calrevo.ffts.ui.calrevo

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.calrevo.ffts.R
import com.veldevex.core.model.constant.PolicyTnCType
import java.io.Serializable

/**
 * Builds the navigation actions leaving the calrevo screen. The private constructor means only
 * the companion factories are used.
 */
abstract class CalrevoFragmentDirections private constructor() {
  public companion object {
    /**
     * Wraps the id in a direction object, which the caller hands to a NavController to open the
     * success screen.
     */
    public fun actionToCalrevoSuccess(calrevoAccountId: String): NavDirections =
        ActionToCalrevoSuccess(calrevoAccountId)

    public fun actionToPolicyFragment(policyType: PolicyTnCType): NavDirections =
        ActionToPolicyFragment(policyType)
  }

  private class ActionToCalrevoSuccess(
    private val calrevoAccountId: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_toCalrevoSuccess

    public override val arguments: Bundle
      get() {
        // A new Bundle is built on every read of arguments, so changes to a returned Bundle never
        // reach later reads.
        val result = Bundle()
        // This key must match the name read through navArgs on the success screen, which reads
        // calrevoAccountId.
        result.putString("calrevoAccountId", this.calrevoAccountId)
        return result
      }

    /**
     * Equality and hashCode depend only on the account id, so two directions built with the same
     * id are interchangeable in sets and comparisons.
     */
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionToCalrevoSuccess) return false
      if (calrevoAccountId != other.calrevoAccountId) return false
      return true
    }

    public override fun hashCode(): Int = calrevoAccountId.hashCode()

    public override fun toString(): String =
        "ActionCalrevoToCalrevoSuccess(calrevoAccountId=$calrevoAccountId)"
  }

  private class ActionToPolicyFragment(
    private val policyType: PolicyTnCType
  ) : NavDirections {
    public override val actionId: Int = R.id.action_toPolicyFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The argument type is checked at runtime. A Parcelable PolicyTnCType is stored with
        // putParcelable, otherwise a Serializable one with putSerializable. Any other type throws
        // UnsupportedOperationException when arguments is read, not when the action is created.
        if (Parcelable::class.java.isAssignableFrom(PolicyTnCType::class.java)) {
          result.putParcelable("policyType", this.policyType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PolicyTnCType::class.java)) {
          result.putSerializable("policyType", this.policyType as Serializable)
        } else {
          throw UnsupportedOperationException(PolicyTnCType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionToPolicyFragment) return false
      if (policyType != other.policyType) return false
      return true
    }

    public override fun hashCode(): Int = policyType.hashCode()

    public override fun toString(): String = "ActionCalrevoToPolicyFragment(policyType=$policyType)"
  }
}
