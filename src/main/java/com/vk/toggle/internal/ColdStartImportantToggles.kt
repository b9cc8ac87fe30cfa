package com.vk.toggle.internal

import androidx.annotation.AnyThread
import androidx.annotation.GuardedBy
import com.vk.toggle.FeatureManager
import java.util.Stack
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write

/** track toggle UX dominate feature for cold start **/
internal class ColdStartImportantToggles {
    private val lock = ReentrantReadWriteLock() // Lock for toggle sizes and key history

    @GuardedBy("lock")
    @Volatile
    private var sizeInBytes = 0

    @GuardedBy("lock")
    private val toggleSizes = hashMapOf<String, Int>()

    @GuardedBy("lock")
    private val keyHistory = Stack<String>()

    /**
     * Counts distinct keys, not entries in the history.
     */
    val size: Int get() = lock.read { toggleSizes.count() }

    /*
   runs on any thread
    */
    @AnyThread
    fun getSizeInBytes(): Int {
        return lock.read { sizeInBytes }
    }

    /**
    runs on any thread
     */
    @AnyThread
    fun keys(): Set<String> =
        lock.read { toggleSizes.keys.toSet() } // to create copy, because keys() - is only reference

    /** runs on any thread  */
    @AnyThread
    fun add(toggle: FeatureManager.Toggle) {
        lock.write {
            val value = toggle.value
            // Counts characters of the value, and a null value counts as 0.
            val sizeInBytes = if (value != null) value.length else 0
            toggleSizes[toggle.key] = sizeInBytes
            keyHistory.push(toggle.key)
            // For example, adding values "ab" and then "xyz" gives a total of 5.
            this.sizeInBytes += sizeInBytes
        }
    }

    /** removes last toggle
     * runs on any thread
     */
    @AnyThread
    fun removeLastToggle() {
        lock.write {
            // Removing from an empty history does nothing.
            if (keyHistory.isNotEmpty()) {
                val key = keyHistory.pop()
                // Subtracts the size last recorded for this key, or 0 if none was recorded.
                val sizeInBytes = if (keyHistory.contains(key)) toggleSizes[key] else toggleSizes.remove(key)
                this.sizeInBytes -= (sizeInBytes ?: 0)
            }
        }
    }
}
