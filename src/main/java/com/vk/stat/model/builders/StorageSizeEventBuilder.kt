/*
 * Reports how much space one storage location takes, as a dev-null event whose itemId is the
 * storage name and whose mode carries the size.
 */
package com.vk.stat.model.builders

import com.vk.stat.model.DevNullEventKey
import com.vk.stat.model.StatDevNullEvent
import com.vk.stat.model.builders.base.DevNullEventBuilder
import com.vk.stat.scheme.SchemeStat

class StorageSizeEventBuilder(private val storageName: String, private val sizeInBytes: Long) : DevNullEventBuilder() {

    /**
     * Fixed storage names that callers can pass as storageName.
     */
    companion object {
        const val STORAGE_NAME_FILES_DIR = "files"
        const val STORAGE_NAME_CACHE_DIR = "cache"
        const val STORAGE_NAME_EXTERNAL_FILES_DIR = "externalFiles"
        const val STORAGE_NAME_EXTERNAL_CACHE_DIR = "externalCache"
        const val STORAGE_NAME_DATABASES_DIR = "db"
        const val STORAGE_NAME_DATA_DIR = "data"
    }

    override fun build(): StatDevNullEvent? {
        event(
            SchemeStat.TypeDevNullItem(
                type = DevNullEventKey.STORAGE_DIR_SIZE_STAT.eventName,
                itemId = storageName,
                mode = (sizeInBytes / 1024).toInt()
            )
        )
        return super.build()
    }
}
