/*
 * Memoizes map(context, key) per key behind a read-write lock: get reads under the read lock and,
 * on a miss, computes and stores the value under the write lock, while clear empties the cache
 * under the write lock. context reaches map only on a miss, so later calls with another context
 * get the value cached first.
 */
package com.vk.avatar.core

import androidx.compose.runtime.internal.StabilityInferred
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.withLock

@StabilityInferred(parameters = 0)
class MappingCache<K, V, C>(
    private val map: (C, K) -> V,
) {
    private val lock = ReentrantReadWriteLock()

    private val cache = mutableMapOf<K, V>()

    fun clear() {
        // Release this thread's read holds before taking the write lock, restore them before releasing it
        val readLock = lock.readLock()
        // ReentrantReadWriteLock cannot upgrade a read hold to a write hold, so taking the write
        // lock while keeping reads would block forever; a thread already holding the write lock
        // re-enters it, so it keeps its reads.
        val holdCount = if (lock.writeHoldCount == 0) lock.readHoldCount else 0
        repeat(holdCount) { readLock.unlock() }
        val writeLock = lock.writeLock()
        writeLock.lock()
        try {
            cache.clear()
        } finally {
            repeat(holdCount) { readLock.lock() }
            writeLock.unlock()
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun get(context: C, key: K): V {
        val readLock = lock.readLock()
        readLock.withLock {
            var item = cache[key]
            // When map returns null, the stored entry still reads back as null, so map runs again
            // on the next get for that key.
            if (item == null) {
                val holdCount = if (lock.writeHoldCount == 0) lock.readHoldCount else 0
                repeat(holdCount) { readLock.unlock() }
                val writeLock = lock.writeLock()
                writeLock.lock()
                try {
                    item = map(context, key)
                    cache[key] = item as V
                } finally {
                    repeat(holdCount) { readLock.lock() }
                    writeLock.unlock()
                }
            }
            return item as V
        }
    }
}
