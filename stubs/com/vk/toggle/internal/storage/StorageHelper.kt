// Stand-in for the maker's toggle SDK type com.vk.toggle.internal.storage.StorageHelper: saves whole toggles into a feature storage.
package com.vk.toggle.internal.storage

import com.vk.toggle.FeatureManager

internal interface StorageHelper {
    /** Writes the toggle as a server value, or as the user's own value; false when it could not be written. */
    fun save(toggle: FeatureManager.Toggle, userValue: Boolean = false): Boolean
}
