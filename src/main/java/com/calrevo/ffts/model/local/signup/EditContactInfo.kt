/*
 * Holds editable contact name, email and mobile phone fields, compared by value.
 */
package com.calrevo.ffts.model.local.signup

data class EditContactInfo(
    var firstName: String = "",
    var lastName: String = "",
    var emailAddress: String = "",
    var mobilePhone: String = ""
)
