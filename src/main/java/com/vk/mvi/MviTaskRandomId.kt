/*
 * Supplies task IDs from one process-wide atomic counter, so each default-constructed ID takes the
 * next value, starting at 1.
 */
package com.vk.mvi

import java.util.concurrent.atomic.AtomicLong

/**
 * Uses incremental long ID.
 *
 * WARNING: overflow safe
 */
data class MviTaskRandomId(
    val id: Long = generator.nextId()
) : MviTaskId {

    companion object {

        private val generator = IdGenerator()
        private val counter = AtomicLong()

        private class IdGenerator() {

            fun nextId(): Long {
                // Resets the counter to 0 at Long.MAX_VALUE, so the following ID becomes 1 instead
                // of wrapping negative.
                counter.compareAndSet(Long.MAX_VALUE, 0)
                return counter.incrementAndGet()
            }
        }
    }
}
