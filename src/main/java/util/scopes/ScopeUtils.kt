package util.scopes

import java.util.LinkedHashSet
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import za.e_2

/**
 * Adds [collection] to this collection, reusing this one when it already is a [LinkedHashSet].
 */
internal fun <T> Collection<T>?.plusCollections(collection: Collection<T>): Collection<T>? = when {
    // An empty addition returns the receiver unchanged, even when it is null.
    collection.isEmpty() -> this
    this == null -> collection
    // The receiver itself is changed and returned, so anyone else holding this set sees the added
    // elements.
    this is LinkedHashSet -> apply { addAll(collection) }
    else -> LinkedHashSet(this).apply { this.addAll(collection) }
}

/**
 * Collects the scopes that are neither null nor the empty scope.
 */
internal fun Iterable<MemberScope?>.filterNonEmptyScopes() = filterTo(e_2<MemberScope?>()) { it != null && it !== MemberScope.a_2.b }
