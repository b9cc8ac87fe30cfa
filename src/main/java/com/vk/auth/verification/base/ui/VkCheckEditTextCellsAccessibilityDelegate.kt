/*
 * Builds screen-reader descriptions for one code cell from an EditTextInfoProvider, which it
 * queries on every call, so the text follows the cell's current state. Nodes fall into three
 * cases. The first cell when every cell is empty gets a full description with the total count and
 * the cell's position, prefixed by the error text in an error state. A filled cell gets its value
 * and position, and any other cell gets its ordinal. Every position lookup clamps the cell number
 * to 1..6 before indexing a string array.
 */
package com.vk.auth.verification.base.ui

import android.content.Context
import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.vk.auth.common.R
import com.vk.core.extensions.getStringArray

class VkCheckEditTextCellsAccessibilityDelegate(
    private val context: Context,
    private val infoProvider: EditTextInfoProvider,
) : AccessibilityDelegateCompat() {

    override fun onPopulateAccessibilityEvent(host: View, event: AccessibilityEvent) {
        super.onPopulateAccessibilityEvent(host, event)
        // Events from every other cell use the empty-cell focus string, even when the cell holds
        // text.
        if (infoProvider.isAllCellsEmpty && infoProvider.isFirstCell) {
            event.contentDescription = getCellDescription()
        } else {
            // Clamping to 1..6 and subtracting one gives a zero-based index, so cell 8 reads index
            // 5 and cell 0 reads index 0.
            event.contentDescription = context.getString(
                R.string.vk_otp_method_selection_cells_gain_focus_empty_cell_talkback,
                context
                    .getStringArray(R.array.vk_otp_method_selection_cells_in_which_cell)
                    [infoProvider.cellNumber.coerceIn(1..6) - 1]
            )
        }
    }

    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        // The first matching case wins, so an all-empty first cell never reaches the not-empty
        // branch.
        when {
            infoProvider.isAllCellsEmpty && infoProvider.isFirstCell -> {
                info.contentDescription = getCellDescription()
            }
            infoProvider.isCellNotEmpty -> {
                // Sets the node's text rather than its content description, which the other two
                // branches set.
                info.text = context.getString(
                    R.string.vk_otp_method_selection_cells_not_empty_cell_talkback,
                    infoProvider.cellText,
                    context
                        .getStringArray(R.array.vk_otp_method_selection_cells_in_which_cell)
                        [infoProvider.cellNumber.coerceIn(1..6) - 1]
                )
            }
            else -> {
                info.contentDescription = context.getString(
                    R.string.vk_otp_method_selection_cells_empty_cell_talkback,
                    context
                        .getStringArray(R.array.vk_otp_method_selection_cells_ordinal_num)
                        [infoProvider.cellNumber.coerceIn(1..6) - 1]
                )
            }
        }
    }

    private fun getCellDescription(): String {
        // With no count, it falls back to 6 and reads index 5. A count of 4 reads index 3, and
        // this index is not clamped.
        val cellText =  context.getString(
            R.string.vk_otp_method_selection_cells_all_cells_empty_talkback,
            context.getStringArray(R.array.vk_otp_method_selection_cells_count)
                [(infoProvider.cellsCount ?: 6) - 1],
            context
                .getStringArray(R.array.vk_otp_method_selection_cells_in_which_cell)
                [infoProvider.cellNumber.coerceIn(1..6) - 1]
        )
        // The error text and the description are joined by a period with no space.
        return if (infoProvider.isInErrorState) {
            "${infoProvider.errorText}.$cellText"
        } else {
            cellText
        }
    }
}
