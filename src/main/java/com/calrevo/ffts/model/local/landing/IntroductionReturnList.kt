/*
 * Holds a version number and a list of image entries, and checks whether either holds data.
 */
package com.calrevo.ffts.model.local.landing

import java.util.ArrayList

data class IntroductionReturnList(
    var version_num: String?,
    var content: ArrayList<IntroductionParameterList>?

){
    /**
     * Returns false only when both fields are null or empty, so a version alone gives true.
     */
    fun hasLandingIntroductionObject():Boolean{
        return !(version_num.isNullOrEmpty() && content.isNullOrEmpty())
    }

}
