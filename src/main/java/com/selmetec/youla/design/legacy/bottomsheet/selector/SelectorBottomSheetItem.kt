/*
 * Immutable row data for the selector list, with an optional subtitle.
 */
package com.selmetec.youla.design.legacy.bottomsheet.selector

public data class SelectorBottomSheetItem<T>(
    val title: CharSequence,
    val isSelected: Boolean,
    val payload: T,
    val subTitle: String? = null
)
