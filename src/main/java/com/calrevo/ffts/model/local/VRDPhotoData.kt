/*
 * Option model pairing an id with a string resource id, also exposed as resLang.
 */
package com.calrevo.ffts.model.local

import com.veldevex.core.model.locale.BaseOptionModel

class VRDPhotoData(id: Int,val resLang:Int): BaseOptionModel(id, resLang)
