/*
 * Parcelable pay-all payment data. Every field has a default, so an instance can be built with no
 * arguments.
 */
package com.calrevo.ffts.model.constant.payment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PayAllOption(
    val id: String = "",
    val transactionList: List<String> = listOf(),
    val balance: String = "",
    val count: Int? = null
) : Parcelable
