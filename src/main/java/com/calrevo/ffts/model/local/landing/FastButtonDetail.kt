/*
 * Describes a button by image URL, name and action string, each nullable and defaulting to empty.
 */
package com.calrevo.ffts.model.local.landing

data class FastButtonDetail(

    var image_url: String? = "",
    var name: String? = "",
    var action: String? = ""


)
