/*
 * Pairs a first and second surcharge value as non-null strings.
 */
package com.calrevo.ffts.model.remote.transaction

data class SurchargeList(
    val first_surcharge: String,
    val second_surcharge: String
)
