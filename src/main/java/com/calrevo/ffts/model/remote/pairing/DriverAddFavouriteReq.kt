/*
 * Request data for adding a favourite by vrm; account_id and ak default to empty.
 */
package com.calrevo.ffts.model.remote.pairing

data class DriverAddFavouriteReq(
    var account_id :String = "",
    var ak: String = "",
    var vrm: String
)
