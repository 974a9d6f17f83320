/*
 * Gives Gson the nullable Any type, visible within this module only.
 */
package com.calrevo.ffts.utils.encryption

import com.google.gson.reflect.TypeToken

internal class ObjectTypeToken: TypeToken<Any?>()
