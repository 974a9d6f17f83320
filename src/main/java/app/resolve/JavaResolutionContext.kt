/*
 * Bundles what Java type resolution needs: shared resolver components, a type parameter resolver,
 * and lazily computed default type qualifiers. module and errorReporter are read from components
 * on each access rather than stored.
 */
package app.resolve

import app.descriptor.ModuleDescriptor
import app.lazy.LazyValue
import app.qualifier.DefaultTypeQualifiers
import kotlin.reflect.jvm.internal.impl.load.java.lazy.TypeParameterResolver
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeResolver
import locking.StorageManager

class JavaResolutionContext(
    val components: ResolverComponents,
    val typeParameterResolver: TypeParameterResolver,

    delegateForDefaultTypeQualifiers: LazyValue<DefaultTypeQualifiers>
) {

    /**
     * Holds the same lazy value that backs getDefaultTypeQualifiers.
     */
    val delegate = delegateForDefaultTypeQualifiers
    private val defaultTypeQualifiers: LazyValue<DefaultTypeQualifiers> =
        delegateForDefaultTypeQualifiers

    fun getDefaultTypeQualifiers(): DefaultTypeQualifiers {
        return defaultTypeQualifiers.getValue()
    }

    /**
     * Declared after defaultTypeQualifiers, so that field is already set when this
     * still-constructing context is passed to JavaTypeResolver.
     */
    val typeResolver: JavaTypeResolver = JavaTypeResolver(this, typeParameterResolver)

    val module: ModuleDescriptor
        get() = components.getModule()

    val errorReporter: StorageManager
        get() = components.getErrorReporter()
}
