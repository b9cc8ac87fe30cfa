/*
 * Holds one value in an AtomicReference and passes each replaced value to onChange. clear empties
 * the holder only while it still equals the given value.
 */
package com.selmetec.youla.utils

import java.util.concurrent.atomic.AtomicReference

class AtomicHolder<V : Any>(private val onChange: (V) -> Unit) {

    private val ref = AtomicReference<V>()

    fun set(newValue: V) {
        // onChange receives the old value, not the new one. It is skipped on the first set, when
        // nothing was stored, and when the new value equals the old one.
        ref.getAndSet(newValue)?.let {
            if (newValue != it) {
                onChange(it)
            }
        }
    }

    fun get() = ref.get()

    fun checkAndRun(predicate: (V) -> Boolean, positive: () -> Unit = {}, negative: () -> Unit = {}) {
        if (ref.get() != null && predicate(ref.get())) positive() else negative()
    }

    fun clear(newValue: Any) {
        val current = ref.get()
        if (newValue == current) {
            ref.compareAndSet(current, null)
        }
    }
}
