/*
 * Sealed root for request types that run against a class reference and return a serialized result.
 */
package app.base

import reflection.ClassReference
import serialization.SerializedResult

sealed class RequestBase {
    abstract fun execute(clazz: ClassReference, data: Any?): SerializedResult
}
