/*
 * Supplies checkbox colors from theme defaults. The result is remembered per color input, so a
 * composable keeps the same ComposeCheckboxColors object until one of the five colors changes.
 */
package com.selmetec.youla.design_compose.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import com.selmetec.youla.design_compose.component.ComposeCheckboxColors

class AppCheckbox {

    /**
     * disabledAccent defaults from the accent argument, so overriding only accent also moves the
     * unchecked background to that accent at 0.24 alpha.
     */
    @Composable
    fun colors(
        accent: Color = AppTheme.colors.ui.accent,
        icon: Color = AppTheme.colors.icon.primary,
        highlight: Color = AppTheme.colors.ui.highlight,
        disabledIcon: Color = AppTheme.colors.icon.primary.copy(alpha = 0.24f),
        disabledAccent: Color = accent.copy(alpha = 0.24f),
    ) = remember(accent, icon, highlight, disabledIcon, disabledAccent) {
        // Each Transparent entry is its base color at alpha 0. disabledAccent serves both the
        // unchecked background and the disabled checkmark box.
        ComposeCheckboxColors(
            checkedBoxColor = highlight,
            checkedBoxColorTransparent = highlight.copy(alpha = 0f),

            checkedBackgroundColor = accent,
            checkedBackgroundColorTransparent = accent.copy(alpha = 0f),

            uncheckedBoxColor = disabledIcon,
            uncheckedBoxColorTransparent = disabledIcon.copy(alpha = 0f),
            uncheckedBackgroundColor = disabledAccent,
            uncheckedBoxCheckedBackgroundColor = accent,

            checkmarkColor = icon,
            checkmarkDisabledColor = disabledIcon,
            checkmarkDisabledBoxColor = disabledAccent
        )
    }
}
