/*
 * Provides NavDirections toward the setup-result screen from two starting actions. One puts a
 * nullable id into its Bundle through a private data class. The other carries no arguments.
 */
package com.calrevo.ffts.payment.ui.autopay

import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.calrevo.ffts.R

abstract class AutoPayWithIdDirections private constructor() {
  companion object {
    fun toFragmentElmeLinSetupResult(id: String?): NavDirections =
        ActionFragmentAddAutoPayMethodInAppBrowserToFragmentElmeLinSetupResult(id)

    fun fromAddAutoPayMethodToFragmentElmeLinSetupResult(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragment_add_auto_pay_method_to_fragment_auto_top_up_setup_result)
  }

  private data class ActionFragmentAddAutoPayMethodInAppBrowserToFragmentElmeLinSetupResult(
    private val id: String?
  ) : NavDirections {
    override val actionId: Int = R.id.action_fragment_add_auto_pay_method_in_app_browser_to_fragment_auto_top_up_setup_result

    /**
     * Creates a new Bundle on each read. A null id is still stored under "id", as a null string
     * value.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("id", this.id)
        return result
      }
  }
}
