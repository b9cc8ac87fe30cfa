/*
 * Builds the moderation banner state for a store. Error outranks draft, so with both flags set the
 * error background and the fix action are used. With neither flag the block is hidden, with
 * background 0 and no action.
 */
package com.selmetec.youla.store.info.show_case.domain.mapper

import com.selmetec.youla.store.R
import com.selmetec.youla.store.info.show_case.presentation.model.StoreModerationBlockItem
import javax.inject.Inject

class StoreModerationMapper @Inject constructor() {

    fun apply(
            text: String,
            hasError: Boolean,
            hasDraft: Boolean
    ): StoreModerationBlockItem {
        val backgroundRes = when {
            hasError -> R.drawable.store_ripple_r12_ui_error
            hasDraft -> R.drawable.store_ripple_r12_ui_reverse_contrast
            else -> 0
        }

        val actionKey = when {
            hasError -> "moderation_action_fix"
            hasDraft -> "moderation_action_publish"
            else -> null
        }
        return StoreModerationBlockItem(
                isVisible = hasError || hasDraft,
                text = text,
                backgroundRes = backgroundRes,
                actionType = actionKey
        )
    }

}
