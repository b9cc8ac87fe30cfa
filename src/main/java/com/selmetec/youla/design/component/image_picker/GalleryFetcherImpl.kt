/*
 * Loads up to 150 of the newest external images from MediaStore on the work executor and hands the
 * list to the callback. start runs one load, then registers this object as an observer of the
 * images collection. onChange and update debounce and schedule reloads. stop unregisters the
 * observer.
 */
package com.selmetec.youla.design.component.image_picker

import android.content.ContentResolver
import android.content.ContentUris
import android.database.ContentObserver
import android.provider.MediaStore
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

internal class GalleryFetcherImpl(
    private val contentResolver: ContentResolver,
    private val workExecutor: Executor,
    private val callback: FetcherResult
) : ContentObserver(null), GalleryFetcher {

    /**
     * Starts at 0, so the first change always passes the 300 ms check.
     */
    private var lastChangeMillis = 0L
    /**
     * Set by start and cleared by stop. Its compare-and-set keeps repeated start or stop calls
     * from acting twice.
     */
    private val running = AtomicBoolean(false)
    /**
     * Read and written only under the lock on running, so register and unregister stay paired.
     */
    private var registered = false

    override fun onChange(selfChange: Boolean) {
        super.onChange(selfChange)
        val currentMillis = System.currentTimeMillis()
        // Changes reported within 300 ms of the previous handled one are ignored
        if (currentMillis - lastChangeMillis < 300L) {
            return
        } else {
            lastChangeMillis = currentMillis
            // The reload runs on the executor, not on the observer's callback thread.
            workExecutor.execute { performUpdate() }
        }
    }

    override fun start() {
        if (!running.compareAndSet(false, true)) return
        workExecutor.execute {
            performUpdate()
            // If stop runs before this queued task, running is already false, so the observer is
            // not registered. The first load has still been delivered.
            synchronized(running) {
                if (running.get() && !registered) {
                    contentResolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, this)
                    registered = true
                }
            }
        }
    }

    override fun stop() {
        if (!running.compareAndSet(true, false)) return
        synchronized(running) {
            if (registered) {
                contentResolver.unregisterContentObserver(this)
                registered = false
            }
        }
    }

    override fun update() {
        // Goes through the same debounce, so an update within 300 ms of a handled change is
        // dropped.
        onChange(true)
    }

    private fun performUpdate() {
        val imageList = buildList<ImagePickerItemModel.Gallery> {
            queryImages(IMAGES_LIMIT, this)
            // The sort is stable, so items with equal dates keep the query's order.
            if (size > 1) sortByDescending { it.dateAdded }
        }
        callback.acceptResult(imageList)
    }

    private fun queryImages(limit: Long, output: MutableList<in ImagePickerItemModel.Gallery>) {
        val imagesUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        contentResolver.query(
            imagesUri,
            arrayOf(
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DATE_ADDED
            ),
            null,
            null,
            "${MediaStore.Images.Media.DATE_ADDED} DESC"
        )?.use { cursor ->
            var index = 0
            // With no rows, nothing is added and the callback still gets an empty list.
            if (cursor.moveToFirst()) {
                val galleryIdColumnIndex = cursor.getColumnIndex(MediaStore.Images.Media._ID)
                val galleryDateColumnIndex =
                    cursor.getColumnIndex(MediaStore.Images.Media.DATE_ADDED)
                do {
                    val galleryId = cursor.getLong(galleryIdColumnIndex)
                    val galleryDate = cursor.getLong(galleryDateColumnIndex)
                    val galleryImgUri = ContentUris.withAppendedId(imagesUri, galleryId)
                    val galleryItem = ImagePickerItemModel.Gallery(
                        resolverId = galleryId,
                        dateAdded = galleryDate,
                        content = ImagePickerContent.Uri(galleryImgUri),
                        // Images have no duration.
                        durationMillis = 0L
                    )
                    output.add(galleryItem)
                    // Ends at the last row or at the limit. For example, with 200 rows and a limit
                    // of 150, index reaches 150 after the 150th add and the loop stops.
                    if (!cursor.moveToNext()) break
                } while (++index < limit)
            }
        }
    }

    companion object {
        /**
         * Caps how many rows one load reads, so a large gallery is not fully loaded.
         */
        private const val IMAGES_LIMIT = 150L
    }
}
