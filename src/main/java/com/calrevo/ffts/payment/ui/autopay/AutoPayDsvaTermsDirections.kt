/*
 * Builds NavDirections that lead into and out of the DSVA terms screen from several earlier
 * screens. Only the route with dashboard and promotion flags carries arguments, through a private
 * data class. Every other route is an argument-free ActionOnlyNavDirections.
 */
package com.calrevo.ffts.payment.ui.autopay

import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.calrevo.ffts.R

abstract class AutoPayDsvaTermsDirections private constructor() {
  companion object {
    fun toNextFromElmeLinSetupDsvaResult(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragment_auto_top_up_setup_dsva_result_next)

    /**
     * Both flags default to false. For example, toFragmentAutoPayDsvaTerms(isFromPromotion = true)
     * yields isFromDashboard=false and isFromPromotion=true in the Bundle.
     */
    fun toFragmentAutoPayDsvaTerms(
      isFromDashboard: Boolean = false,
      isFromPromotion: Boolean = false,
    ): NavDirections =
        ActionFragmentElmeLinSetupDSVAResultToFragmentAutoPayDSVATerms(isFromDashboard, isFromPromotion)

    fun toFragmentAutoPayDsvaTermsFromManualTopUp(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragment_manual_top_up_dsva_result_to_fragment_auto_pay_dsva_terms)

    fun toFragmentAutoPayDsvaTermsFromAutoTopUpSelection(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragment_auto_top_up_selection_dsva_result_to_fragment_auto_pay_dsva_terms)
  }

  private data class ActionFragmentElmeLinSetupDSVAResultToFragmentAutoPayDSVATerms(
    private val isFromDashboard: Boolean,
    private val isFromPromotion: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_fragment_auto_top_up_setup_dsva_result_to_fragment_auto_pay_dsva_terms

    /**
     * Both keys are always written, so the destination reads explicit values rather than missing
     * entries. A new Bundle is created on each read.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isFromDashboard", this.isFromDashboard)
        result.putBoolean("isFromPromotion", this.isFromPromotion)
        return result
      }
  }
}
