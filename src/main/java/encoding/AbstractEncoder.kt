/*
 * Funnels the single-value writes for primitives, strings and enums into one abstract sink,
 * encodeValue, by default, with an enum written as its index. Each element-level write first asks
 * shouldEncodeElement with the descriptor and index. When that returns false the value is dropped;
 * otherwise the call goes to the matching single-value method. beginStructure returns this same
 * encoder, so nested structures write to the same sink, and endStructure does nothing. Subclasses
 * supply only encodeValue and shouldEncodeElement.
 */
package encoding

import descriptors.NavDestinations
import serialization.ClickTracker

abstract class AbstractEncoder : Encoder, VttEvents {
    override fun endStructure(descriptor: NavDestinations) {}

    /**
     * Receives the boxed value from every default single-value method below; the subclass decides
     * how it is written.
     */
    abstract fun encodeValue(value: Any)

    /**
     * Gate for every element-level write in this class; returning false skips that element without
     * any output.
     */
    abstract fun shouldEncodeElement(descriptor: NavDestinations, index: Int): Boolean

    override fun encodeBoolean(value: Boolean) = encodeValue(value)

    override fun encodeByte(value: Byte) = encodeValue(value)

    override fun encodeShort(value: Short) = encodeValue(value)

    override fun encodeInt(value: Int) = encodeValue(value)

    override fun encodeLong(value: Long) = encodeValue(value)

    override fun encodeFloat(value: Float) = encodeValue(value)

    override fun encodeDouble(value: Double) = encodeValue(value)

    override fun encodeChar(value: Char) = encodeValue(value)

    override fun encodeString(value: String) = encodeValue(value)

    /**
     * Only the index goes out, so the third constant of an enum is written as 2; the descriptor is
     * not passed on.
     */
    override fun encodeEnum(enumDescriptor: NavDestinations, index: Int) = encodeValue(index)

    override fun beginStructure(descriptor: NavDestinations): VttEvents = this

    override fun <T : Any?> encodeSerializableElement(
        descriptor: NavDestinations,
        index: Int,
        serializer: ClickTracker<T>,
        value: T,
    ) {
        // This method is not final, unlike the primitive element methods, and it hands the value
        // to the serializer, which calls back into this encoder.
        if (shouldEncodeElement(descriptor, index)) encodeSerializableValue(serializer, value)
    }

    /**
     * The primitive element methods are final, so the shouldEncodeElement check always runs before
     * the overridable single-value method is reached.
     */
    final override fun encodeByteElement(descriptor: NavDestinations, index: Int, value: Byte) {
        if (shouldEncodeElement(descriptor, index)) encodeByte(value)
    }

    final override fun encodeCharElement(descriptor: NavDestinations, index: Int, value: Char) {
        if (shouldEncodeElement(descriptor, index)) encodeChar(value)
    }

    final override fun encodeStringElement(descriptor: NavDestinations, index: Int, value: String) {
        if (shouldEncodeElement(descriptor, index)) encodeString(value)
    }

    final override fun encodeDoubleElement(descriptor: NavDestinations, index: Int, value: Double) {
        if (shouldEncodeElement(descriptor, index)) encodeDouble(value)
    }

    final override fun encodeFloatElement(descriptor: NavDestinations, index: Int, value: Float) {
        if (shouldEncodeElement(descriptor, index)) encodeFloat(value)
    }

    final override fun encodeIntElement(descriptor: NavDestinations, index: Int, value: Int) {
        if (shouldEncodeElement(descriptor, index)) encodeInt(value)
    }

    final override fun encodeLongElement(descriptor: NavDestinations, index: Int, value: Long) {
        if (shouldEncodeElement(descriptor, index)) encodeLong(value)
    }

    final override fun encodeShortElement(descriptor: NavDestinations, index: Int, value: Short) {
        if (shouldEncodeElement(descriptor, index)) encodeShort(value)
    }

    final override fun encodeBooleanElement(descriptor: NavDestinations, index: Int, value: Boolean) {
        if (shouldEncodeElement(descriptor, index)) encodeBoolean(value)
    }
}
