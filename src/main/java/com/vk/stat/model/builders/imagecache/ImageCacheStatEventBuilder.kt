/*
 * Reports the image cache hit rate for a screen or a session as one dev-null statistics item built
 * from the arguments.
 */
package com.vk.stat.model.builders.imagecache

import com.vk.stat.model.DevNullEventKey
import com.vk.stat.model.builders.base.DevNullEventBuilder
import com.vk.stat.scheme.SchemeStat

class ImageCacheStatEventBuilder : DevNullEventBuilder() {

    /**
     * The string of each constant becomes the item's value field.
     */
    enum class HitEventType(val value: String) {
        SCREEN("screen"),
        SESSION("session")
    }

    /**
     * Puts hit rate in p1, cache load in p2 and the kilobyte sizes in p3 and p4. Omitted optionals
     * stay null, and the method returns this for chaining.
     */
    fun setCacheHitInfo(eventType: HitEventType,
                        source: String,
                        hitRate: Int,
                        screen: String? = null,
                        cacheLoad: Int? = null,
                        currentSizeInKBytes: Int? = null,
                        maxSizeInKBytes: Int? = null
    ): ImageCacheStatEventBuilder {
        event(
                SchemeStat.TypeDevNullItem(
                        eventName = DevNullEventKey.IMAGE_CACHE_HIT_RATE.eventName,
                        value = eventType.value,
                        p1 = hitRate,
                        source = source,
                        p2 = cacheLoad,
                        screen = screen,
                        p3 = currentSizeInKBytes,
                        p4 = maxSizeInKBytes
                )
        )
        return this
    }

}
