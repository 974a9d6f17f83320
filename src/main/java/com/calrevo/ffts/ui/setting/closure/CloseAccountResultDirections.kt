/*
 * Builds the navigation command from the closure verification step to the closure result screen.
 * Each read of arguments creates a fresh Bundle that holds the optional reference number under the
 * refNo key.
 */
package com.calrevo.ffts.ui.setting.closure

import android.os.Bundle
import androidx.navigation.NavDirections
import com.calrevo.ffts.R

class CloseAccountResultDirections private constructor() {
  private data class ActionFragmentCloseAccountVerificationToFragmentCloseAccountResult(
    private val refNo: String?
  ) : NavDirections {
    public override val actionId: Int = R.id.action_fragment_CloseAccount_Verification_to_fragment_CloseAccount_Result

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // A null refNo is stored as a null entry; the result screen treats null and empty the
        // same.
        result.putString("refNo", this.refNo)
        return result
      }
  }

  public companion object {
    public fun actionToResult(refNo: String?): NavDirections = ActionFragmentCloseAccountVerificationToFragmentCloseAccountResult(refNo)
  }
}
