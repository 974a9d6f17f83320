/*
 * Defines four approval choices, each tied to a fixed label string and a string resource id. Both
 * values are private and no member here reads them, so only the constants themselves are usable
 * from outside.
 */
package com.calrevo.ffts.ui.pairing.designated.approval

import androidx.annotation.StringRes

import com.calrevo.ffts.R

enum class PairingSelectionOptionEnum(
  private val selectionId: String,
  @StringRes private val optionNameRes: Int
) {
  SingleUse("Single Use Approval", R.string.tv_approval_single_option),
  MultiUse("Multi-Use Approval", R.string.tv_approval_multiple_option),
  SpecialPeriod("Specified Period Approval",
      R.string.tv_approval_specific_period_option
  ),
  PermanentApproval("Permanent Approval",
        R.string.tv_approval_permanent_option);
}
