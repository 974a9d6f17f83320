package com.veldevex.core.model.locale

import com.google.gson.annotations.SerializedName
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * Writes an enum passed as a @Query, @Path or @Field value as its @SerializedName value, or as its
 * name when it has none, the same text that Gson writes in a body.
 */
class EnumConverterFactory : Converter.Factory() {
    override fun stringConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, String>? {
        if (type is Class<*> && type.isEnum) {
            return Converter<Any, String> { value ->
                val name = (value as Enum<*>).name
                type.getField(name).getAnnotation(SerializedName::class.java)?.value ?: name
            }
        }
        return null
    }
}
