package reflect.access

import E9.a_2
import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import kotlin.reflect.jvm.internal.KTypeImpl
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind

/**
 * JVM erasure of a classifier: a class is its own erasure. For a type parameter it is the erasure of
 * the first upper bound whose class is neither an interface nor an annotation class, else of the
 * first upper bound, else [Any].
 */
public fun KClassifier.jvmErasureOfClassifier(): KClass<*> = when (this) {
    is KClass<*> -> this
    is KTypeParameter -> upperBounds
        .let { bounds ->
            bounds.find {
                // A bound counts only when its classifier is an a_2 whose kind is neither
                // interface nor annotation class. The cast to KTypeImpl throws for any other KType
                // implementation.
                val classDescriptor = (it as KTypeImpl).j().L0().b() as? a_2
                // For example, with T : Comparable<T> the only bound is an interface, so the
                // first-bound fallback gives Comparable.
                classDescriptor != null && classDescriptor.f() != ClassKind.INTERFACE && classDescriptor.f() != ClassKind.ANNOTATION_CLASS
            } ?: bounds.firstOrNull()
        }
        ?.jvmErasure
        ?: Any::class
    else -> throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $this")
}

/**
 * JVM erasure of a type, taken from its classifier.
 */
public val KType.jvmErasure: KClass<*>
    get() = classifier?.jvmErasureOfClassifier() ?: throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $this")
