/*
 * Bundles a name resolver, a class proto, a metadata version and a source element into one value
 * with data-class equality.
 */
package app.metadata2

import app.descriptors.SourceElement
import app.metadata.BinaryVersion
import app.metadata.NameResolver
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf

data class ClassData(
    val nameResolver: NameResolver,
    val classProto: ProtoBuf.Class,
    val metadataVersion: BinaryVersion,
    val sourceElement: SourceElement
)
