/*
 * Answers class lookups by forwarding each reference to a ClassDescriptorResolver, which must be
 * assigned before resolveClass is first called.
 */
package app.resolve

import app.descriptor.ClassDescriptor
import app.descriptor.ClassDescriptorRef
import descriptors.ClassDescriptorResolver

class DefaultClassResolver : ClassResolver {
    lateinit var resolver: ClassDescriptorResolver

    override fun resolveClass(javaClass: ClassDescriptorRef): ClassDescriptor? {
        return resolver.resolveClassDescriptor(javaClass)
    }

}
