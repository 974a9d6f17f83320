package com.calrevo.ffts.model.local.landing

import java.io.Serializable

/**
 * Either field may be null as well as empty.
 */
data class ImportantNotice(
    var version_num : String? = "",
    var message : String? = ""
) : Serializable
