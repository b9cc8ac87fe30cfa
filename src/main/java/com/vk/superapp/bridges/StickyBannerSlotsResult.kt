/*
 * Holds one sticky banner slot's id, optional tag and ad source.
 */
package com.vk.superapp.bridges

data class StickyBannerSlotsResult(
    val id: Int,
    val tag: String?,
    val adSource: AdSource
)
