package field

import app.descriptor.FieldDescriptor
import app.model.DescriptorContext
import app.value.FieldValue

/**
 * Supplies a value for a field, or null when none is available.
 */
fun interface FieldResolver {
    /**
     * Null means no value. As a fun interface, a lambda can implement it.
     */
    fun resolve(field: FieldDescriptor, descriptor: DescriptorContext): FieldValue?

    /** Resolver that never supplies a value. */
    object NullFieldResolver : FieldResolver {
        override fun resolve(field: FieldDescriptor, descriptor: DescriptorContext): FieldValue? = null
    }
}
