/*
 * Each approval option pairs a string resource label with an ID from 1 to 4 in declaration order,
 * so otpId equals ordinal plus one.
 */
package com.calrevo.ffts.model.constant

import androidx.annotation.StringRes
import com.calrevo.ffts.R
import java.io.Serializable

enum class DesignatedVehicleOptionsEnum(@StringRes val optionNameRes: Int, val otpId: Int): Serializable {
    SingleUseApproval(R.string.option_single_use, 1),
    MultiUseApproval(R.string.option_multi_use, 2),
    SpecifiedPeriodApproval(R.string.option_period, 3),
    PermanentApproval(R.string.option_permanent, 4);
}
