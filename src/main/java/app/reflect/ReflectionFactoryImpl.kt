/*
 * Builds reflection objects for compiler-generated callable references, class lookups and lambda
 * rendering. Each reference factory reads the name, signature and bound receiver from the
 * reference and resolves its owner through getContainer. Class and package lookups go to CachesKt.
 * Lambdas are rendered through their reflected function when one is available and fall back to the
 * base rendering.
 */
package app.reflect

import kotlin.jvm.internal.CallableReference
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.MutablePropertyReference1
import kotlin.jvm.internal.PropertyReference0
import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.ReflectionFactory
import kotlin.reflect.KClass
import kotlin.reflect.KDeclarationContainer
import kotlin.reflect.KFunction
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.KProperty0
import kotlin.reflect.KProperty1
import kotlin.reflect.jvm.internal.CachesKt
import kotlin.reflect.jvm.internal.KDeclarationContainerImpl
import kotlin.reflect.jvm.internal.KFunctionImpl
import kotlin.reflect.jvm.internal.KMutableProperty1Impl
import kotlin.reflect.jvm.internal.KProperty0Impl
import kotlin.reflect.jvm.internal.KProperty1Impl
import kotlin.reflect.jvm.internal.ReflectionObjectRenderer
import kotlin.reflect.jvm.internal.a_2
import kotlin.reflect.jvm.reflect

open class ReflectionFactoryImpl : ReflectionFactory() {
    /**
     * A new KFunctionImpl is built on every call; nothing is cached here.
     */
    override fun function(method: FunctionReference): KFunction<*> {
        return KFunctionImpl(
            getContainer(method), method.getName(),
            method.getSignature(),
            method.getBoundReceiver()
        )
    }

    override fun b(jClass: Class<*>): KClass<*> {
        return CachesKt.a(jClass)
    }

    override fun getOrCreateKotlinPackage(
        jClass: Class<*>,
        filePath: String?
    ): KDeclarationContainer {
        // filePath is ignored, and the package container comes from CachesKt.b using the class
        // alone.
        return CachesKt.b(jClass)
    }

    override fun mutableProperty1(property: MutablePropertyReference1): KMutableProperty1<*, *> {
        return KMutableProperty1Impl(
            getContainer(property), property.getName(),
            property.getSignature(),
            property.getBoundReceiver()
        )
    }

    override fun property0(property: PropertyReference0): KProperty0<*> {
        return KProperty0Impl(
            getContainer(property), property.getName(),
            property.getSignature(),
            property.getBoundReceiver()
        )
    }

    override fun property1(property: PropertyReference1): KProperty1<*, *> {
        return KProperty1Impl(
            getContainer(property), property.getName(),
            property.getSignature(),
            property.getBoundReceiver()
        )
    }

    private fun getContainer(callableReference: CallableReference): KDeclarationContainerImpl {
        val owner = callableReference.getOwner()
        // Owners that are not a KDeclarationContainerImpl are replaced with a_2.d, so every
        // factory above receives the container type it needs.
        return if (owner is KDeclarationContainerImpl) owner else a_2.d
    }

    override fun renderLambdaToString(function: FunctionBase<*>): String {
        val kFunction = function.reflect()
        // Either reflect() or asFunctionImpl can yield null, and both cases fall through to the
        // superclass rendering.
        if (kFunction != null) {
            val impl = ReflectUtil.asFunctionImpl(kFunction)
            if (impl != null) {
                return ReflectionObjectRenderer.e(impl.C())
            }
        }
        return super.renderLambdaToString(function)
    }

    /**
     * The cast picks the overload at compile time; without it the call would resolve to this same
     * method and recurse.
     */
    override fun renderLambdaToString(lambda: Lambda<*>): String {
        // Delegate to the FunctionBase overload
        return renderLambdaToString(lambda as FunctionBase<*>)
    }
}
