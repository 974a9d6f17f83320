/*
 * Builds the navigation actions that leave the close-account screen. The actions without arguments
 * wrap a bare action id in ActionOnlyNavDirections. The action that carries a reference number
 * uses a private data class, whose arguments getter builds a new Bundle on each read. The private
 * constructor makes the companion functions the only way to get these actions.
 */
package com.calrevo.ffts.ui.setting.closure

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import android.os.Bundle
import com.calrevo.ffts.R

class CloseAccountFragmentDirections private constructor() {
  private data class ActionFragmentCloseAccountToFragmentCloseAccountResult(
    private val refNo: String?
  ) : NavDirections {
    public override val actionId: Int = com.calrevo.ffts.R.id.action_closeAccount_to_result

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // putString also stores a null refNo, so the "refNo" key is present in the Bundle either
        // way.
        result.putString("refNo", this.refNo)
        return result
      }
  }

  public companion object {
    public fun actionToCloseAccountResult(): NavDirections = ActionOnlyNavDirections(R.id.action_close_account_to_result)

    public fun actionToCloseAccountResultAlt(): NavDirections = ActionOnlyNavDirections(R.id.action_closeAccount_to_result_alt)

    public fun actionToBalanceTransfer(): NavDirections = ActionOnlyNavDirections(R.id.action_closeAccount_to_balance_transfer)

    public fun actionToBalanceCheck(): NavDirections = ActionOnlyNavDirections(R.id.action_closeAccount_to_balance_check)

    public
        fun
        actionToCloseAccountResultWithRefNo(refNo:
        String?): NavDirections = ActionFragmentCloseAccountToFragmentCloseAccountResult(refNo)
  }
}
