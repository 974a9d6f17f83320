/*
 * Declares two loaders that take a property's metadata proto, its container and an expected type,
 * and return an untyped value: one for a constant, one for a delegate.
 */
package app.metadata2;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Property;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.b_2;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.c_2;

import types.TypeRef;

/** Describes a strategy for loading property constants and delegates from metadata. */
public interface PropertyLoader extends b_2 {
    /**
     * The result is a plain Object, so callers must cast it themselves.
     */
    Object loadPropertyConstant(
            c_2 container,
            ProtoBuf$Property proto,
            TypeRef expectedType
    );

    Object loadPropertyDelegate(
            c_2 container,
            ProtoBuf$Property proto,
            TypeRef expectedType
    );
}
