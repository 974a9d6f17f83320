/*
 * Extension property parameterCount on b_2 returns the size of a().
 */
package app.reflect.calls

import kotlin.reflect.jvm.internal.calls.b_2

internal inline val b_2<*>.parameterCount: Int get() = a().size
