/*
 * Wraps a single nullable image URL used as one entry in IntroductionReturnList content.
 */
package com.calrevo.ffts.model.local.landing

data class IntroductionParameterList(

    var image_url:String?

)
