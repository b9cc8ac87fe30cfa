package com.vk.core.ui.bottomsheet

import android.content.Context
import com.vk.core.ui.bottomsheet.internal.ContentSnapStrategy

/**
 * Lets a host tune bottom sheets: a width cap, background dimming and snap strategy. The defaults
 * are no cap, dimming on, and the given default strategy.
 */
interface BottomSheetHost {

    val maxBottomSheetWidth: Int?
        get() = null

    val isBottomSheetBackgroundDimEnabled: Boolean
        get() = true

    fun createBottomSheetContentSnapStrategy(
        context: Context,
        defaultStrategy: ContentSnapStrategy
    ) = defaultStrategy
}
