/*
 * Maps lump-sum status text to a display label and two color resources, falling back to UNKNOW.
 */
package com.calrevo.ffts.model.constant

import com.calrevo.ffts.R

enum class LumpSumEnum(
    val value: String,
    val mainColor: Int,
    val subColor: Int,
) {
    PAID("Paid", R.color.color_available, R.color.color_transaction_paid_sub),
    OUTSTATANDING("Outstanding", R.color.color_warning, R.color.color_transaction_toll_sub),
    UNKNOW("", R.color.divider_graph, R.color.divider_graph);

    companion object {
        /**
         * Matches value ignoring case, in declaration order, so "paid" gives PAID; null or
         * unmatched text leaves the UNKNOW default.
         */
        fun getEnum(value: String?): LumpSumEnum {
            var enumValue = UNKNOW
            for (epayEnum in LumpSumEnum.values()) {
                if (epayEnum.value.equals(value, true)) {
                    enumValue = epayEnum
                    break
                }
            }
            return enumValue
        }
    }
}
