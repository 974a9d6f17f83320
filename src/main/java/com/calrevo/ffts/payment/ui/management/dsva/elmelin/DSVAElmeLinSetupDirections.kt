/*
 * Provides two NavDirections. One goes to the setup result screen and carries an optional id
 * string, built by a private data class. The other is an argument-free action to the register
 * screen, wrapped in ActionOnlyNavDirections.
 */
package com.calrevo.ffts.payment.ui.management.dsva.elmelin

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.calrevo.ffts.R

abstract class DSVAElmeLinSetupDirections private constructor() {
  public companion object {
    public fun actionFragmentDSVAElmeLinToFragmentElmeLinSetupResult(id: String? = null):
        NavDirections = ActionFragmentDSVAElmeLinToFragmentElmeLinSetupResult(id)

    public fun action(): NavDirections = ActionOnlyNavDirections(R.id.action_fragment_d_s_v_a_auto_top_up_setup_to_fragment_d_s_v_a_register_screen)
  }

  private data class ActionFragmentDSVAElmeLinToFragmentElmeLinSetupResult(
    public val id: String? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.action_fragment_d_s_v_a_auto_top_up_to_fragment_auto_top_up_setup_result

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // A null id is still written under the "id" key. The Bundle always contains the key, and
        // its value is null when the caller passed nothing.
        result.putString("id", this.id)
        return result
      }
  }
}
