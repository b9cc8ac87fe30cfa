/*
 * Identifies a fullscreen ad slot by its numeric id, its format and an optional tag.
 */
package com.vk.superapp.advertisement.api.dto

data class AdSlot(
    val slotId: Int,
    val adFormat: FullscreenAdFormat,
    val tag: String?
)
