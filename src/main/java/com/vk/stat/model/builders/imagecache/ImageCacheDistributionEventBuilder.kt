/*
 * Records an image cache hit distribution as one dev-null statistics item. A source label and
 * eight hit counts go into the item's generic value field and numbered slots.
 */
package com.vk.stat.model.builders.imagecache

import com.vk.stat.model.DevNullEventKey
import com.vk.stat.model.builders.base.DevNullEventBuilder
import com.vk.stat.scheme.SchemeStat

class ImageCacheDistributionEventBuilder : DevNullEventBuilder() {

    /**
     * Argument order matters: the first to eighth counts land in p1 to p8 in that order, and
     * source is stored as value. The method returns this, so calls can be chained.
     */
    fun setCacheHitDistribution(source: String,
        oneCacheHit: Int,
        twoCacheHit: Int,
        threeCacheHit: Int,
        fourCacheHit: Int,
        fiveCacheHit: Int,
        sixCacheHit: Int,
        sevenCacheHit: Int,
        eightCacheHit: Int
    ): ImageCacheDistributionEventBuilder {
        event(
            SchemeStat.TypeDevNullItem(
              eventName = DevNullEventKey.IMAGE_CACHE_HIT_DISTR.eventName,
              value = source,
              p1 = oneCacheHit,
              p2 = twoCacheHit,
              p3 = threeCacheHit,
              p4 = fourCacheHit,
              p5 = fiveCacheHit,
              p6 = sixCacheHit,
              p7 = sevenCacheHit,
              p8 = eightCacheHit
            )
        )
        return this
    }

}
