/*
 * Derives how a store block looks on the main page from its errors, warnings and actions. Errors
 * take precedence over warnings, and warnings take precedence over the normal accent look, in
 * every visual choice made below. The result is a plain value holder with no further logic.
 */
package com.selmetec.youla.store.common.provider

import androidx.annotation.DrawableRes
import com.selmetec.youla.store.R
import com.selmetec.youla.store.data.models.blocks.StoreBlock
import javax.inject.Inject

class StoreBlockMainPageSettingsProvider @Inject constructor() {

    class BlockSettings(
        @DrawableRes val iconRes: Int,
        val buttonBackgroundRes: Int,
        val opacity: Float,
        val errorText: String?,
        val hasModerationReason: Boolean,
        val backgroundRes: Int
    )

    fun getSettings(block: StoreBlock): BlockSettings {
        val isOk = block.errors.isNullOrEmpty()
        val noWarn = block.warnings.isNullOrEmpty()
        /**
         * True when either list has entries; it selects the exclamation icon and the 0.4 opacity,
         * whatever the severity.
         */
        val hasModerationReason = !isOk || !noWarn
        /**
         * An empty actions list counts as disabled and only affects the outline background.
         */
        val isDisabled = block.actions.isEmpty()
        val buttonBackgroundRes = when {
            !isOk -> R.drawable.store_ripple_r16_ui_error
            !noWarn -> R.drawable.store_ripple_r16_ui_warning
            else -> R.drawable.store_ripple_r16_ui_accent
        }
        val buttonIconRes = when {
            hasModerationReason -> com.selmetec.youla.base.design_resources.R.drawable.ic_exclamation_16
            else -> com.selmetec.youla.base.design_resources.R.drawable.ic_edit_16
        }
        val opacity = when {
            hasModerationReason -> 0.4f
            else -> 1f
        }
        val errorText = when {
            // Because errors win, a block with both errors and warnings shows the first error's
            // text. A missing text becomes an empty string rather than null, so a null errorText
            // always means both lists were empty.
            !isOk -> block.errors?.firstOrNull()?.text ?: ""
            !noWarn -> block.warnings?.firstOrNull()?.descriptionText ?: ""
            else -> null
        }

        val backgroundDrawable = when {
            // This check comes before the severity checks, so a block without actions gets 0 (no
            // outline drawable) even if it has errors or warnings.
            isDisabled -> 0
            !isOk -> R.drawable.store_selector_error_stroke_2_dashed
            !noWarn -> R.drawable.store_selector_warning_stroke_2_dashed
            else -> R.drawable.store_selector_accent_stroke_2_dashed
        }
        return BlockSettings(
            iconRes = buttonIconRes,
            buttonBackgroundRes = buttonBackgroundRes,
            opacity = opacity,
            errorText = errorText,
            hasModerationReason = hasModerationReason,
            backgroundRes = backgroundDrawable
        )
    }
}
