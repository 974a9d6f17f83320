/*
 * Immutable tag record with no nullable fields; irn and the tag ids are Int here but String in
 * TwoPieceTagValidationReq.
 */
package com.calrevo.ffts.model.remote.twopiecetag

data class TagListItem(
    val irn: Int,
    val status: String,
    val tag_driver_mapping_id: Int,
    val tag_id: Int,
    val tag_type_id: Int,
    val vc_tag_id: String,
    val vehilce_class: String
)
