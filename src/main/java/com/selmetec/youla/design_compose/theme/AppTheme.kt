/*
 * Single entry point to the theme: three getters read composition locals, and the rest are plain
 * instances created once with the object.
 */
package com.selmetec.youla.design_compose.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

object AppTheme {
    /**
     * Throws when read outside AppTheme, because this local's default calls error.
     */
    val colors: AppColors @Composable @ReadOnlyComposable get() = localAppColors.current
    val typography: AppTypography @Composable @ReadOnlyComposable get() = localAppTypography.current
    val button: AppButtons @Composable @ReadOnlyComposable get() = localAppButtons.current

    val ripple = AppRipple()
    val iconButton = AppIconButton()
    val spinner = AppSpinner()
    val appBar = AppBar()
    val switch = AppSwitch()
    val checkBox = AppCheckbox()
    val editText = AppEditText()
    val island = AppIsland()
}
