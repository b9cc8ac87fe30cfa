/*
 * Builds switch colors from theme values. Every disabled default is its enabled color at 0.4
 * alpha, composited over the solid background into an opaque blend. Checked tracks then get
 * checkedTrackAlpha.
 */
package com.selmetec.youla.design_compose.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver

import com.selmetec.youla.design_compose.component.ComposeSwitchColors

class AppSwitch {

    private val disabledAlpha: Float = 0.4f
    /**
     * Reads AppTheme.colors, so it must run in composition; defaults chain, for example
     * checkedTrackColor falls back to checkedThumbColor.
     */
    @Composable
    fun colors(
        checkedThumbColor: Color = AppTheme.colors.ui.accent,
        checkedTrackColor: Color = checkedThumbColor,
        checkedTrackAlpha: Float = 0.24f,
        uncheckedThumbColor: Color = AppTheme.colors.ui.divider,
        uncheckedTrackColor: Color = AppTheme.colors.ui.inactive,
        disabledCheckedThumbColor: Color = checkedThumbColor
            .copy(alpha = disabledAlpha)
            .compositeOver(AppTheme.colors.background.solid),
        disabledCheckedTrackColor: Color = checkedTrackColor
            .copy(alpha = disabledAlpha)
            .compositeOver(AppTheme.colors.background.solid),
        disabledUncheckedThumbColor: Color = uncheckedThumbColor
            .copy(alpha = disabledAlpha)
            .compositeOver(AppTheme.colors.background.solid),
        disabledUncheckedTrackColor: Color = uncheckedTrackColor
            .copy(alpha = disabledAlpha)
            .compositeOver(AppTheme.colors.background.solid)
    ): ComposeSwitchColors {
        return ComposeSwitchColors(
            checkedThumbColor = checkedThumbColor,
            checkedTrackColor = checkedTrackColor.copy(alpha = checkedTrackAlpha),
            uncheckedThumbColor = uncheckedThumbColor,
            uncheckedTrackColor = uncheckedTrackColor,
            disabledCheckedThumbColor = disabledCheckedThumbColor,
            disabledCheckedTrackColor = disabledCheckedTrackColor.copy(alpha = checkedTrackAlpha),
            disabledUncheckedThumbColor = disabledUncheckedThumbColor,
            disabledUncheckedTrackColor = disabledUncheckedTrackColor,
        )
    }
}
