/*
 * Gson deserializer that turns a JSON value into a BatchPaymentType, so a bad value becomes
 * UNKNOWN instead of failing.
 */
package com.calrevo.ffts.payment.model.remote.autopay

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class BatchPaymentTypeDeserializer : JsonDeserializer<BatchPaymentType> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): BatchPaymentType {
        // A number like 1 gives PER_TRIP, while null, a string such as "1", an object or an array
        // all give UNKNOWN.
        return if (json != null && json.isJsonPrimitive && json.asJsonPrimitive.isNumber) {
            BatchPaymentType.fromInt(json.asInt)
        } else {
            BatchPaymentType.UNKNOWN
        }
    }
}
