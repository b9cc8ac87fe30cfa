/*
 * Keeps values in most-recent-first order without duplicates; get returns the newest, and setting
 * a different value first reports the previous newest to onChange.
 */
package com.selmetec.youla.appactions

import java.util.LinkedList

class AtomicHolder<V> (
    private val onChange: (V) -> Unit
){
    private val values = LinkedList<V>()

    fun checkAndRun (
        predicate: (V) -> Boolean,
        positive: () -> Unit = {},
        negative: () -> Unit = {}
    ) {
        if (values.peekFirst()?.let(predicate) == true) {
            positive()
        } else {
            negative()
        }
    }

    fun clear(newValue: V) {
        values.remove(newValue)
    }

    fun get(): V? {
        return values.peekFirst()
    }

    fun set(newValue: V) {
        values.peekFirst()?.let {
            if (newValue != it) onChange(it)
        }
        values.remove(newValue)
        // Example: set(A), then set(B) calls onChange(A) and leaves [B, A]; clear(B) then makes A
        // current again.
        values.addFirst(newValue)
    }
}
