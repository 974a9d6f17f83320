/*
 * Per-tag record implementing java.io.Serializable, so instances can be serialized as objects; all
 * seven fields are nullable strings that start as null.
 */
package com.calrevo.ffts.model.remote.tolltag

import java.io.Serializable

class TollTagInfoData : Serializable {
    var irn: String? = null
    var status: String? = null
    var tag_acct_mapping_id: String? = null
    var tag_id: String? = null
    var tag_type_id: String? = null
    var vc_tag_id: String? = null
    var vehilce_class: String? = null
}
