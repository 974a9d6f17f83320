/*
 * Gson type token that carries ArrayList<NotificationInbox> so JSON arrays parse into notification
 * inbox entries.
 */
package com.calrevo.ffts.repository

import com.calrevo.ffts.model.remote.inbox.NotificationInbox
import com.google.gson.reflect.TypeToken

class NotificationInboxListTypeToken : TypeToken<ArrayList<NotificationInbox>>()
