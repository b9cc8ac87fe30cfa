/*
 * Keeps user toggles in memory in a ConcurrentHashMap keyed by toggle key, so individual get, set,
 * contains and remove calls can run from several threads without external locking.
 */
package com.vk.toggle.internal.storage

import com.vk.toggle.internal.PriorityFeatureStorage
import com.vk.toggle.FeatureManager
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap

internal class ConcurrentUserFeatureStorage(
    map: HashMap<String, FeatureManager.Toggle>? = null
) : PriorityFeatureStorage {

    /**
     * ConcurrentHashMap's copy constructor takes the entries of the given map, so later changes to
     * the caller's HashMap are not seen here. A null argument starts the map empty.
     */
    private val toggles = ConcurrentHashMap(map ?: emptyMap<String, FeatureManager.Toggle>())

    override fun clear() {
        toggles.clear()
    }

    override fun contains(key: String): Boolean {
        return toggles.containsKey(key)
    }

    override fun get(key: String): FeatureManager.Toggle? {
        return toggles[key]
    }

    override fun remove(key: String) {
        toggles.remove(key)
    }

    override fun set(key: String, feature: FeatureManager.Toggle) {
        toggles[key] = feature
    }
}
