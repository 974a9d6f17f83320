/*
 * Produces the single navigation request from the contact information step to the confirm
 * information step. It wraps the TTAArgument in a private NavDirections class whose action id is
 * fixed at construction. It stores the value under "ttaArgument", the same key that the confirm
 * step's own directions use when they pass it onward.
 */
package com.calrevo.ffts.ui.tag.tta.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.tag.TTAArgument
import java.io.Serializable

abstract class TollTagActiveContactInformationFragmentDirections private constructor() {
  private data class ActionTollTagActiveContactInformationFragmentToTollTagActiveConfirmInformationFragment(
      public val ttaArgument: TTAArgument) : NavDirections {
    public override val actionId: Int

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Both branches write under the same key. The Args classes that read it accept either
        // form, because they read with bundle.get and cast to TTAArgument.
        if (Parcelable::class.java.isAssignableFrom(TTAArgument::class.java)) {
          result.putParcelable("ttaArgument", this.ttaArgument as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TTAArgument::class.java)) {
          result.putSerializable("ttaArgument", this.ttaArgument as Serializable)
        } else {
          throw UnsupportedOperationException(TTAArgument::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    init {
      // The id is set once, in init, so every instance created by the factory reports the same
      // action.
      this.actionId = R.id.action_to_tollTagActiveConfirmInformationFragment
    }
  }

  companion object {
    @JvmStatic
    public fun actionToTollTagActiveConfirmInformationFragment(
        ttaArgument: TTAArgument): NavDirections =
        ActionTollTagActiveContactInformationFragmentToTollTagActiveConfirmInformationFragment(ttaArgument)
  }
}
