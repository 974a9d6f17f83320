/*
 * Creates the two navigation requests offered from the confirm-information step of tag activation:
 * one to the verification screen and one to the result screen. Both carry the same TTAArgument
 * under the key "ttaArgument", which is the key TollTagActiveVerificationFragmentArgs.fromBundle
 * reads. So a value passed on here arrives intact at verification. The two requests differ only in
 * their action id.
 */
package com.calrevo.ffts.ui.tag.tta.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.tag.TTAArgument
import java.io.Serializable

abstract class TollTagActiveConfirmInformationFragmentDirections private constructor() {
  private data class ActionTollTagActiveConfirmInformationFragmentToFragmentTTAResult(
      public val ttaArgument: TTAArgument) : NavDirections {
    public override val actionId: Int

    public override val arguments: Bundle
      get() {
        // A new Bundle is built on every read of arguments, so a Bundle handed to the navigator is
        // not shared with later reads.
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(TTAArgument::class.java)) {
          result.putParcelable("ttaArgument", this.ttaArgument as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TTAArgument::class.java)) {
          result.putSerializable("ttaArgument", this.ttaArgument as Serializable)
        } else {
          throw UnsupportedOperationException(TTAArgument::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    init {
      // This resource name differs from action_to_fragment_TTAResult, which
      // TollTagActiveVerificationFragmentDirections uses. The two routes to the result screen
      // therefore carry separate action ids, and each must exist in the graph that the navigating
      // screen belongs to.
      this.actionId = R.id.action_toFragment_TTAResult
    }
  }

  private data class ActionTollTagActiveConfirmInformationFragmentToTollTagActiveVerificationFragment(
      public val ttaArgument: TTAArgument) : NavDirections {
    public override val actionId: Int

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(TTAArgument::class.java)) {
          result.putParcelable("ttaArgument", this.ttaArgument as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TTAArgument::class.java)) {
          result.putSerializable("ttaArgument", this.ttaArgument as Serializable)
        } else {
          throw UnsupportedOperationException(TTAArgument::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    init {
      this.actionId = R.id.action_to_tollTagActiveVerificationFragment
    }
  }

  companion object {
    /**
     * The return type is the interface, so callers depend only on actionId and arguments and never
     * name the private class.
     */
    @JvmStatic
    public fun actionToTollTagActiveVerificationFragment(
        ttaArgument: TTAArgument): NavDirections =
        ActionTollTagActiveConfirmInformationFragmentToTollTagActiveVerificationFragment(ttaArgument)

    @JvmStatic
    public fun actionToFragmentTTAResult(ttaArgument: TTAArgument): NavDirections =
        ActionTollTagActiveConfirmInformationFragmentToFragmentTTAResult(ttaArgument)
  }
}
