/*
 * Loads a single bitmap from a URL synchronously and returns null instead of throwing when
 * anything goes wrong, so callers only need a null check.
 */
package com.selmetec.youla.base.push.domain.interactor.load

import android.graphics.Bitmap
import androidx.annotation.WorkerThread
import com.selmetec.youla.providers.ImageLoaderProvider
import javax.inject.Inject
import timber.log.Timber

class BitmapImageLoader @Inject constructor(
    private val imageLoader: ImageLoaderProvider
) {
    @WorkerThread
    fun load(url: String?): Bitmap? {
        return try {
            // blockingGet blocks the calling thread, hence the worker-thread rule; a null url, a
            // failed load or an empty result all throw here and end as a logged null.
            imageLoader.loadImageFromURL(requireNotNull(url), 0, 0, false).blockingGet()[0]
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }
}
