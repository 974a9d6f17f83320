/*
 * Holds a version string together with its list of promotion entries.
 */
package com.calrevo.ffts.model.local.landing

data class PromotionDataStore(
    var version_num: String? = "",
    val dataList: ArrayList<PromotionObj>
)
