/*
 * Pairs a version number with a notice message, both nullable and defaulting to empty.
 */
package com.calrevo.ffts.model.local.landing

data class ImportantNotice(
    var version_num : String? = "",
    var message : String? = ""
)
