// Stand-in for the maker's push SDK type com.vk.push.core.filedatastore.JsonSerializableFileDataStoreImpl: keeps one value as JSON text in a file of the app's files directory.
package com.vk.push.core.filedatastore

import android.content.Context
import com.vk.push.core.data.repository.CrashReporterRepository
import com.vk.push.core.filedatastore.migration.Migration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.io.File

internal class JsonSerializableFileDataStoreImpl<T : JsonSerializer>(
    context: Context,
    name: String,
    private val deserializer: JsonDeserializer<T>,
    private val migration: Migration<T>,
    private val crashReporterRepository: CrashReporterRepository,
    private val cacheOnError: Boolean,
    private val clearOnCorruption: Boolean,
) : FileDataStore<T> {

    private val file = File(context.applicationContext.filesDir, name)
    private val mutex = Mutex()

    /** The last value read or written; given back when a read fails and cacheOnError is set. */
    @Volatile
    private var cached: T? = null

    override suspend fun read(): T? = mutex.withLock { readLocked() }

    override suspend fun write(data: T?): Boolean = mutex.withLock { writeLocked(data) }

    override suspend fun edit(transform: (T?) -> T): Boolean = mutex.withLock { writeLocked(transform(readLocked())) }

    override suspend fun clear(): Boolean = mutex.withLock { writeLocked(null) }

    private suspend fun readLocked(): T? = withContext(Dispatchers.IO) {
        try {
            val value = if (file.exists()) deserializer.deserialize(file.readText()) else null
            migration.migrate(value).also { cached = it }
        } catch (e: Exception) {
            crashReporterRepository.report(e)
            if (clearOnCorruption) file.delete()
            if (cacheOnError) cached else null
        }
    }

    private suspend fun writeLocked(data: T?): Boolean = withContext(Dispatchers.IO) {
        try {
            if (data == null) {
                file.delete() || !file.exists()
            } else {
                file.writeText(data.serialize())
                true
            }.also { if (it) cached = data }
        } catch (e: Exception) {
            crashReporterRepository.report(e)
            false
        }
    }
}
