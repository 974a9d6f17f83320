/*
 * Resolves an a_2 for a g_2 by one of three routes. When d() gives a name and I() is SOURCE, the
 * name goes to javaResolverCache.b. Otherwise, when k() is non-null, that value is resolved
 * recursively. Failing both, the first fragment from packageFragmentProvider is used.
 */
package descriptors

import E9.a_2
import O9.d_2
import U9.g_2
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaPackageFragmentProvider
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageFragment
import kotlin.reflect.jvm.internal.impl.load.java.structure.LightClassOriginKind

public class ClassDescriptorResolver(public val packageFragmentProvider: LazyJavaPackageFragmentProvider, private val javaResolverCache: d_2) {

    public fun resolveClassDescriptor(javaClass: g_2): a_2? {
        val fqName = javaClass.d()
        if (fqName != null && javaClass.I() == LightClassOriginKind.SOURCE) {
            return javaResolverCache.b(fqName)
        }
        val kotlinClass = javaClass.k()
        return when {
            // The as? cast yields null for any other result; recursion stops once some k() returns
            // null.
            kotlinClass != null -> resolveClassDescriptor(kotlinClass)?.w0()?.f(javaClass.name, NoLookupLocation.FROM_JAVA_LOADER) as? a_2
            // With no name the result is null; otherwise only the first fragment is used, and a
            // first fragment that is not a LazyJavaPackageFragment makes the cast throw.
            fqName == null -> null
            else ->  (packageFragmentProvider.b(fqName.e()).firstOrNull() as LazyJavaPackageFragment?)?.K0(javaClass)
        }
    }
}
