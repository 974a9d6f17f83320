/*
 * Pairs a version string with a single nullable content string.
 */
package com.calrevo.ffts.model.local.landing

data class PromotionReturnObj(
    var version_num: String? = "",
    var content: String? = ""
)
