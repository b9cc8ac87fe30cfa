/*
 * Acts as a read-only property delegate on Context that builds one JSON-backed file store from its
 * constructor settings on first access and returns that same instance on every later access.
 */
package com.vk.push.core.filedatastore

import android.content.Context
import com.vk.push.core.data.repository.CrashReporterRepository
import com.vk.push.core.filedatastore.migration.Migration
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class FileDataStoreProvider<T : JsonSerializer>(
    private val name: String,
    private val deserializer: JsonDeserializer<T>,
    private val migration: Migration<T>,
    private val crashReporterRepository: CrashReporterRepository,
    private val cacheOnError: Boolean,
    private val clearOnCorruption: Boolean
) : ReadOnlyProperty<Context, FileDataStore<T>> {

    /**
     * Volatile so a store assigned inside the lock is visible to threads that read it without
     * locking.
     */
    @Volatile
    private var cachedStore: FileDataStore<T>? = null

    override fun getValue(thisRef: Context, property: KProperty<*>): FileDataStore<T> {
        // Double-checked: the unlocked read is the fast path, and the second read inside the lock
        // stops two threads that both saw null from each building a store; only the first caller's
        // Context is ever used.
        val store = cachedStore ?: synchronized(this) {
            cachedStore ?: JsonSerializableFileDataStoreImpl(
                context = thisRef,
                name = name,
                deserializer = deserializer,
                migration = migration,
                crashReporterRepository = crashReporterRepository,
                cacheOnError = cacheOnError,
                clearOnCorruption = clearOnCorruption
            ).also { newStore ->
                cachedStore = newStore
            }
        }
        return store
    }
}
