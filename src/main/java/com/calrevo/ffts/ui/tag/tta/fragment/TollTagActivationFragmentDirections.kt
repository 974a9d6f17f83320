/*
 * Builds the two navigation requests that leave the toll tag activation screen: one to the tag
 * account info screen carrying a TTAArgument, and one to the policy screen carrying a
 * PolicyTnCType. Each companion factory wraps its value in a private NavDirections class. Its
 * actionId comes from an init block, and its arguments getter packs the value into a Bundle.
 * Callers only ever see the NavDirections interface. The outer class has a private constructor, so
 * it cannot be instantiated.
 */
package com.calrevo.ffts.ui.tag.tta.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.tag.TTAArgument
import com.veldevex.core.model.constant.PolicyTnCType
import java.io.Serializable

abstract class TollTagActivationFragmentDirections private constructor() {
  private data class ActionTollTagActivationFragmentToTagAccountInfoFragment(
      public val ttaArgument: TTAArgument) : NavDirections {
    public override val actionId: Int

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The test is on the declared class, not on the runtime object, so every call takes the
        // same branch. Parcelable is tried first, so a type implementing both interfaces is stored
        // with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(TTAArgument::class.java)) {
          result.putParcelable("ttaArgument", this.ttaArgument as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TTAArgument::class.java)) {
          result.putSerializable("ttaArgument", this.ttaArgument as Serializable)
        } else {
          // This is reached only when the type is neither Parcelable nor Serializable. An enum
          // never lands here, because Java enums are Serializable.
          throw UnsupportedOperationException(TTAArgument::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    init {
      this.actionId = R.id.action_to_tagAccountInfoFragment
    }
  }

  private data class ActionTollTagActivationFragmentToPolicyFragment(
      public val policyType: PolicyTnCType) : NavDirections {
    public override val actionId: Int

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The policy value goes under the key "policyType", while the other action uses
        // "ttaArgument". The destination must read the matching key.
        if (Parcelable::class.java.isAssignableFrom(PolicyTnCType::class.java)) {
          result.putParcelable("policyType", this.policyType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PolicyTnCType::class.java)) {
          result.putSerializable("policyType", this.policyType as Serializable)
        } else {
          throw UnsupportedOperationException(PolicyTnCType::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    init {
      this.actionId = R.id.action_to_policyFragment
    }
  }

  companion object {
    @JvmStatic
    public fun actionToPolicyFragment(policyType: PolicyTnCType): NavDirections =
        ActionTollTagActivationFragmentToPolicyFragment(policyType)

    @JvmStatic
    public fun actionToTagAccountInfoFragment(ttaArgument: TTAArgument): NavDirections
        = ActionTollTagActivationFragmentToTagAccountInfoFragment(ttaArgument)
  }
}
