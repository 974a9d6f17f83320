/*
 * Defines a hook that receives a function proto, its owner, a type table and a type deserializer,
 * and may return a pair or null.
 */
package app.metadata2

import app.metadata.TypeTable
import kotlin.reflect.jvm.internal.impl.descriptors.f_2
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.TypeDeserializer

interface FunctionDeserializationHook {
    fun deserialize(
        proto: ProtoBuf.Function,
        ownerFunction: f_2,
        typeTable: TypeTable,
        typeDeserializer: TypeDeserializer
    ): Pair<*, *>?

    companion object {
        // A shared stateless instance that ignores every argument and always returns null, so
        // callers must handle a null result.
        val noOp: FunctionDeserializationHook = object : FunctionDeserializationHook {
            override fun deserialize(
                proto: ProtoBuf.Function,
                ownerFunction: f_2,
                typeTable: TypeTable,
                typeDeserializer: TypeDeserializer
            ): Pair<*, *>? = null
        }
    }
}
