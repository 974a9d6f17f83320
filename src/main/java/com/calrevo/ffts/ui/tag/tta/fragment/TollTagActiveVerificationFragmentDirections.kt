/*
 * Creates the one navigation request from the verification step to the result screen. It forwards
 * the TTAArgument it is given under the key "ttaArgument", and the companion factory hides the
 * concrete private class behind NavDirections.
 */
package com.calrevo.ffts.ui.tag.tta.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.tag.TTAArgument
import java.io.Serializable

abstract class TollTagActiveVerificationFragmentDirections private constructor() {
  private data class ActionTollTagActiveVerificationFragmentToFragmentTTAResult(
      public val ttaArgument: TTAArgument) : NavDirections {
    public override val actionId: Int

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // isAssignableFrom tests the declared type, so the branch does not depend on which
        // subclass instance is passed in.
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
      // This is the lowercase-underscore result action. The confirm step reaches the same screen
      // through a differently named id.
      this.actionId = R.id.action_to_fragment_TTAResult
    }
  }

  companion object {
    @JvmStatic
    public fun actionToFragmentTTAResult(ttaArgument: TTAArgument): NavDirections =
        ActionTollTagActiveVerificationFragmentToFragmentTTAResult(ttaArgument)
  }
}
