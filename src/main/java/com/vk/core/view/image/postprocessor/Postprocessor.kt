/*
 * Contract for processing a bitmap; the cache key defaults to null and the name to a placeholder.
 */
package com.vk.core.view.image.postprocessor

import android.graphics.Bitmap

interface Postprocessor {
    fun process(bitmap: Bitmap)

    fun getPostprocessorCacheKey(): String? = null

    fun getName(): String = "Unknown postprocessor"
}
