/*
 * Gson type token that carries the generic type List<NotifyItem> for parsing JSON arrays.
 */
package com.calrevo.ffts.repository

import com.calrevo.ffts.model.remote.inbox.setting.NotifyItem
import com.google.gson.reflect.TypeToken

class AccountNotifySettingTypeToken : TypeToken<List<NotifyItem>>()
