/*
 * Captures the generic type List<Any> for Gson, without wildcard variance.
 */
package com.calrevo.ffts.service

import com.google.gson.reflect.TypeToken

class ObjectListTypeToken : TypeToken<List<@JvmSuppressWildcards Any>>()
