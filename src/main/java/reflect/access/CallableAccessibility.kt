/*
 * Reports whether a Kotlin callable can be used without Java access checks. It looks at each Java
 * field, getter, setter, method or constructor behind the callable and returns false at the first
 * one whose isAccessible flag is off; members that come back null are skipped.
 */
package reflect.access

import java.lang.reflect.AccessibleObject
import kotlin.reflect.KCallable
import kotlin.reflect.KFunction
import kotlin.reflect.KMutableProperty
import kotlin.reflect.KProperty
import app.reflect.j_2

/**
 * Checks whether all underlying Java members of this callable are accessible.
 */
public fun KCallable<*>.isAccessible(): Boolean {
    // Branch order matters: a mutable property is also a KProperty, and getters and setters are
    // also KFunctions, so the narrower cases must come before the wider ones.
    when (this) {
        is KMutableProperty<*> -> {
            javaField?.let { if (!it.isAccessible) return false }
            javaGetter?.let { if (!it.isAccessible) return false }
            javaSetter?.let { if (!it.isAccessible) return false }
        }
        is KProperty<*> -> {
            javaField?.let { if (!it.isAccessible) return false }
            javaGetter?.let { if (!it.isAccessible) return false }
        }
        is KProperty.Getter<*> -> {
            property.javaField?.let { if (!it.isAccessible) return false }
            javaMethod?.let { if (!it.isAccessible) return false }
        }
        is KMutableProperty.Setter<*> -> {
            property.javaField?.let { if (!it.isAccessible) return false }
            javaMethod?.let { if (!it.isAccessible) return false }
        }
        is KFunction<*> -> {
            javaMethod?.let { if (!it.isAccessible) return false }
            // The member reached through the callable's other caller is checked as well
            (j_2.b(this)?.B()?.b() as? AccessibleObject)?.let {
                if (!it.isAccessible) return false
            }
            javaConstructor?.let { if (!it.isAccessible) return false }
        }
        else -> throw UnsupportedOperationException("Unknown callable: $this (${this::class.java})")
    }
    // Reached only when no present member was inaccessible, so a callable with no Java members at
    // all counts as accessible.
    return true
}
