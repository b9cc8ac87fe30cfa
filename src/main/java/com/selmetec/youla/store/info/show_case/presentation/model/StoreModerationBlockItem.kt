/*
 * A moderation banner's visibility, text, drawable background and optional action type.
 */
package com.selmetec.youla.store.info.show_case.presentation.model

import androidx.annotation.DrawableRes

class StoreModerationBlockItem(
        val isVisible: Boolean,
        val text: String,
        @DrawableRes val backgroundRes: Int,
        val actionType: String?
)
