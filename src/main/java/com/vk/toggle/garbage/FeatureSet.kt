/*
 * Describes a group of feature keys: supported features copy the keys, defaults map each key to a
 * toggle, and clear and debugNotify default to no-ops.
 */
package com.vk.toggle.garbage

import com.vk.toggle.FeatureManager
import java.util.ArrayList
import java.util.HashMap

interface FeatureSet {

    fun getKeys(): List<String>

    fun getSupportedFeatures(): List<String> {
        return ArrayList(getKeys())
    }

    fun getDefaultFeatures(): Map<String, FeatureManager.Toggle> {
        return getKeys().map { it to FeatureManager.Toggle(it) }.toMap(HashMap<String, FeatureManager.Toggle>())
    }

    fun clear() {

    }

    fun debugNotify() {

    }
}
