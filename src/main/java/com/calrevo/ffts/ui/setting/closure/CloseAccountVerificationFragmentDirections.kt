/*
 * Builds the single navigation action from the verification screen to the close-account result,
 * carrying an optional reference number under "refNo" in a fresh Bundle.
 */
package com.calrevo.ffts.ui.setting.closure

import androidx.navigation.NavDirections
import android.os.Bundle

class CloseAccountVerificationFragmentDirections private constructor() {
  private data class ActionCloseAccountVerificationFragmentToFragmentCloseAccountResult(
    private val refNo: String?
  ) : NavDirections {
    public override val actionId: Int = com.calrevo.ffts.R.id.action_closeAccountVerification_to_result

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("refNo", this.refNo)
        return result
      }
  }

  public companion object {
    public
        fun
        /**
         * When called without an argument, refNo is null, and the Bundle still holds the key with
         * a null value.
         */
        actionToCloseAccountResultFromVerification(refNo:
        String? = null): NavDirections =
        ActionCloseAccountVerificationFragmentToFragmentCloseAccountResult(refNo)
  }
}
