package com.calrevo.ffts.model.local.account

import java.io.Serializable

/** A bank the closing account's refund can go to, as awax319's bank_list names it. */
data class Bank(val bank_name: String? = null) : Serializable
