/*
 * Serializable request where callers must supply only client_id, ak and type, because source,
 * package name, activity class and an empty activityParams have fixed defaults.
 */
package com.calrevo.ffts.login.dalletro.model.request

import java.io.Serializable

data class RequestAppLinkReq(
    val client_id: String?,
    val ak: String?,
    val type: String?,
    val source: String = "App_Package",
    val packageName: String = "hk.gov.td.hketoll",
    val activityClass: String = "com.calrevo.ffts.ui.main.SplashScreenActivity",
    val activityParams : String? = "",
) : Serializable
