/*
 * Delete request whose three mutable string fields all default to empty until assigned.
 */
package com.calrevo.ffts.model.remote.twopiecetag

data class DeleteTwoPieceTagReq(
    var account_id: String = "",
    var ak: String = "",
    var tag_acct_map_list: String = ""
)
