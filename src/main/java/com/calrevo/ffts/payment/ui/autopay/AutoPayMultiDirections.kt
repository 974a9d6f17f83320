/*
 * Groups argument-free navigation actions used in the auto-pay flow. Each function wraps a single
 * action ID in ActionOnlyNavDirections, so the destination and the back-stack behaviour come
 * entirely from the navigation graph. None of them carries a Bundle, so the target screens receive
 * no arguments from these calls.
 */
package com.calrevo.ffts.payment.ui.autopay

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.calrevo.ffts.R

abstract class AutoPayMultiDirections private constructor() {
  companion object {
    fun toDsvaEnabled(): NavDirections = ActionOnlyNavDirections(R.id.actionToDsvaEnabled)
    fun toPaymentManagement(): NavDirections = ActionOnlyNavDirections(R.id.toManageAutoPay)
    fun toAutoPaySetup(): NavDirections = ActionOnlyNavDirections(R.id.actionQuitToDefault)
    /**
     * Returns the same action ID as toCreditCardSetup, so both calls lead to the destination the
     * graph assigns to actionToAutoPayTerms.
     */
    fun toBankTransferSetup(): NavDirections = ActionOnlyNavDirections(R.id.actionToAutoPayTerms)
    fun toCreditCardSetup(): NavDirections = ActionOnlyNavDirections(R.id.actionToAutoPayTerms)
    fun toDsvaSetup(): NavDirections = ActionOnlyNavDirections(R.id.actionToDsvaTerms)

    fun toNav1Action(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragment_auto_top_up_setup_dsva_result_to_fragment_auto_pay_multi_result)

    fun toNav2Action(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragment_auto_top_up_setup_dsva_result_to_fragment_auto_pay_multi_result2)

    fun toNav3Action(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragment_auto_top_up_setup_dsva_result_to_fragmentautopayresultcardrequest)

    fun toNav4Action(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragment_auto_top_up_setup_dsva_result_to_fragment_auto_pay_multi_result3)

    fun toNav5Action(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragment_auto_top_up_setup_dsva_result_to_fragment_auto_pay_multi_result4)

    fun toNav6Action(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragment_auto_pay_multi_result2_to_fragment_go_to_dashboard_promotion1)
  }
}
