package com.vk.superapp.advertisement.api.dto

/**
 * Represents a sticky banner slot configuration for advertisement display.
 *
 * @property id The identifier for this banner slot.
 * @property type The type of this banner slot.
 * @property tag Optional tag for the banner slot.
 *               If null, no specific tag is associated with this slot.
 * @property adConfigCode Code of the ad network configuration.
 */
data class StickyBannerSlot(
    val id: Int,
    val type: BannerSlotType,
    val tag: String?,
    val adConfigCode: Int
)
