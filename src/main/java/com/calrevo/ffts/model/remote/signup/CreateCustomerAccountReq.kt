/*
 * Holds the fields of a customer account signup request in one mutable data class, where each
 * value is a String that starts out empty.
 */
package com.calrevo.ffts.model.remote.signup

/**
 * Every property defaults to empty, so the no-argument constructor works and callers can set
 * fields one at a time; equals, hashCode, toString and copy cover all of these constructor
 * properties.
 */
data class CreateCustomerAccountReq(
    var client_id: String = "",
    var ak: String = "",


    var login_name: String = "",
    var password: String = "",
    var pin: String = "",
    var display_name: String = "",
    var title: String = "",
    var last_name: String = "",
    var first_name: String = "",
    var phone_number: String = "",
    var phone_number_2: String = "",
    var email: String = "",
    var address_1: String = "",
    var address_2: String = "",
    var district: String = "",
    var region: String = "",
    var business_name: String = "",
    var br_number: String = "",
    var bureau_department_name: String = "",
    var division: String = "",
    var two_piece_tag: String = "",
    var account_type: String = "",
    var application_channel: String = ""
)
