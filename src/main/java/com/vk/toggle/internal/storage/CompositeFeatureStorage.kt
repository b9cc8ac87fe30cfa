/*
 * Reads toggles from a wrapped FeatureStorage, and for non-user lookups first checks an optional
 * memory-mapped source. Only contains and read consult that source, and only when userValue is
 * false. Every write, removal, iteration, hash, version and name call goes straight to the wrapped
 * storage, and nothing here writes to the memory-mapped source.
 */
package com.vk.toggle.internal.storage

import com.vk.toggle.FeatureManager
import com.vk.toggle.FeatureStorage
import com.vk.toggle.internal.storage.mmaped.MemoryMappedFeatureSource

internal class CompositeFeatureStorage(
    featureStorage: FeatureStorage = FeatureStorage.EMPTY,
    private val fastStorage: MemoryMappedFeatureSource? = null
) : FeatureStorage {

    private val delegate: FeatureStorage = featureStorage

    /**
     * The helper is given this composite rather than the delegate, so reads made through it also
     * pass through the memory-mapped lookup.
     */
    override val helper: StorageHelper = ToggleStorageHelper(this)

    internal val featureStorage: FeatureStorage
        get() = delegate

    override var hash: Long
        get() = delegate.hash
        set(value) {
            delegate.hash = value
        }
    override var version: Int
        get() = delegate.version
        set(value) {
            delegate.version = value
        }
    override val storageName: String
        get() = delegate.storageName

    override fun isEmpty(): Boolean {
        return delegate.isEmpty()
    }

    /**
     * User values are never looked up in fastStorage. For non-user keys, a missing fastStorage
     * makes the safe call yield null, and `== true` turns that into false before falling back to
     * the delegate.
     */
    override fun contains(key: String, userValue: Boolean): Boolean {
        if (userValue) {
            return delegate.contains(key, true)
        }
        return fastStorage?.contains(key) == true ||
                delegate.contains(key, false)
    }

    override fun read(key: String, userValue: Boolean): FeatureManager.Toggle? {
        if (userValue) {
            return delegate.read(key, true)
        }
        // A hit in fastStorage wins over the delegate's value. A null from fastStorage, or no
        // fastStorage at all, falls back to the delegate.
        return fastStorage?.get(key) ?: delegate.read(key, false)
    }

    /**
     * Iteration covers only the delegate, so toggles that exist only in fastStorage are not
     * visited.
     */
    override fun readForEach(
        userValue: Boolean,
        action: (toggle: FeatureManager.Toggle) -> Unit
    ) {
        delegate.readForEach(userValue, action)
    }

    override fun remove(key: String, userValue: Boolean) {
        delegate.remove(key, userValue)
    }

    override fun removeAll() {
        delegate.removeAll()
    }

    override fun write(toggle: FeatureManager.Toggle, userValue: Boolean) {
        delegate.write(toggle, userValue)
    }

    override fun writeAll(toggles: Collection<FeatureManager.Toggle>, userValue: Boolean) {
        delegate.writeAll(toggles, userValue)
    }

    override fun removeAll(key: String) {
        delegate.removeAll(key)
    }
}
