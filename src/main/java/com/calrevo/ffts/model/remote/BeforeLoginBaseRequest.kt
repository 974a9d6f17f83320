/*
 * Open base for requests made before login, carrying client_id and ak with no defaults.
 */
package com.calrevo.ffts.model.remote

open class BeforeLoginBaseRequest(
    var client_id: String,
    var ak: String
)
