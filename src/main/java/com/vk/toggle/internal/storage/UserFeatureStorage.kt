/*
 * Keeps toggles in memory only, in a map keyed by name. set replaces any toggle already stored
 * under that key, clear drops all of them, and nothing is written to disk.
 */
package com.vk.toggle.internal.storage

import com.vk.toggle.internal.PriorityFeatureStorage
import com.vk.toggle.FeatureManager
import java.util.HashMap

internal class UserFeatureStorage : PriorityFeatureStorage {
    private val toggles = HashMap<String, FeatureManager.Toggle>()

    override fun clear() {
        toggles.clear()
    }

    override fun contains(key: String): Boolean = toggles.containsKey(key)

    /**
     * Returns null when no toggle was set for the key.
     */
    override fun get(key: String): FeatureManager.Toggle? = toggles[key]

    override fun remove(key: String) {
        toggles.remove(key)
    }

    override fun set(key: String, feature: FeatureManager.Toggle) {
        toggles[key] = feature
    }
}
