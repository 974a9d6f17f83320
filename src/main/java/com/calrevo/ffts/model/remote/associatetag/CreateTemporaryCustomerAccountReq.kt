/*
 * Holds the fields of a request to create a temporary customer account in one mutable data class,
 * with each value set by name through the constructor or a property.
 */
package com.calrevo.ffts.model.remote.associatetag

/**
 * Every property is a nullable var that defaults to null, with two exceptions: ak has no default,
 * so each constructor call must pass it, though null is allowed, and ref_no defaults to an empty
 * string. equals, hashCode and copy cover every property.
 */
data class CreateTemporaryCustomerAccountReq(
    var account_type:String?=null,
    var address_1:String?=null,
    var address_2:String?=null,
    var ak:String?,
    var application_channel:String?=null,
    var br_number:String?=null,
    var business_name:String?=null,
    var client_id:String?=null,
    var display_name:String?=null,
    var district:String?=null,
    var email:String?=null,
    var first_name:String?=null,
    var last_name:String?=null,
    var login_name:String?=null,
    var notification_lang:Int?=null,
    var otp_code_verify_email:String?=null,
    var otp_code_verify_mobile:String?=null,
    var password:String?=null,
    var phone_number:String?=null,
    var phone_number_2:String?=null,
    var pin:String?=null,
    var ref_id_verify_email:String?=null,
    var ref_id_verify_mobile:String?=null,
    var region:String?=null,
    var title:String?=null,
    var vehicle_class:String?=null,
    var vehicle_list:String?=null,
    var voice_lang:Int?=null,
    var ref_no:String?=""
)
