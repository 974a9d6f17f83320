/*
 * A Gson type token whose captured type argument is Any.
 */
package com.calrevo.ffts.utils

import com.google.gson.reflect.TypeToken

class ObjectTypeToken : TypeToken<Any>()
