// Stand-in for the maker's toggle SDK type com.vk.toggle.internal.storage.ToggleStorageHelper: the StorageHelper that writes through one FeatureStorage.
package com.vk.toggle.internal.storage

import com.vk.toggle.FeatureManager
import com.vk.toggle.FeatureStorage

internal class ToggleStorageHelper(private val storage: FeatureStorage) : StorageHelper {
    override fun save(toggle: FeatureManager.Toggle, userValue: Boolean): Boolean =
        runCatching { storage.write(toggle, userValue) }.isSuccess
}
