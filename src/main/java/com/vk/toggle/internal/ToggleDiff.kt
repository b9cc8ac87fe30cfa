/*
 * Compares one toggle key's state across fast and usual storage.
 */
package com.vk.toggle.internal

data class ToggleDiff(val key: String, val fastStorageToggle: ToggleDiffType, val usualToggle: ToggleDiffType)
