/*
 * Supplies NavDirections for leaving the auto-pay credit card screen. Each companion function
 * returns either an argument-free ActionOnlyNavDirections or a private data class that puts an id
 * into its Bundle. The abstract class has a private constructor, so it is never instantiated, and
 * callers pass the returned object to a NavController.
 */
package com.calrevo.ffts.payment.ui.autopay

import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.calrevo.ffts.R

abstract class AutoPayCreditCardDirections private constructor() {
  companion object {
    fun toFragmentElmeLinSetupDsvaResult(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragment_auto_pay_credit_card_fragment_to_fragment_auto_top_up_setup_dsva_result)

    /**
     * The id may be null and is forwarded unchanged into the "id" entry of the Bundle.
     */
    fun toFragmentElmeLinSetupResult(id: String?): NavDirections =
        ActionFragmentAutoPayCreditCardFragmentElmeLinSetupResult(id)

    /** The card's set-up page (iwax089's payment_display_value) in the in-app browser. */
    fun toSetupSuccess(): NavDirections = ActionOnlyNavDirections(R.id.actionToAddAutoPayMethodInAppBrowser)

    fun toFragmentPromotionNewCardValidationResult(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragment_auto_pay_credit_card_fragment_to_fragment_promotion_new_card_validation_result)
  }

  private data class ActionFragmentAutoPayCreditCardFragmentElmeLinSetupResult(
    private val id: String?
  ) : NavDirections {
    override val actionId: Int = R.id.action_fragment_auto_pay_credit_card_fragment_to_fragment_auto_top_up_setup_result

    /**
     * Builds a new Bundle on every read, so no two callers share one instance.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("id", this.id)
        return result
      }
  }
}
