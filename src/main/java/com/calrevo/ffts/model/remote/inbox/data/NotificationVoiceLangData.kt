/*
 * Serializable pairing of a language label with its numeric id.
 */
package com.calrevo.ffts.model.remote.inbox.data

import java.io.Serializable

data class NotificationVoiceLangData(
        var lang: String?,
        var lang_id: Int

):Serializable
