// Stand-in for the maker's toggle SDK cache (com.vk.toggle.internal.LazyCacheFeatureStorage): the parsed value of one toggle, parsed once until cleared.
package com.vk.toggle.internal

import com.vk.toggle.FeatureManager

class LazyCacheFeatureStorage<T>(
    private val type: FeatureManager.FeatureType,
    private val mapper: (String) -> T
) {
    @Volatile
    private var cached: Holder<T>? = null

    private class Holder<T>(val value: T?)

    /** The parsed value of the enabled toggle; null when it is off, empty or does not parse. */
    val model: T?
        get() = cached?.value ?: synchronized(this) { cached?.value ?: load() }

    /** Same as [model] without taking the lock; two threads may both parse the first time. */
    fun modelUnsafe(): T? = cached?.value ?: load()

    fun clear() {
        cached = null
    }

    private fun load(): T? {
        val toggle = FeatureManager.getFeature(type)
        val value = toggle?.takeIf { it.enable }?.value?.takeIf { it.isNotEmpty() }
            ?.let { runCatching { mapper(it) }.getOrNull() }
        cached = Holder(value)
        return value
    }
}
