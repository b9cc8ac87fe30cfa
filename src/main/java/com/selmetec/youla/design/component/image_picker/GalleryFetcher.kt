/*
 * Defines the start, stop and update contract for gallery loaders, with a factory that chooses the
 * implementation from a flag.
 */
package com.selmetec.youla.design.component.image_picker

import android.content.ContentResolver
import java.util.concurrent.Executor

internal interface GalleryFetcher {

    fun start()
    fun stop()
    fun update()

    companion object {
        fun create(
            enabled: Boolean,
            contentResolver: ContentResolver,
            workExecutor: Executor,
            callback: FetcherResult
        ): GalleryFetcher = when {
            // When disabled, no resolver or executor is passed on, only the callback.
            enabled -> GalleryFetcherImpl(contentResolver, workExecutor, callback)
            else -> EmptyGalleryFetcher(callback)
        }
    }
}
