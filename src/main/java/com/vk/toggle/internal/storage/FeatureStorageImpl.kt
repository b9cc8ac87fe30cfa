/*
 * Serves one storage's feature values from two in-memory maps, one for user values and one for app
 * values, placed in front of a FeatureRepository that is obtained lazily. Writes and removals
 * update the map first and then hand the change to the repository, which applies it later on its
 * executor, so reads through this class see the change at once. Hash and version are loaded from
 * metadata on first request and then cached, with MIN_VALUE meaning not yet loaded.
 */
package com.vk.toggle.internal.storage

import com.vk.toggle.FeatureStorage
import java.util.concurrent.ConcurrentHashMap

internal class FeatureStorageImpl(
    override val storageName: String,
    private val repositoryLazy: Lazy<FeatureRepository>
) : FeatureStorage {

    private var cachedHash: Long = Long.MIN_VALUE
    private var cachedVersion: Int = Int.MIN_VALUE
    private val userCache = ConcurrentHashMap<String, String>()
    private val appCache = ConcurrentHashMap<String, String>()

    private val repository by repositoryLazy
    /**
     * Compared by reference in readValue, so only this instance marks a key as removed; any other
     * stored string is returned as it is.
     */
    private val removedMarker = String(CharArray(0))
    private fun getCache(userValue: Boolean) = if (userValue) userCache else appCache

    override val helper = ToggleStorageHelper(this)

    /**
     * Checks the cache first and then the repository. Only non-null results are cached, so a key
     * that is absent everywhere is queried from the database on every call.
     */
    private fun readValue(userValue: Boolean, key: String): String? {
        val value = getCache(userValue)[key]
        if (value === removedMarker) return null
        if (value != null) return value
        return repository.readValueFrom(userValue, key, storageName)?.also {
            getCache(userValue)[key] = it
        }
    }

    override fun contains(key: String, userValue: Boolean): Boolean {
        return readValue(userValue, key) != null
    }

    override fun read(key: String, userValue: Boolean): String {
        // Falls back through orEmpty when the key is absent, so contains is what tells a missing
        // key apart.
        return readValue(userValue, key).orEmpty()
    }

    @Synchronized
    override fun getHash(): Long {
        if (cachedHash == Long.MIN_VALUE) {
            // Missing metadata loads as 0, so a fresh storage has hash 0, which isEmpty reads as
            // empty.
            cachedHash = repository.readMeta("hash", storageName)?.toLong() ?: 0L
        }
        return cachedHash
    }

    @Synchronized
    override fun getVersion(): Int {
        if (cachedVersion == Int.MIN_VALUE) {
            cachedVersion = repository.readMeta("version", storageName)?.toInt() ?: 0
        }
        return cachedVersion
    }

    override fun isEmpty(): Boolean {
        return getHash() == 0L
    }

    override fun readForEach(userValue: Boolean, action: (FeatureStorage.StorageEntry) -> Unit) {
        // Loads hash and version into their caches before the rows are read.
        getHash()
        getVersion()
        repository.readAll(userValue, storageName).forEach {
            // Each row that is read also refills the matching cache entry.
            getCache(userValue)[it.first] = it.second
            action(FeatureStorage.StorageEntry(it.first, it.second))
        }
    }

    @Synchronized
    override fun setHash(hash: Long) {
        repository.insertMeta("hash", hash.toString(), storageName)
        cachedHash = hash
    }

    @Synchronized
    override fun setVersion(version: Int) {
        repository.insertMeta("version", version.toString(), storageName)
        cachedVersion = version
    }

    override fun write(key: String, data: String, userValue: Boolean) {
        getCache(userValue)[key] = data
        repository.insertValue(userValue, key, data, storageName)
    }

    override fun remove(key: String, userValue: Boolean) {
        // Storing the marker instead of removing the entry keeps readValue from reading the old
        // row back before the queued delete runs.
        getCache(userValue)[key] = removedMarker
        repository.removeValue(userValue, key, storageName)
    }

    override fun removeAll(key: String) {
        userCache[key] = removedMarker
        appCache[key] = removedMarker
        repository.removeValue(key, storageName)
    }

    @Synchronized
    override fun removeAll() {
        // Setting the values an empty repository loads, so getHash and getVersion need no
        // reload from the repository.
        cachedHash = 0L
        cachedVersion = 0
        // Clearing instead of marking means later reads fall through to the repository.
        userCache.clear()
        appCache.clear()

        repository.clearAll(storageName)
    }
}
