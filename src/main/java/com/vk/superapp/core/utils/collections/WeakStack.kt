/*
 * Keeps a most-recent-first stack of weakly held objects, with index 0 of the list as the top.
 * Each operation walks from the top and removes references whose objects were collected as it
 * passes them, so cleared entries are purged lazily.
 */
package com.vk.superapp.core.utils.collections

import java.lang.ref.WeakReference

internal class WeakStack<T : Any> {
    private val references = ArrayList<WeakReference<T>>()

    /**
     * Includes cleared references that no walk has reached yet, so it can exceed the number of
     * live objects.
     */
    val size: Int
        get() = references.size

    fun peek(): T? {
        val iterator = references.iterator()
        while (iterator.hasNext()) {
            // Cleared references in front of the first live object are removed; any behind it stay
            // until a later walk reaches them.
            iterator.next().get()?.let {
                return it
            } ?: iterator.remove()
        }
        return null
    }

    fun pop(): T? {
        val iterator = references.iterator()
        while (iterator.hasNext()) {
            iterator.next().get()?.let {
                iterator.remove()
                return it
            } ?: iterator.remove()
        }
        return null
    }

    // in case the object is already in stack, push action moves object to the top
    fun push(obj: T) {
        val iterator = references.iterator()
        while (iterator.hasNext()) {
            val el = iterator.next().get()
            if (el == null) {
                iterator.remove()
                continue
            }
            // Matching uses equals, and push always removes an earlier match, so each object
            // appears at most once.
            if (obj == el) {
                iterator.remove()
                break
            }
        }
        references.add(0, WeakReference(obj))
    }

    fun remove(obj: T) {
        val iterator = references.iterator()
        while (iterator.hasNext()) {
            val el = iterator.next().get()
            if (el == null) {
                iterator.remove()
                continue
            }
            if (obj == el) {
                iterator.remove()
                break
            }
        }
    }
}
