/*
 * Adds extension functions on protobuf-lite extendable messages that return an extension's value,
 * or one element of a repeated extension, and return null when the extension is absent or the
 * index is at or past its count.
 */
package app.metadata

import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite

fun <M : GeneratedMessageLite.ExtendableMessage<M>, T> M.getExtensionOrNull(extension: GeneratedMessageLite.GeneratedExtension<M, T>): Any? {
    return if (this.hasExtension(extension)) this.getExtension(extension) else null
}

fun <M : GeneratedMessageLite.ExtendableMessage<M>, T> M.getRepeatedExtensionOrNull(extension: GeneratedMessageLite.GeneratedExtension<M, List<T>>, index: Int): Any? {
    return if (index < this.getExtensionCount(extension)) this.getExtension(extension, index) else null
}
