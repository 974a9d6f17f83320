/*
 * Turns declaration descriptors into reflection callables tied to one declaration container. The
 * visitor hooks c and f send property descriptors to createProperty and f_2 descriptors to
 * createFunction, which subclasses may override; data is passed along but neither default reads
 * it. Property creation picks one of six implementation classes from two inputs: the f0() flag and
 * a receiver count.
 */
package app.reflect

import E9.F_2
import H9.k_2
import e9.q_2
import kotlin.reflect.jvm.internal.KCallableImpl
import kotlin.reflect.jvm.internal.KDeclarationContainerImpl
import kotlin.reflect.jvm.internal.KFunctionImpl
import kotlin.reflect.jvm.internal.KMutableProperty0Impl
import kotlin.reflect.jvm.internal.KMutableProperty1Impl
import kotlin.reflect.jvm.internal.KProperty0Impl
import kotlin.reflect.jvm.internal.KProperty1Impl
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlin.reflect.jvm.internal.impl.descriptors.f_2

open class CallableCreator(
    private val container: KDeclarationContainerImpl
) : k_2<KCallableImpl<*>, q_2>() {
    override fun c(descriptor: F_2, data: q_2): KCallableImpl<*> {
        return createProperty(descriptor, data)
    }

    override fun f(descriptor: f_2, data: q_2): KCallableImpl<*> {
        return createFunction(descriptor, data)
    }

    open fun createFunction(descriptor: f_2, data: q_2): KCallableImpl<*> {
        return KFunctionImpl(container, descriptor)
    }

    open fun createProperty(descriptor: F_2, data: q_2): KCallableImpl<*> {
        // Counts the non-null results of b0() and h0(), so the value is 0, 1 or 2; for example,
        // b0() set and h0() null gives 1.
        val receiverCount =
            (if (descriptor.b0() != null) 1 else 0) + (if (descriptor.h0() != null) 1 else 0)

        // When f0() is true the mutable implementations are built, otherwise the read-only ones,
        // each chosen by receiverCount.
        return if (descriptor.f0()) {
            when (receiverCount) {
                0 -> KMutableProperty0Impl<Any?>(container, descriptor)
                1 -> KMutableProperty1Impl<Any?, Any?>(container, descriptor)
                2 -> kotlin.reflect.jvm.internal.e_2<Any?, Any?, Any?>(container, descriptor)
                else -> throw KotlinReflectionInternalError("Unsupported property: $descriptor")
            }
        } else {
            when (receiverCount) {
                0 -> KProperty0Impl<Any?>(container, descriptor)
                1 -> KProperty1Impl<Any?, Any?>(container, descriptor)
                2 -> kotlin.reflect.jvm.internal.f_2<Any?, Any?, Any?>(container, descriptor)
                else -> throw KotlinReflectionInternalError("Unsupported property: $descriptor")
            }
        }
    }
}
