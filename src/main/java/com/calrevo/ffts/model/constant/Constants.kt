/*
 * Holds shared string constants: a type ID key, purpose codes grouped by flow with one code per
 * email or mobile channel, and the two channel names.
 */
package com.calrevo.ffts.model.constant

const val TYPE_ID: String = "type_id"

//********************************* PURPOSE CODE *************************************************//
// Authentication related
// For account closing
const val PURPOSE_CODE_AUTH_CLOSE_ACCOUNT:String = "A01"
// Reset
const val PURPOSE_CODE_RESET_EMAIL:String = "A05"
const val PURPOSE_CODE_RESET_MOBILE:String = "A06"

// Registration related
const val PURPOSE_CODE_REG_EMAIL:String = "T01"
/**
 * Within each pair the email code comes first and the mobile code takes the next number, for
 * example T01 then T02, and A05 then A06.
 */
const val PURPOSE_CODE_REG_MOBILE:String = "T02"

// Virtual account login
const val PURPOSE_CODE_VIRTUAL_ACCOUNT_LOGIN_EMAIL:String = "T05"
const val PURPOSE_CODE_VIRTUAL_ACCOUNT_LOGIN_MOBILE:String = "T06"
// Apply VTT
const val PURPOSE_CODE_APPLY_VTT_VERIFIED_EMAIL:String = "T07"
const val PURPOSE_CODE_APPLY_VTT_VERIFIED_MOBILE:String = "T08"

// Change Phone Number/Email
const val PURPOSE_CODE_UPDATE_CONTACT_EMAIL:String = "T03"
/**
 * These T03 and T04 codes fall between the registration and virtual login codes in the T series,
 * even though they are declared after them.
 */
const val PURPOSE_CODE_UPDATE_CONTACT_MOBILE:String = "T04"

// Forgot Username/Password
const val PURPOSE_CODE_FORGOT_USERNAME_EMAIL:String = "F01"
const val PURPOSE_CODE_FORGOT_USERNAME_MOBILE:String = "F02"
const val PURPOSE_CODE_FORGOT_PWD_EMAIL:String = "F03"
const val PURPOSE_CODE_FORGOT_PWD_MOBILE:String = "F04"

// No contact available
const val PURPOSE_CODE_DONT_HAVE_CONTACT:String = "NA"

//********************************* Email/Mobile ************************************************//
const val MOBILE: String = "mobile"
/**
 * MOBILE and EMAIL are plain lowercase channel names, separate from the purpose codes above.
 */
const val EMAIL: String = "email"
