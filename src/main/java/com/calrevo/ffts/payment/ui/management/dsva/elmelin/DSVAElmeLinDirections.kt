package com.calrevo.ffts.payment.ui.management.dsva.elmelin

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.calrevo.ffts.R

/**
 * Exposes one factory that wraps a single fixed action id in an argument-free NavDirections for
 * NavController.navigate.
 */
abstract class DSVAElmeLinDirections private constructor() {
  public companion object {
    public fun action(): NavDirections = ActionOnlyNavDirections(R.id.auto_top_up_to_setup_request_sent)
  }
}
