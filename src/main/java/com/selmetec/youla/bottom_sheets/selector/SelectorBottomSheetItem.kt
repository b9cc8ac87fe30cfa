/*
 * One selector row. As a data class, equality compares the title, the selection flag and the
 * payload.
 */
package com.selmetec.youla.bottom_sheets.selector

data class SelectorBottomSheetItem<T>(
    val title: String,
    val isSelected: Boolean,
    val payload: T
)
