/*
 * An LRU cache that builds a squircle Path through createFullSquirclePath on the first lookup of
 * each radius and curvature key, then reuses it.
 */
package com.vk.core.shape

import android.graphics.Path
import androidx.collection.LruCache

internal class SquirclePathCache(size: Int) : LruCache<FullSquircleParams, Path>(size) {
    override fun create(key: FullSquircleParams): Path {
        return createFullSquirclePath(
            key.radius,
            key.curvature,
        )
    }
}
