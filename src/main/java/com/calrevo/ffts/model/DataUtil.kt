/*
 * Flattens an object's declared fields into string-valued maps through reflection; the three
 * methods differ in how keys are chosen and ordered. Because each function is inline with a
 * reified type, the fields are read from the static type T, not from the runtime class of
 * instance.
 */
package com.calrevo.ffts.model

import com.calrevo.ffts.model.remote.JsonObjectTarget
import com.google.gson.annotations.SerializedName
import ui.NavigationHelper
import java.util.LinkedHashMap
import java.util.SortedMap
import java.util.TreeMap

object DataUtil {

    @Throws(IllegalAccessException::class)
    inline fun <reified T> convertObjectToHashmapBySerializedName(instance: T): LinkedHashMap<String, String?> {
        return LinkedHashMap<String, String?>().apply {
            // declaredFields covers private fields of T itself but not inherited ones.
            val objectFields = T::class.java.declaredFields

            objectFields.forEach { field ->
                field.isAccessible = true
                val fieldValue = field.get(instance)
                val serializedNameAnnotation = field.getAnnotation(SerializedName::class.java)
                val key = serializedNameAnnotation?.value ?: field.name
                this[key] = fieldValue?.toString()
            }
        }
    }

    @Throws(IllegalAccessException::class)
    inline fun <reified T> objectToHashmap(instance: T): LinkedHashMap<String, String?> {
        return LinkedHashMap<String, String?>().apply {
            val objectFields = T::class.java.declaredFields

            objectFields.forEach { field ->
                field.isAccessible = true
                val fieldValue = field.get(instance)
                this[field.name] = fieldValue?.toString()
            }
        }
    }

    @Throws(IllegalAccessException::class)
    inline fun <reified T> objectToSortedMap(instance: T): SortedMap<String, String?> {
        // TreeMap sorts keys alphabetically, so the output order does not depend on the order in
        // which fields are declared.
        return TreeMap<String, String?>().apply {
            val objectFields = T::class.java.declaredFields

            objectFields.forEach { field ->
                field.isAccessible = true
                val fieldValue = field.get(instance)
                // Fields marked JsonObjectTarget are written as JSON through the shared Gson
                // instance instead of toString, so a nested object keeps its structure.
                if (field.isAnnotationPresent(JsonObjectTarget::class.java)) {
                    this[field.name] = NavigationHelper.gson.toJson(fieldValue)
                } else {
                    this[field.name] = fieldValue?.toString()
                }
            }
        }
    }
}
