/*
 * Maps a toggle to a diff type; null counts as deleted.
 */
package com.vk.toggle.internal

import com.vk.toggle.FeatureManager

internal fun FeatureManager.Toggle?.toDiffType() = when {
    this == null -> ToggleDiffType.DELETED
    this.enable -> ToggleDiffType.ENABLED
    else -> ToggleDiffType.DISABLED
}
