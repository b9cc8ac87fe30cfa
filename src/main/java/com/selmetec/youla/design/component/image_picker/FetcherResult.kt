/*
 * Receives each fetched list of gallery image items on a worker thread.
 */
package com.selmetec.youla.design.component.image_picker

import androidx.annotation.WorkerThread

internal fun interface FetcherResult {
    @WorkerThread
    fun acceptResult(items: List<ImagePickerItemModel.Gallery>)
}
