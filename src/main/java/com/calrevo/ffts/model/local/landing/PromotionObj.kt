/*
 * One promotion entry: image URL, title and message, all nullable strings.
 */
package com.calrevo.ffts.model.local.landing

data class PromotionObj(
    var image_url: String? = "",
    var title: String? = "",
    var message: String? = ""
)
