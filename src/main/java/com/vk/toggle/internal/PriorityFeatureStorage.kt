/*
 * Declares a key-to-toggle store with set, lookup, membership check, single removal and full
 * clearing.
 */
package com.vk.toggle.internal

import com.vk.toggle.FeatureManager

interface PriorityFeatureStorage {
    fun set(key: String, feature: FeatureManager.Toggle)
    fun get(key: String): FeatureManager.Toggle?
    fun contains(key: String): Boolean
    fun remove(key: String)
    fun clear()
}
