/*
 * Resolves names stored as indexes into a protobuf string table and a qualified-name table. Each
 * qualified name points to its parent, so resolveQualifiedName walks from a name up to the root
 * and sorts the short names into package parts and class parts. getQualifiedName joins those parts
 * into a path, and isLocalName reports whether a local entry was met on the way.
 */
package app.metadata

import java.util.LinkedList
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf

class NameResolverImpl(
    private val strings: ProtoBuf.StringTable,
    private val qualifiedNames: ProtoBuf.QualifiedNameTable
) : NameResolver {

    private fun resolveQualifiedName(index: Int): Triple<LinkedList<String>, LinkedList<String>, Boolean> {
        var index = index
        val packages: LinkedList<String> = LinkedList<String>() // reverse order (A/B/C)
        val calsses: LinkedList<String> = LinkedList<String>() // reverse order (Outer/Inner)
        var isLocal = false

        // The walk ends at parent index -1. Each step adds to the front, so the lists come out
        // root first: Inner, whose parent is Outer in package p, gives packages [p] and classes
        // [Outer, Inner].
        while (index != -1) {
            val qualifiedName = qualifiedNames.getQualifiedName(index)

            val next = strings.getString(qualifiedName.shortName)
            when (qualifiedName.kind) {
                ProtoBuf.QualifiedNameTable.QualifiedName.Kind.CLASS -> calsses.addFirst(next)
                ProtoBuf.QualifiedNameTable.QualifiedName.Kind.PACKAGE -> packages.addFirst(next)
                ProtoBuf.QualifiedNameTable.QualifiedName.Kind.LOCAL -> {
                    isLocal = true
                    calsses.addFirst(next)
                }

                else -> Unit
            }
            index = qualifiedName.parentQualifiedName
        }

        return Triple(packages, calsses, isLocal)
    }

    override fun getQualifiedName(index: Int): String {
        val (packages, calsses) = resolveQualifiedName(index)
        val joinedClassName: String = calsses.joinToString(".")
        return if (packages.isNotEmpty()) {
            // Packages are joined with "/" and classes with ".", e.g. "a/b/Outer.Inner". A name
            // with no package entries is just the class part.
            packages.joinToString("/") + "/" + joinedClassName
        } else {
            joinedClassName
        }
    }

    override fun isLocalName(index: Int): Boolean {
        return resolveQualifiedName(index).third
    }

    override fun getString(index: Int): String = strings.getString(index)
}
