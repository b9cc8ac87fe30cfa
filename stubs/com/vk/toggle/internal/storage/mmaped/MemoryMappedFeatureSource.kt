// Stand-in for the maker's toggle SDK type com.vk.toggle.internal.storage.mmaped.MemoryMappedFeatureSource: a fast read-only toggle source for cold start; it holds the toggles it was given, none by default, so reads fall through to the main storage.
package com.vk.toggle.internal.storage.mmaped

import com.vk.toggle.FeatureManager

class MemoryMappedFeatureSource(toggles: Collection<FeatureManager.Toggle> = emptyList()) {

    private val byKey: Map<String, FeatureManager.Toggle> = toggles.associateBy { it.key }

    fun contains(key: String): Boolean = byKey.containsKey(key)

    operator fun get(key: String): FeatureManager.Toggle? = byKey[key]
}
