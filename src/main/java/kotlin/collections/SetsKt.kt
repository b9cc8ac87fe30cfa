@file:kotlin.jvm.JvmMultifileClass
@file:kotlin.jvm.JvmName("SetsKt")

package kotlin.collections

import java.util.HashSet
import java.util.LinkedHashSet
import java.util.TreeSet

public fun <T> emptySet(): Set<T> = java.util.Collections.emptySet()

public fun <T> hashSetOf(vararg elements: T): HashSet<T> = elements.toCollection(HashSet<T>())

public fun <T> linkedSetOf(vararg elements: T): LinkedHashSet<T> = elements.toCollection(LinkedHashSet<T>())

/**
 * Same backing type as linkedSetOf, typed as MutableSet, so insertion order is kept.
 */
public fun <T> mutableSetOf(vararg elements: T): MutableSet<T> = elements.toCollection(LinkedHashSet<T>())

/**
 * Returns a set of all elements of this set followed by the given [elements].
 */
public operator fun <T> Set<T>.plus(elements: Iterable<T>): Set<T> {
    // Keeps this set's order first, then new elements in iteration order; a duplicate keeps its
    // first position.
    val result = LinkedHashSet<T>(this)
    for (element in elements) {
        result.add(element)
    }
    return result
}

/**
 * Returns a set of all elements of this set followed by the given [element].
 */
public operator fun <T> Set<T>.plus(element: T): Set<T> {
    val result = LinkedHashSet<T>(this)
    result.add(element)
    return result
}

/**
 * Returns an immutable set containing only the specified object [element].
 */
public fun <T> setOf(element: T): Set<T> = java.util.Collections.singleton(element)

/**
 * Zero elements return the shared empty set instead of allocating.
 */
public fun <T> setOf(vararg elements: T): Set<T> =
        if (elements.size > 0) elements.toCollection(LinkedHashSet<T>()) else emptySet()

public fun <T> sortedSetOf(vararg elements: T): TreeSet<T> = elements.toCollection(TreeSet<T>())
