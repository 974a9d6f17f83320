/*
 * Holds the sign-up details sent to activate a toll tag, as one mutable string per field.
 */
package com.calrevo.ffts.model.remote.signup

/**
 * Every property defaults to an empty string, so the no-argument constructor works and callers can
 * set fields one at a time.
 */
data class ActivateTollTagReq(
   var client_id: String="",
   var ak: String="",
   var login_name: String="",
   var password: String="",
   var pin: String="",
   var display_name: String="",
   var title: String="",
   var last_name: String="",
   var first_name: String="",
   var phone_number: String="",
   var phone_number_2: String="",
   var email: String="",
   var address_1: String="",
   var address_2: String="",
   var address_3: String="",
   var region: String="",
   var toll_tag_id: String="",
   var account_type: String="",
   var activation_code: String=""
)
