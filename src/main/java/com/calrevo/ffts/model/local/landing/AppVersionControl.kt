/*
 * Holds forced and suggested update version strings and a store URL, all defaulting to empty.
 */
package com.calrevo.ffts.model.local.landing

data class AppVersionControl (

    var force_update_version_number:String? = "",
    var suggested_update_version_number:String? = "",
    var app_store_url:String? = ""
)
