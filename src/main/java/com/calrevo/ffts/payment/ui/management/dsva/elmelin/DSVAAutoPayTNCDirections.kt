/*
 * Supplies NavDirections for three routes to the auto-pay TNC screen. Two of them carry no
 * arguments and wrap a fixed action id in ActionOnlyNavDirections. The route from the payment type
 * step goes through a private data class that puts an isFromPromotion flag into the action's
 * Bundle. Callers only see the NavDirections interface, so that class stays behind its factory.
 */
package com.calrevo.ffts.payment.ui.management.dsva.elmelin

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.calrevo.ffts.R

abstract class DSVAAutoPayTNCDirections private constructor() {
  public companion object {
    public fun actionFragmentDSVAElmeLinPaymentTypeToFragmentAutoPayTNC(isFromPromotion: Boolean
        = false): NavDirections = ActionFragmentDSVAElmeLinPaymentTypeToFragmentAutoPayTNC(isFromPromotion)

    public fun actionFragmentDSVATermsFragmentToFragmentAutoPayTNC(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragment_d_s_v_a_terms_fragment_to_fragment_auto_pay_t_n_c)

    public fun actionFragmentDSVAElmeLinAmountToFragmentAutoPayTNC(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragment_d_s_v_a_auto_top_up_amount_to_fragment_auto_pay_t_n_c)
  }

  private data class ActionFragmentDSVAElmeLinPaymentTypeToFragmentAutoPayTNC(
    public val isFromPromotion: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.action_fragment_d_s_v_a_auto_top_up_payment_type_to_fragment_auto_pay_t_n_c

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The receiving side reads the value by the "isFromPromotion" key, so renaming the key
        // here alone would lose the flag.
        result.putBoolean("isFromPromotion", this.isFromPromotion)
        return result
      }
  }
}
