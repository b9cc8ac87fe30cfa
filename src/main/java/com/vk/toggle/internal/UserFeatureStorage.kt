/*
 * Keeps toggles only in an in-memory HashMap, so values are lost with the instance and are never
 * written to preference files.
 */
package com.vk.toggle.internal

import com.vk.toggle.FeatureManager
import java.util.HashMap

class UserFeatureStorage : PriorityFeatureStorage {

    private val toggles = HashMap<String, FeatureManager.Toggle>()

    /**
     * Calling set again with the same key replaces the earlier toggle.
     */
    override fun set(key: String, feature: FeatureManager.Toggle) {
        toggles.put(key, feature)
    }

    override fun get(key: String): FeatureManager.Toggle? {
        return toggles[key]
    }

    override fun contains(key: String): Boolean = toggles.containsKey(key)

    override fun remove(key: String) {
        toggles.remove(key)
    }

    override fun clear() {
        toggles.clear()
    }
}
