/*
 * Holds a customer's billing name, email, phone and postal address as read-only strings, and
 * implements Serializable so Java serialization can write instances.
 */
package com.calrevo.ffts.payment.model.local

import java.io.Serializable

class CustomerInfo(val bill_to_forename: String, val bill_to_surname: String, val bill_to_email:String,
val bill_to_phone: String, val bill_to_address_line1:String
,val bill_to_address_city: String, val bill_to_address_state:String,
val bill_to_address_country: String, val bill_to_address_postal_code: String): Serializable
