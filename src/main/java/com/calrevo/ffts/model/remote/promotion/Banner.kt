/*
 * A promotion banner that Gson fills from the show, image_url and accessibility_label keys; only
 * the accessibility label may be null.
 */
package com.calrevo.ffts.model.remote.promotion

import com.google.gson.annotations.SerializedName

data class Banner(
    @SerializedName("show")
    val isShowBanner: Boolean,
    @SerializedName("image_url")
    val bannerImageUrl: String,
    @SerializedName("accessibility_label")
    val bannerAccessibilityLabel: String?
)
