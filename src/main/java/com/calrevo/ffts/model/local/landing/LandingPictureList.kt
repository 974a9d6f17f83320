/*
 * Pairs a nullable image URL with a nullable click-through link, with no defaults.
 */
package com.calrevo.ffts.model.local.landing

data class LandingPictureList(

    var image_url:String?,
    var clickthrough_link:String?

)
