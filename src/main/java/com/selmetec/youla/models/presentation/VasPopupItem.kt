/*
 * Plain data holder for popup text rows.
 */
package com.selmetec.youla.models.presentation

/**
 * Only the first row's title and value are non-null; only the first two rows carry strike flags,
 * which default to false.
 */
data class VasPopupItem(
    val type: String,
    val title: String?,
    val firstStringTitle: String,
    val firstStringValue: String,
    val firstStringValueStrike: Boolean = false,
    val secondStringTitle: String?,
    val secondStringValue: String?,
    val secondStringValueStrike: Boolean = false,
    val thirdStringTitle: String?,
    val thirdStringValue: String?,
    val fourthStringTitle: String?,
    val fourthStringValue: String?
)
