/*
 * Describes one code cell's state, with defaults for non-empty, first-cell (numbered from 1) and
 * error state derived from the text properties.
 */
package com.vk.auth.verification.base.ui

import com.vk.core.extensions.isNotEmpty

interface EditTextInfoProvider {
    val cellNumber: Int
    val cellText: String
    val cellsCount: Int?
    val errorText: String
    val isAllCellsEmpty: Boolean
    val isCellNotEmpty: Boolean
        get() = cellText.isNotEmpty()
    val isFirstCell: Boolean
        get() = cellNumber == 1
    val isInErrorState: Boolean
        get() = errorText.isNotBlank()
}
