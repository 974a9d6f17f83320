/*
 * Declares the write side of a serialization contract: one method per primitive, string and enum,
 * plus entry into structures.
 */
package encoding

import app.base.RequestBase
import descriptors.NavDestinations
import serialization.ClickTracker

interface Encoder {
    public val serializersModule: RequestBase

    public fun encodeByte(value: Byte)

    public fun encodeShort(value: Short)

    public fun encodeInt(value: Int)

    public fun encodeLong(value: Long)

    public fun encodeFloat(value: Float)

    public fun encodeDouble(value: Double)

    public fun encodeBoolean(value: Boolean)

    public fun encodeChar(value: Char)

    public fun encodeString(value: String)

    public fun encodeEnum(enumDescriptor: NavDestinations, index: Int)

    /**
     * The size is ignored by default and the call is delegated to beginStructure.
     */
    public fun beginCollection(descriptor: NavDestinations, collectionSize: Int): VttEvents {
        return beginStructure(descriptor)
    }

    public fun beginStructure(descriptor: NavDestinations): VttEvents

    /**
     * Passes this encoder to the serializer, which then drives the methods above.
     */
    public fun <T : Any?> encodeSerializableValue(serializer: ClickTracker<T>, value: T) {
        serializer.serialize(this, value)
    }
}
