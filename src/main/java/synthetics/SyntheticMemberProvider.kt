/*
 * Supplies extra supertypes, nested classes, constructors and named functions for a class. Results
 * are returned as untyped Any collections, so callers must cast. EmptySyntheticMemberProvider
 * answers every query with nothing and adds no members.
 */
package synthetics

import descriptors.ClassDescriptor
import names.Name

interface SyntheticMemberProvider {
    fun getSupertypes(classDescriptor: ClassDescriptor): Collection<Any>
    fun getNestedClasses(classDescriptor: ClassDescriptor): Collection<Any>
    fun getConstructors(classDescriptor: ClassDescriptor): Collection<Any>
    /**
     * Unlike the other queries, this one takes the name first.
     */
    fun getFunctionsByName(name: Name, classDescriptor: ClassDescriptor): Collection<Any>

    /**
     * A stateless singleton. Each method returns emptyList(), a read-only shared list, so callers
     * must not cast it to a mutable list and add to it.
     */
    object EmptySyntheticMemberProvider : SyntheticMemberProvider {
        override fun getSupertypes(classDescriptor: ClassDescriptor): Collection<Any> {
            return emptyList()
        }

        override fun getNestedClasses(classDescriptor: ClassDescriptor): Collection<Any> {
            return emptyList()
        }

        override fun getConstructors(classDescriptor: ClassDescriptor): Collection<Any> {
            return emptyList()
        }

        override fun getFunctionsByName(name: Name, classDescriptor: ClassDescriptor): Collection<Any> {
            return emptyList()
        }
    }
}
