package reflect.access

import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.lang.reflect.Type
import kotlin.reflect.KFunction
import kotlin.reflect.KMutableProperty
import kotlin.reflect.KProperty
import kotlin.reflect.KType
import kotlin.reflect.TypesJVMKt
import kotlin.reflect.jvm.internal.KTypeImpl
import app.reflect.j_2

/**
 * Returns the [Constructor] behind this function, or `null` if there is none.
 */
@JvmName("getJavaConstructor")
public val <T> KFunction<T>.javaConstructor: Constructor<T>? get() = j_2.b(this)?.z()?.b() as? Constructor<T>

/**
 * Returns the backing [Field] of this property, or `null` if it has none.
 *
 * @see javaGetter
 */
@JvmName("getJavaField")
public val KProperty<*>.javaField: Field? get() = j_2.d(this)?.L()

/**
 * Returns a [Method] instance for the getter method of this Kotlin property.
 * @see javaField
 */
@JvmName("getJavaGetter")
public val KProperty<*>.javaGetter: Method? get() = getter.javaMethod

/**
 * Returns the [Method] behind this function, or `null` if there is none.
 */
@JvmName("getJavaMethod")
public val KFunction<*>.javaMethod: Method? get() = j_2.b(this)?.z()?.b() as? Method

/**
 * Returns a [Method] instance for the setter method of this mutable Kotlin property.
 */
public val KMutableProperty<*>.javaSetter: Method? get() = setter.javaMethod

/**
 * Returns the Java [Type] of this [KType], computing it when the type does not already hold one.
 */
public val KType.javaType: Type get() = (this as KTypeImpl).k() ?: TypesJVMKt.f(this)
