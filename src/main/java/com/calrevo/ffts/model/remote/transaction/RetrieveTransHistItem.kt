/*
 * Holds one history entry: last-update display text, its numeric timestamp and an optional list of
 * Section records.
 */
package com.calrevo.ffts.model.remote.transaction

import java.util.ArrayList

data class RetrieveTransHistItem(
    var last_update_display: String?,
    var last_update_timestamp: Long?,
    var section: ArrayList<Section>?
)
