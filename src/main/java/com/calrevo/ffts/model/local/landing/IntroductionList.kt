/*
 * Pairs a nullable version number with nullable content text, and neither has a default.
 */
package com.calrevo.ffts.model.local.landing

data class IntroductionList(

    var version_num: String?,
    var content: String?


)
